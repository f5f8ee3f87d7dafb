/*
 * Pairs a doc id with its like count from the likes query.
 */
package com.dralenix.android.xinmeng.api.entity;

public class QueryLikesEntity {
    private String hmNewsId;
    /**
     * A boxed Integer, so a missing count is null, and unboxing it throws.
     */
    private Integer likesNum;

    public String getHmNewsId() {
        return hmNewsId;
    }

    public void setHmNewsId(String hmNewsId) {
        this.hmNewsId = hmNewsId;
    }

    public Integer getLikesNum() {
        return likesNum;
    }

    public void setLikesNum(Integer likesNum) {
        this.likesNum = likesNum;
    }
}
