// Stands in for TickSeekBar's SeekParams: the state reported while seeking.
package com.warkiz.tickseekbar;

public class SeekParams {
    /** The tick the thumb is nearest to. */
    public int thumbPosition;
}
