/*
 * Maps a scheme to the corner label for a list item: "advert" gives the ad label, "H5" gives "H5",
 * and anything else gives null.
 */
package com.dralenix.android.xinmeng.adapter;

import com.dralenix.android.xinmeng.utils.StringUtil;

public class ItemUtils {

    public static String getCornerName(String scheme) {
        if (StringUtil.isNull(scheme)) {
            return null;
        }

        // Matching is case-sensitive.
        if (scheme.equals("advert")) {
            return "广告";
        } else if(scheme.equals("H5")){
            return "H5";
        }
        return null;
    }
}
