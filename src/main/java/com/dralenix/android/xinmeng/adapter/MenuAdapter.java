/*
 * Binds SettingEntity rows of a settings menu, each with an optional icon, a title, a value text
 * and a switch. The row's ident picks the extras: clearCache shows the cache size, version shows
 * the app version, and videoAuto and nightmodel show a switch. Each bind first hides the value
 * text and then shows it only for those idents. The final else hides the switch for every other
 * ident, so a reused row does not keep another row's extras.
 */
package com.dralenix.android.xinmeng.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import com.bilibili.magicasakura.manage.SkinCompatManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.api.entity.SettingEntity;
import com.dralenix.android.xinmeng.app.GlobalConfig;
import com.dralenix.android.xinmeng.utils.CacheDataManager;
import com.dralenix.android.xinmeng.utils.DeviceInfoUtils;
import com.dralenix.android.xinmeng.utils.SPUtils;
import com.dralenix.android.xinmeng.utils.StringUtil;

public class MenuAdapter extends BaseQuickAdapter<SettingEntity, BaseViewHolder> {


    public MenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingEntity item) {
        ImageView icon = helper.getView(R.id.menu_icon);
        // The icon URL goes through StringUtil.getHttpStr before Glide loads it; rows without a
        // URL skip the load.
        if (!TextUtils.isEmpty(item.getUrl())) {
            Glide.with(getContext()).load(StringUtil.getHttpStr(item.getUrl())).into(icon);
        }
        helper.setText(R.id.menu_title, item.getName());
        helper.setGone(R.id.tv_content, true);
        // getIdent() must be non-null, since equals is called on it.
        if (item.getIdent().equals("clearCache")) {
            try {
                String result = CacheDataManager.getTotalCacheSize(getContext());
                // A size string ending in K is replaced with an empty string, so the value text
                // shows but is blank.
                if (result.endsWith("K")) {
                    result = "";
                }
                helper.setVisible(R.id.tv_content,true).setText(R.id.tv_content, result);
            } catch (Exception e) {
                e.printStackTrace();
                helper.setGone(R.id.tv_content, true);
            }
        }
        if (item.getIdent().equals("version")) {
            helper.setText(R.id.tv_content, DeviceInfoUtils.getVersionName(getContext())).setVisible(R.id.tv_content, true);
        }

        if (item.getIdent().equals("videoAuto")) {
            final SwitchCompat switchButton = helper.getView(R.id.switch_button);
            switchButton.setVisibility(View.VISIBLE);
            // A recycled row's listener must not take this row's value.
            switchButton.setOnCheckedChangeListener(null);
            // The switch starts from GlobalConfig.autoPlay, and each change updates that flag and
            // saves it under auto_play_video.
            switchButton.setChecked(GlobalConfig.autoPlay);
            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    GlobalConfig.autoPlay = isChecked;
                    SPUtils.getInstance().put("auto_play_video", isChecked);
                }
            });
        } else if (item.getIdent().equals("nightmodel")) {
            final SwitchCompat switchButton = helper.getView(R.id.switch_button);
            switchButton.setVisibility(View.VISIBLE);
            switchButton.setOnCheckedChangeListener(null);
            switchButton.setChecked(SkinCompatManager.getInstance().isInNightMode());
            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Toggles on the skin manager's current mode rather than on isChecked: night
                    // mode loads the red skin, and any other mode loads the night skin.
                    if (SkinCompatManager.getInstance().isInNightMode()) {
                        SkinCompatManager.getInstance().loadRedSkin();
                    } else {
                        SkinCompatManager.getInstance().loadNightSkin();
                    }
                }
            });
        }

        else {
            // Reached for every ident except videoAuto and nightmodel, since the two switch checks
            // form one if-else chain.
            helper.setGone(R.id.switch_button, true);
        }
    }
}
