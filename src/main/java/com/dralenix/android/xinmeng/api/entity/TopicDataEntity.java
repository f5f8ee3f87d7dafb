package com.dralenix.android.xinmeng.api.entity;

/** The comment topic of a doc: its id, for the comment list and submit, and its comment count. */
public class TopicDataEntity {
    private long topic_id;
    private int comment_count;

    public long getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(long topic_id) {
        this.topic_id = topic_id;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }
}
