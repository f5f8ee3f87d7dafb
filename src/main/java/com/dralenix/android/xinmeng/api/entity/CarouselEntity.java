package com.dralenix.android.xinmeng.api.entity;

/** A carousel picture: type "广告" opens h5 in the web view, any other opens the doc id. */
public class CarouselEntity {
    private String id;
    private String title;
    private String imgUrl;
    private String type;
    private String h5;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }
}
