/*
 * Picks the root fragment for the main screen from the numeric style in an AppStyleEntity and
 * hands the entity on to that fragment's factory; styles 1, 2, 5 and 6 all share the drawer
 * layout.
 */
package com.dralenix.android.xinmeng.delegate;

import com.dralenix.android.xinmeng.api.entity.AppStyleEntity;
import com.dralenix.android.xinmeng.base.BaseFragmentNew;
import com.dralenix.android.xinmeng.fragment.DrawerLayoutFragment;
import com.dralenix.android.xinmeng.fragment.Style3Fragment;
import com.dralenix.android.xinmeng.fragment.Style4Fragment;

import java.util.HashMap;
import java.util.Map;

public class MainViewFactory {

    private static final Map<String, IMainView> map = new HashMap<>();

    public static BaseFragmentNew createMainView(AppStyleEntity appStyle){
        switch (appStyle.getStyle()){
            case 1:
            case 2:
            case 5:
            case 6:
                return DrawerLayoutFragment.newInstance(appStyle);
            case 3:
                return Style3Fragment.newInstance(appStyle);
            case 4:
                return Style4Fragment.newInstance(appStyle);
        }
        // Any style outside 1 to 6 falls through to here, so callers get null and must handle
        // having no main view.
        return null;
    }



}
