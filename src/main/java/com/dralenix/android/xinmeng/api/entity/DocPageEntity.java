/*
 * Bundles the three parts of a column page reply, which callers read separately. A part the reply
 * leaves out stays null rather than empty, so each list needs a null check before use.
 */
package com.dralenix.android.xinmeng.api.entity;

import java.util.List;

/** One page of a column: the advert, the carousel pictures (page 1) and the docs. */
public class DocPageEntity {
    private AdEntity advertisement;
    private List<CarouselEntity> columnPics;
    private List<NewsListEntity> docs;

    public AdEntity getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(AdEntity advertisement) {
        this.advertisement = advertisement;
    }

    public List<CarouselEntity> getColumnPics() {
        return columnPics;
    }

    public void setColumnPics(List<CarouselEntity> columnPics) {
        this.columnPics = columnPics;
    }

    public List<NewsListEntity> getDocs() {
        return docs;
    }

    public void setDocs(List<NewsListEntity> docs) {
        this.docs = docs;
    }
}
