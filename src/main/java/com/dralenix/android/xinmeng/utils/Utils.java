package com.dralenix.android.xinmeng.utils;

import android.app.Application;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {
    private static Application sApp;

    /** Called once by the Application before anything else. */
    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }

    /** The MD5 digest of the UTF-8 text, in lower-case hex. */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
