/*
 * Stores one splash advert in greenDAO with its type and its android image reference.
 */
package com.dralenix.android.xinmeng.api.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** A splash advert; type "1" is an image whose file is downloaded. */
@Entity
public class SplashAdEntity {
    @Id(autoincrement = true)
    private Long id;
    /**
     * Kept as a String, so type is compared as the text "1", not the number 1.
     */
    private String type;
    private String androidImg;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAndroidImg() {
        return androidImg;
    }

    public void setAndroidImg(String androidImg) {
        this.androidImg = androidImg;
    }
}
