/*
 * Plain holder of one version record, with a getter and setter per field and no logic; the strings
 * read null and both flags read false until set.
 */
package com.dralenix.android.xinmeng.api.entity;

/**
 * A released version (type "2" is Android): below lowestVersion the update is forced, below
 * lastVersion it is offered; content says what is new, the button links lead to the download.
 */
public class AppVersionEntity {
    private String type;
    /**
     * Versions are text, so String.compareTo ranks 1.10 below 1.9; compare them by their numeric
     * parts.
     */
    private String lowestVersion;
    private String lastVersion;
    private String content;
    /**
     * needUpdate and forceUpdate are stored apart from the version strings, and nothing here keeps
     * the two in agreement.
     */
    private boolean needUpdate;
    private boolean forceUpdate;
    /**
     * The Click and Show values are strings, not booleans, so the reader decides which text counts
     * as on.
     */
    private String buttonTwoClick;
    /**
     * buttonTwolink and buttonThreelink keep a lowercase l, so the accessors are getButtonTwolink
     * and getButtonThreelink; any mapping by name must use that spelling.
     */
    private String buttonTwolink;
    private String buttonTwoShow;
    private String buttonThreeClick;
    private String buttonThreelink;
    private String buttonThreeShow;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLowestVersion() {
        return lowestVersion;
    }

    public void setLowestVersion(String lowestVersion) {
        this.lowestVersion = lowestVersion;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getButtonTwoClick() {
        return buttonTwoClick;
    }

    public void setButtonTwoClick(String buttonTwoClick) {
        this.buttonTwoClick = buttonTwoClick;
    }

    /**
     * Returned as stored; an unset link is null.
     */
    public String getButtonTwolink() {
        return buttonTwolink;
    }

    public void setButtonTwolink(String buttonTwolink) {
        this.buttonTwolink = buttonTwolink;
    }

    public String getButtonTwoShow() {
        return buttonTwoShow;
    }

    public void setButtonTwoShow(String buttonTwoShow) {
        this.buttonTwoShow = buttonTwoShow;
    }

    public String getButtonThreeClick() {
        return buttonThreeClick;
    }

    public void setButtonThreeClick(String buttonThreeClick) {
        this.buttonThreeClick = buttonThreeClick;
    }

    public String getButtonThreelink() {
        return buttonThreelink;
    }

    public void setButtonThreelink(String buttonThreelink) {
        this.buttonThreelink = buttonThreelink;
    }

    public String getButtonThreeShow() {
        return buttonThreeShow;
    }

    public void setButtonThreeShow(String buttonThreeShow) {
        this.buttonThreeShow = buttonThreeShow;
    }
}
