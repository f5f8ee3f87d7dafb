/*
 * Serves both as a doc row from the list replies and as a greenDAO row for saved articles. Only
 * fields without @Transient are persisted, and coverImages goes through StringConverter into a
 * single String column. The four transient fields are set by the list code and come back as
 * defaults (0, false, null) when a row is read from the database. Identity is by id, so contains
 * or indexOf finds a doc already saved or listed even when its other fields differ.
 */
package com.dralenix.android.xinmeng.api.entity;

import com.dralenix.android.xinmeng.dao.StringConverter;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;

/**
 * A doc as a list row, and as a saved article (the table stores collections). itemType picks the
 * row layout, read and speaking mark the row, carouselList fills the carousel row. These four are no
 * columns, yet Gson keeps them in the cached first page. Equal by id.
 */
@Entity
public class NewsListEntity {
    private String pubtime;
    /**
     * Absent from NewsDetailEntity.Doc, so it is the one persisted value that cannot be copied
     * from an article detail; it stays 0 until set.
     */
    private long collectionTime;
    private String linkCornerUrl;
    private String readContent;
    private String coverStyle;
    /**
     * The key of the saved table, so the table holds at most one row per doc id.
     */
    @Id
    private String id;
    private String source;
    private String title;
    private String linkCornerName;
    private String newsType;
    private String spaddress;
    private String contentNoTag;
    /**
     * StringConverter turns the list into one String column and back; the column's form is
     * whatever that converter writes.
     */
    @Convert(converter = StringConverter.class, columnType = String.class)
    private List<String> coverImages;
    /**
     * Stays 0 unless set, so a row that skips setItemType gets the layout for type 0.
     */
    @Transient
    private int itemType;
    @Transient
    private boolean read;
    @Transient
    private boolean speaking;
    @Transient
    private List<CarouselEntity> carouselList;

    public NewsListEntity() {
    }

    /**
     * Sets the thirteen persisted fields in declaration order; the transient ones keep their
     * defaults.
     */
    public NewsListEntity(String pubtime, long collectionTime, String linkCornerUrl, String readContent, String coverStyle, String id, String source, String title, String linkCornerName, String newsType, String spaddress, String contentNoTag, List<String> coverImages) {
        this.pubtime = pubtime;
        this.collectionTime = collectionTime;
        this.linkCornerUrl = linkCornerUrl;
        this.readContent = readContent;
        this.coverStyle = coverStyle;
        this.id = id;
        this.source = source;
        this.title = title;
        this.linkCornerName = linkCornerName;
        this.newsType = newsType;
        this.spaddress = spaddress;
        this.contentNoTag = contentNoTag;
        this.coverImages = coverImages;
    }

    /**
     * Compares id only, so a row marked read or speaking still equals a fresh copy of the same
     * doc. Two docs with null ids are equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof NewsListEntity && java.util.Objects.equals(id, ((NewsListEntity) o).id);
    }

    /**
     * Hashes id alone, matching equals; a null id gives 0.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }

    public String getPubtime() {
        return pubtime;
    }

    public void setPubtime(String pubtime) {
        this.pubtime = pubtime;
    }

    public long getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(long collectionTime) {
        this.collectionTime = collectionTime;
    }

    public String getLinkCornerUrl() {
        return linkCornerUrl;
    }

    public void setLinkCornerUrl(String linkCornerUrl) {
        this.linkCornerUrl = linkCornerUrl;
    }

    public String getReadContent() {
        return readContent;
    }

    public void setReadContent(String readContent) {
        this.readContent = readContent;
    }

    public String getCoverStyle() {
        return coverStyle;
    }

    public void setCoverStyle(String coverStyle) {
        this.coverStyle = coverStyle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkCornerName() {
        return linkCornerName;
    }

    public void setLinkCornerName(String linkCornerName) {
        this.linkCornerName = linkCornerName;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getSpaddress() {
        return spaddress;
    }

    public void setSpaddress(String spaddress) {
        this.spaddress = spaddress;
    }

    public String getContentNoTag() {
        return contentNoTag;
    }

    public void setContentNoTag(String contentNoTag) {
        this.contentNoTag = contentNoTag;
    }

    public List<String> getCoverImages() {
        return coverImages;
    }

    public void setCoverImages(List<String> coverImages) {
        this.coverImages = coverImages;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    public List<CarouselEntity> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<CarouselEntity> carouselList) {
        this.carouselList = carouselList;
    }
}
