/*
 * Carries the settings rows and the share platform rows of one reply as two lists; either list is
 * null when the reply lacks it.
 */
package com.dralenix.android.xinmeng.api.entity;

import java.util.List;

public class SetAndShareEntity {
    private List<SettingEntity> setting;
    private List<ShareInfoEntity> share;

    public List<SettingEntity> getSetting() {
        return setting;
    }

    public void setSetting(List<SettingEntity> setting) {
        this.setting = setting;
    }

    public List<ShareInfoEntity> getShare() {
        return share;
    }

    public void setShare(List<ShareInfoEntity> share) {
        this.share = share;
    }
}
