package com.dralenix.android.xinmeng.app;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/** The media engine of the list and detail videos: the player's own Android MediaPlayer engine. */
public class JZMediaIjk extends JZMediaSystem {

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }
}
