/*
 * Holds the feature switches of the server's config reply as plain fields. A switch missing from
 * the reply reads as false, the boolean default, and a missing language list stays null.
 */
package com.dralenix.android.xinmeng.api.entity;

import java.util.List;

/** Feature switches: read aloud (broadcast), translation and its languages. */
public class ConfigEntity {
    private boolean broadcast;
    private boolean contentTranslation;
    /**
     * Returned as stored, so a caller that changes this list changes the entity's own list.
     */
    private List<LanguageEntity> languageArray;

    public boolean isBroadcast() {
        return broadcast;
    }

    public void setBroadcast(boolean broadcast) {
        this.broadcast = broadcast;
    }

    public boolean isContentTranslation() {
        return contentTranslation;
    }

    public void setContentTranslation(boolean contentTranslation) {
        this.contentTranslation = contentTranslation;
    }

    public List<LanguageEntity> getLanguageArray() {
        return languageArray;
    }

    public void setLanguageArray(List<LanguageEntity> languageArray) {
        this.languageArray = languageArray;
    }
}
