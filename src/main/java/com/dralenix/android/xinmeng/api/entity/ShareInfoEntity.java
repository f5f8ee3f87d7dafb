/*
 * Keeps a share platform's settings in greenDAO; sorting a list of them with Collections.sort uses
 * compareTo below.
 */
package com.dralenix.android.xinmeng.api.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/** A share platform row: shown when status is on, in ascending sort order; picId is its local icon. */
@Entity
public class ShareInfoEntity implements Comparable<ShareInfoEntity> {
    /**
     * Null until greenDAO assigns it on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String ident;
    private boolean status;
    private int sort;
    /**
     * Not stored, so it is 0 after loading and must be set again after each load.
     */
    @Transient
    private int picId;

    /**
     * Compares sort only: rows with sort 1, 3 and 2 come out as 1, 2, 3. Two rows with equal sort
     * compare as 0, so a stable sort keeps them in their list order.
     */
    @Override
    public int compareTo(ShareInfoEntity other) {
        return Integer.compare(sort, other.sort);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdent() {
        return ident;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getPicId() {
        return picId;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }
}
