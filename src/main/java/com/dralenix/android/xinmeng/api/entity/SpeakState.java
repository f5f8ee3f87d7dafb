package com.dralenix.android.xinmeng.api.entity;

/** The state of reading aloud. */
public enum SpeakState {
    SPEAKING, PAUSE, ERROR, END
}
