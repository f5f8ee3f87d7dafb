/*
 * Stores one settings row in greenDAO with its name, ident and icon url.
 */
package com.dralenix.android.xinmeng.api.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** A row of the settings screen; ident says what a tap does, url is its icon. */
@Entity
public class SettingEntity {
    /**
     * A null id lets greenDAO assign a new key on insert, so inserting the same rows twice with
     * null ids stores each row twice.
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String ident;
    private String url;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdent() {
        return ident;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
