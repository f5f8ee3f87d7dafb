/*
 * Reduces a doc, from either the detail entity or the list entity, to the four values the speaking
 * code needs. Both public constructors feed the private one, which picks the picture.
 */
package com.dralenix.android.xinmeng.api.entity;

/** What is read aloud: a doc's id, title, first picture and plain text. */
public class SpeakContentEntity {
    private String id;
    private String title;
    private String picture;
    private String content;

    /**
     * A null doc throws NullPointerException at its first getter.
     */
    public SpeakContentEntity(NewsDetailEntity.Doc doc) {
        this(doc.getId(), doc.getTitle(), doc.getCoverImages(), doc.getContentNoTag());
    }

    public SpeakContentEntity(NewsListEntity news) {
        this(news.getId(), news.getTitle(), news.getCoverImages(), news.getContentNoTag());
    }

    private SpeakContentEntity(String id, String title, java.util.List<String> pictures, String content) {
        this.id = id;
        this.title = title;
        // Takes the first cover only: ["a.jpg", "b.jpg"] gives "a.jpg". A null or empty list gives
        // null, so get(0) never runs on an empty list.
        this.picture = pictures == null || pictures.isEmpty() ? null : pictures.get(0);
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getContent() {
        return content;
    }
}
