/*
 * Fetches the version list and picks the first entry whose type is "2". It compares the current
 * version name with that entry's latest and lowest versions to set the need-update and
 * force-update flags, then passes the entry to the callback. compareVersion does the dotted
 * numeric comparison. If no entry has type "2", the callback gets onError with an "already latest"
 * message.
 */
package com.dralenix.android.xinmeng.api;

import android.content.Context;

import com.dralenix.android.xinmeng.api.entity.AppVersionEntity;
import com.dralenix.android.xinmeng.utils.DeviceInfoUtils;
import com.dralenix.android.xinmeng.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetAppVersionService {
    public GetAppVersionService(Context context) {

    }

    public void getAppVersion(final HttpCallback<AppVersionEntity> callback) {
        // No lifecycle binding is applied, so the subscription lasts until the request finishes.
        RetrofitFactory.getInstance().getAPIService().getAppVersion()
                .map(new ResultFilter<List<AppVersionEntity>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AppVersionEntity>>() {
                    @Override
                    public void accept(List<AppVersionEntity> appVersionEntities) throws Exception {
                        String versionName = DeviceInfoUtils.getVersionName(Utils.getApp());
                        for (AppVersionEntity entry : appVersionEntities) {
                            if (entry.getType().equals("2")) {
                                String minVersion = entry.getLowestVersion();
                                String highVersion = entry.getLastVersion();
                                //最新版本号大版本大 就提示更新,否则不提示更新
                                if (compareVersion(versionName, highVersion) == -1) {
                                    entry.setNeedUpdate(true);
                                }
                                // Equality also forces the update: 1.0 against a lowest of 1.0
                                // gives 0, which is not 1.
                                if (compareVersion(versionName, minVersion) != 1) { //不高于最小版本号，强制升级
                                    entry.setForceUpdate(true);
                                    // On a forced update, the second button takes over the third
                                    // button's click action, link and visibility.
                                    entry.setButtonTwoClick(entry.getButtonThreeClick());
                                    entry.setButtonTwolink(entry.getButtonThreelink());
                                    entry.setButtonTwoShow(entry.getButtonThreeShow());
                                }
                                callback.onSuccess(entry);
                                // Only the first type "2" entry is used; later entries are never
                                // examined.
                                return;
                            }
                        }
                        callback.onError("已是最新");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError(throwable.getMessage());
                    }
                });
    }

    /**
     * Returns 1, 0 or -1 when version1 is above, equal to or below version2, comparing
     * dot-separated parts as integers; a non-numeric part throws NumberFormatException.
     */
    public int compareVersion(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int minLen = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        int i = 0;
        // Walks the common prefix until two parts differ; diff holds that difference, or 0 if the
        // whole prefix matches.
        for (; i < minLen
                && (diff = Integer.parseInt(version1Array[i])
                - Integer.parseInt(version2Array[i])) == 0; i++) {
        }
        // With equal prefixes, the longer version is higher only if one of its extra parts is
        // positive: 1.0.0 equals 1.0, while 1.0.1 is above 1.0.
        if (diff == 0) {
            for (int j = i; j < version1Array.length; j++) {
                if (Integer.parseInt(version1Array[j]) > 0) {
                    return 1;
                }
            }
            for (int k = i; k < version2Array.length; k++) {
                if (Integer.parseInt(version2Array[k]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }
}
