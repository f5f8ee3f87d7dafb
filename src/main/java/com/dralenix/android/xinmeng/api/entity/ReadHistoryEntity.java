/*
 * Stores one greenDAO row per opened doc, holding only the fields a history list needs. The
 * constructor takes them in the order id, title, time, source.
 */
package com.dralenix.android.xinmeng.api.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** A doc the user has opened. */
@Entity
public class ReadHistoryEntity {
    /**
     * The key, so the table holds one row per doc id.
     */
    @Id
    private String id;
    private String title;
    /**
     * Spelled pubTime, unlike pubtime in the doc entities, so a value taken from a doc must be
     * passed by hand through the constructor or setter.
     */
    private String pubTime;
    private String source;

    public ReadHistoryEntity() {
    }

    public ReadHistoryEntity(String id, String title, String pubTime, String source) {
        this.id = id;
        this.title = title;
        this.pubTime = pubTime;
        this.source = source;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
