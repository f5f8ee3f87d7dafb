package com.dralenix.android.xinmeng.api.entity;

/** A feedback message and the contact it may be answered at; sent and returned as JSON. */
public class FeedbackEntity {
    private String content;
    private String phone;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
