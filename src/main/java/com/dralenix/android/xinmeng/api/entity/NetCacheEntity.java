/*
 * Stores one cached response per url as a greenDAO row. Reading it back means parsing json again,
 * and time is kept for callers to judge the row's age.
 */
package com.dralenix.android.xinmeng.api.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** A cached response (a column's first page as JSON), keyed by its url. */
@Entity
public class NetCacheEntity {
    /**
     * The url is the key, so the table holds at most one row for each url.
     */
    @Id
    private String url;
    private long time;
    private String json;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
