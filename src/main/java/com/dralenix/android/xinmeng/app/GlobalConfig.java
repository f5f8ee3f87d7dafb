/*
 * Holds app-wide settings in static fields. The observable ones are MutableLiveData that screens
 * watch and update; the rest are plain values read when needed. Nothing here loads or saves.
 * Callers fill the fields in, as APPLICATION does for autoPlay at startup.
 */
package com.dralenix.android.xinmeng.app;

import androidx.lifecycle.MutableLiveData;

import com.dralenix.android.xinmeng.api.entity.AdEntity;
import com.dralenix.android.xinmeng.api.entity.AppStyleEntity;
import com.dralenix.android.xinmeng.api.entity.LanguageEntity;
import com.dralenix.android.xinmeng.api.entity.LoginResponseEntity;
import com.dralenix.android.xinmeng.api.entity.SettingEntity;
import com.dralenix.android.xinmeng.api.entity.UserColumnEntity;

import java.util.List;

/** The app's configuration and state, as AppConfigHelper and the screens set it. */
public class GlobalConfig {
    /** The version of the database shipped in the assets; a new one replaces the copied file. */
    public static final int PUB_VERSION = 1;

    /**
     * Read from the saved preference at app start. Changing this field does not write the
     * preference back.
     */
    public static boolean autoPlay;
    public static int videoStyle;

    /**
     * Except textSize, these hold no value until set, so observers are not called before the first
     * setValue or postValue.
     */
    private static final MutableLiveData<AppStyleEntity> appStyle = new MutableLiveData<>();
    private static final MutableLiveData<List<UserColumnEntity>> tabColumnList = new MutableLiveData<>();
    private static final MutableLiveData<LoginResponseEntity> loginStatus = new MutableLiveData<>();
    private static final MutableLiveData<AdEntity> adEntity = new MutableLiveData<>();
    private static final MutableLiveData<List<SettingEntity>> appSettingList = new MutableLiveData<>();
    /**
     * Starts at 1.0F, so an observer receives that value as soon as it attaches.
     */
    private static final MutableLiveData<Float> textSize = new MutableLiveData<>(1.0F);
    /**
     * Plain statics are not observable. Changing them notifies nobody, and a screen sees the new
     * value only when it reads the field again.
     */
    private static int listViewStyle;
    private static boolean openTextSpeak;
    private static boolean openTranslate;
    /**
     * Null until setLanguageList is called.
     */
    private static List<LanguageEntity> languageList;

    public static MutableLiveData<AppStyleEntity> getAppStyle() {
        return appStyle;
    }

    public static MutableLiveData<List<UserColumnEntity>> getTabColumnList() {
        return tabColumnList;
    }

    public static MutableLiveData<LoginResponseEntity> getLoginStatus() {
        return loginStatus;
    }

    public static MutableLiveData<AdEntity> getAdEntity() {
        return adEntity;
    }

    public static MutableLiveData<List<SettingEntity>> getAppSettingList() {
        return appSettingList;
    }

    public static MutableLiveData<Float> getTextSize() {
        return textSize;
    }

    public static int getListViewStyle() {
        return listViewStyle;
    }

    public static void setListViewStyle(int listViewStyle) {
        GlobalConfig.listViewStyle = listViewStyle;
    }

    public static boolean isOpenTextSpeak() {
        return openTextSpeak;
    }

    public static void setOpenTextSpeak(boolean openTextSpeak) {
        GlobalConfig.openTextSpeak = openTextSpeak;
    }

    public static boolean isOpenTranslate() {
        return openTranslate;
    }

    public static void setOpenTranslate(boolean openTranslate) {
        GlobalConfig.openTranslate = openTranslate;
    }

    public static List<LanguageEntity> getLanguageList() {
        return languageList;
    }

    public static void setLanguageList(List<LanguageEntity> languageList) {
        GlobalConfig.languageList = languageList;
    }
}
