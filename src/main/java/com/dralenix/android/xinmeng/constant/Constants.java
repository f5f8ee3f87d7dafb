package com.dralenix.android.xinmeng.constant;

import com.dralenix.android.xinmeng.utils.Utils;

public class Constants {
    /** Where the splash advert images are downloaded to. */
    public static final String PIC_DIR_PATH = Utils.getApp().getFilesDir().getPath() + "/splash/";
}
