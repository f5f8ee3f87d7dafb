/*
 * Groups the style and the column list into one object; the getter hands out the stored list
 * itself, so changes made to it show up here.
 */
package com.dralenix.android.xinmeng.api.entity;

import java.util.List;

public class AppConfigEntity {
    private AppStyleEntity style;
    private List<NetColumnEntity> column;

    public AppStyleEntity getStyle() {
        return style;
    }

    public void setStyle(AppStyleEntity style) {
        this.style = style;
    }

    public List<NetColumnEntity> getColumn() {
        return column;
    }

    public void setColumn(List<NetColumnEntity> column) {
        this.column = column;
    }
}
