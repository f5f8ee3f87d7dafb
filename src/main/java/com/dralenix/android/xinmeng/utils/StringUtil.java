package com.dralenix.android.xinmeng.utils;

import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;

public class StringUtil {

    /** True for null, blank or the text "null". */
    public static boolean isNull(String str) {
        return str == null || str.trim().isEmpty() || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /** Gives a protocol-relative "//host/..." URL the https scheme; other values stay as they are. */
    public static String getHttpStr(String url) {
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }

    /** The text of an HTML fragment: tags dropped, entities decoded. Null stays null. */
    public static String transferHtml(String html) {
        if (html == null) {
            return null;
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
