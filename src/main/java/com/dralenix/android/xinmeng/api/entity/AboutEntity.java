package com.dralenix.android.xinmeng.api.entity;

/** An about page (user agreement, privacy policy): its title and HTML content. */
public class AboutEntity {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
