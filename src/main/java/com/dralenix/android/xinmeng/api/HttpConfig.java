package com.dralenix.android.xinmeng.api;

/** Timeouts of the HTTP client, in seconds. */
public class HttpConfig {
    public static final long HTTP_TIME_CONNECT_OUT_TIME = 15;
    public static final long HTTP_TIME_READ_OUT_TIME = 30;
    public static final long HTTP_TIME_WRITE_OUT_TIME = 30;
}
