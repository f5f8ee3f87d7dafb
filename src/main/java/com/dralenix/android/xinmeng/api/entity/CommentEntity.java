package com.dralenix.android.xinmeng.api.entity;

/** A comment of a topic; create_time is in milliseconds. */
public class CommentEntity {
    private Passport passport;
    private String content;
    private long create_time;

    public Passport getPassport() {
        return passport;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    /** The commenting user. */
    public static class Passport {
        public String img_url;
        public String nickname;
    }
}
