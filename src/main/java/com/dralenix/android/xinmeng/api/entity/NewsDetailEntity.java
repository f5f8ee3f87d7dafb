/*
 * Wraps the article reply in one nested Doc, which carries the article's fields. Doc shares twelve
 * field names with NewsListEntity, so a list row and a detail can describe the same article. Doc
 * adds content and readCount and lacks collectionTime. SpeakContentEntity builds what is read
 * aloud from a Doc, taking its id, title, first cover image and contentNoTag.
 */
package com.dralenix.android.xinmeng.api.entity;

import java.io.Serializable;
import java.util.List;

/** An article: the doc with its HTML content, its plain text (contentNoTag) and its read count. */
public class NewsDetailEntity {
    /**
     * Null when the reply has no doc, so callers of getDoc must check it before reading fields.
     */
    private Doc doc;

    public Doc getDoc() {
        return doc;
    }

    public void setDoc(Doc doc) {
        this.doc = doc;
    }

    /**
     * Serializable, unlike the outer class, so a Doc can travel alone through Java serialization.
     * Every field is a String or a List, and the list held at runtime must itself be serializable
     * for that to work.
     */
    public static class Doc implements Serializable {
        private String id;
        private String title;
        private String source;
        private String pubtime;
        private String coverStyle;
        private String newsType;
        /**
         * SpeakContentEntity takes only the first entry of this list; a null or empty list gives
         * no picture.
         */
        private List<String> coverImages;
        private String linkCornerName;
        private String linkCornerUrl;
        private String spaddress;
        private String content;
        /**
         * The text SpeakContentEntity passes on as the content to speak.
         */
        private String contentNoTag;
        private String readContent;
        /**
         * A String, not a number, so it is shown as the server formats it, and any arithmetic
         * would need parsing first.
         */
        private String readCount;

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

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPubtime() {
            return pubtime;
        }

        public void setPubtime(String pubtime) {
            this.pubtime = pubtime;
        }

        public String getCoverStyle() {
            return coverStyle;
        }

        public void setCoverStyle(String coverStyle) {
            this.coverStyle = coverStyle;
        }

        public String getNewsType() {
            return newsType;
        }

        public void setNewsType(String newsType) {
            this.newsType = newsType;
        }

        public List<String> getCoverImages() {
            return coverImages;
        }

        public void setCoverImages(List<String> coverImages) {
            this.coverImages = coverImages;
        }

        public String getLinkCornerName() {
            return linkCornerName;
        }

        public void setLinkCornerName(String linkCornerName) {
            this.linkCornerName = linkCornerName;
        }

        public String getLinkCornerUrl() {
            return linkCornerUrl;
        }

        public void setLinkCornerUrl(String linkCornerUrl) {
            this.linkCornerUrl = linkCornerUrl;
        }

        public String getSpaddress() {
            return spaddress;
        }

        public void setSpaddress(String spaddress) {
            this.spaddress = spaddress;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContentNoTag() {
            return contentNoTag;
        }

        public void setContentNoTag(String contentNoTag) {
            this.contentNoTag = contentNoTag;
        }

        public String getReadContent() {
            return readContent;
        }

        public void setReadContent(String readContent) {
            this.readContent = readContent;
        }

        public String getReadCount() {
            return readCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }
    }
}
