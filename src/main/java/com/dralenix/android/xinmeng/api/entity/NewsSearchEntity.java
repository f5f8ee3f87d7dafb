/*
 * Holds the docs of a search reply; the list is null when the reply omits it.
 */
package com.dralenix.android.xinmeng.api.entity;

import java.util.List;

public class NewsSearchEntity {
    private List<NewsListEntity> docs;

    public List<NewsListEntity> getDocs() {
        return docs;
    }

    public void setDocs(List<NewsListEntity> docs) {
        this.docs = docs;
    }
}
