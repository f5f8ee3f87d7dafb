/*
 * Stores one complete appearance setting both as a greenDAO table row and as a Serializable
 * object, with a plain getter and setter per field and no logic. Numeric settings are ints that
 * read 0 until set. Every string setting, including colours and icon values, is kept as given and
 * read back unchanged. The five numbered slots are parallel fields, so the nth text, icon, select
 * icon and link all belong to column n, and nothing enforces that a slot is filled completely.
 */
package com.dralenix.android.xinmeng.api.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import java.io.Serializable;

/**
 * The app's look: style 1-6 picks the main screen, listStyle the row layouts, skin the theme colour;
 * column1..5 with their texts, icons and links are the bottom tab slots of styles 2, 3 and 6.
 */
@Entity
public class AppStyleEntity implements Serializable {
    /**
     * A boxed Long, so a style not yet saved can hold null; with autoincrement, greenDAO then
     * takes the row id the database assigns on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * greenDAO names each column after its field, so renaming or retyping a field changes the
     * table that stored rows must match.
     */
    private int style;
    /**
     * PhoneCodeActivity passes this to Color.parseColor for its title text, so it must hold a form
     * that method accepts, such as #1E88E5; null or other text throws there.
     */
    private String skin;
    /**
     * thumbnail, listStyle, videoStyle, carousel and bottom are bare ints with no range check; one
     * that was never set reads 0.
     */
    private int thumbnail;
    private int listStyle;
    private int videoStyle;
    private int carousel;
    private int bottom;
    /**
     * The icon, colour and background values from here on are stored as text exactly as given; any
     * parsing happens only where they are read.
     */
    private String searchIcon;
    private String searchColor;
    private String settingIcon;
    private String settingSelectIcon;
    private String interestingIcon;
    private String topBackground;
    private String bottomBackground;
    /**
     * Adding a sixth slot means a new field of each of the five kinds, their accessors, and a new
     * table column for each in the stored schema.
     */
    private String column1;
    private String column2;
    private String column3;
    private String column4;
    private String column5;
    private String columnText1;
    private String columnText2;
    private String columnText3;
    private String columnText4;
    private String columnText5;
    private String columnIcon1;
    private String columnIcon2;
    private String columnIcon3;
    private String columnIcon4;
    private String columnIcon5;
    /**
     * An unset select icon stays null; nothing here falls back to the plain icon of the same slot.
     */
    private String columnSelectIcon1;
    private String columnSelectIcon2;
    private String columnSelectIcon3;
    private String columnSelectIcon4;
    private String columnSelectIcon5;
    /**
     * Links are kept as any string; nothing here checks that they form a URL.
     */
    private String columnLinkUrl1;
    private String columnLinkUrl2;
    private String columnLinkUrl3;
    private String columnLinkUrl4;
    private String columnLinkUrl5;

    /**
     * Null until greenDAO has inserted or loaded the row.
     */
    public Long getId() {
        return id;
    }

    /**
     * A non-null id is written as the row key on insert instead of one the database picks.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored int unchanged; nothing here maps it to a screen.
     */
    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Returned without validation; the caller parses it.
     */
    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getListStyle() {
        return listStyle;
    }

    public void setListStyle(int listStyle) {
        this.listStyle = listStyle;
    }

    public int getVideoStyle() {
        return videoStyle;
    }

    public void setVideoStyle(int videoStyle) {
        this.videoStyle = videoStyle;
    }

    public int getCarousel() {
        return carousel;
    }

    public void setCarousel(int carousel) {
        this.carousel = carousel;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public String getSearchIcon() {
        return searchIcon;
    }

    public void setSearchIcon(String searchIcon) {
        this.searchIcon = searchIcon;
    }

    public String getSearchColor() {
        return searchColor;
    }

    public void setSearchColor(String searchColor) {
        this.searchColor = searchColor;
    }

    public String getSettingIcon() {
        return settingIcon;
    }

    public void setSettingIcon(String settingIcon) {
        this.settingIcon = settingIcon;
    }

    public String getSettingSelectIcon() {
        return settingSelectIcon;
    }

    public void setSettingSelectIcon(String settingSelectIcon) {
        this.settingSelectIcon = settingSelectIcon;
    }

    public String getInterestingIcon() {
        return interestingIcon;
    }

    public void setInterestingIcon(String interestingIcon) {
        this.interestingIcon = interestingIcon;
    }

    public String getTopBackground() {
        return topBackground;
    }

    public void setTopBackground(String topBackground) {
        this.topBackground = topBackground;
    }

    public String getBottomBackground() {
        return bottomBackground;
    }

    public void setBottomBackground(String bottomBackground) {
        this.bottomBackground = bottomBackground;
    }

    public String getColumn1() {
        return column1;
    }

    /**
     * Each setter changes only its own field, so filling a slot takes separate calls for its text,
     * icons and link.
     */
    public void setColumn1(String column1) {
        this.column1 = column1;
    }

    public String getColumn2() {
        return column2;
    }

    public void setColumn2(String column2) {
        this.column2 = column2;
    }

    public String getColumn3() {
        return column3;
    }

    public void setColumn3(String column3) {
        this.column3 = column3;
    }

    public String getColumn4() {
        return column4;
    }

    public void setColumn4(String column4) {
        this.column4 = column4;
    }

    public String getColumn5() {
        return column5;
    }

    public void setColumn5(String column5) {
        this.column5 = column5;
    }

    public String getColumnText1() {
        return columnText1;
    }

    public void setColumnText1(String columnText1) {
        this.columnText1 = columnText1;
    }

    public String getColumnText2() {
        return columnText2;
    }

    public void setColumnText2(String columnText2) {
        this.columnText2 = columnText2;
    }

    public String getColumnText3() {
        return columnText3;
    }

    public void setColumnText3(String columnText3) {
        this.columnText3 = columnText3;
    }

    public String getColumnText4() {
        return columnText4;
    }

    public void setColumnText4(String columnText4) {
        this.columnText4 = columnText4;
    }

    public String getColumnText5() {
        return columnText5;
    }

    public void setColumnText5(String columnText5) {
        this.columnText5 = columnText5;
    }

    public String getColumnIcon1() {
        return columnIcon1;
    }

    public void setColumnIcon1(String columnIcon1) {
        this.columnIcon1 = columnIcon1;
    }

    public String getColumnIcon2() {
        return columnIcon2;
    }

    public void setColumnIcon2(String columnIcon2) {
        this.columnIcon2 = columnIcon2;
    }

    public String getColumnIcon3() {
        return columnIcon3;
    }

    public void setColumnIcon3(String columnIcon3) {
        this.columnIcon3 = columnIcon3;
    }

    public String getColumnIcon4() {
        return columnIcon4;
    }

    public void setColumnIcon4(String columnIcon4) {
        this.columnIcon4 = columnIcon4;
    }

    public String getColumnIcon5() {
        return columnIcon5;
    }

    public void setColumnIcon5(String columnIcon5) {
        this.columnIcon5 = columnIcon5;
    }

    public String getColumnSelectIcon1() {
        return columnSelectIcon1;
    }

    public void setColumnSelectIcon1(String columnSelectIcon1) {
        this.columnSelectIcon1 = columnSelectIcon1;
    }

    public String getColumnSelectIcon2() {
        return columnSelectIcon2;
    }

    public void setColumnSelectIcon2(String columnSelectIcon2) {
        this.columnSelectIcon2 = columnSelectIcon2;
    }

    public String getColumnSelectIcon3() {
        return columnSelectIcon3;
    }

    public void setColumnSelectIcon3(String columnSelectIcon3) {
        this.columnSelectIcon3 = columnSelectIcon3;
    }

    public String getColumnSelectIcon4() {
        return columnSelectIcon4;
    }

    public void setColumnSelectIcon4(String columnSelectIcon4) {
        this.columnSelectIcon4 = columnSelectIcon4;
    }

    public String getColumnSelectIcon5() {
        return columnSelectIcon5;
    }

    public void setColumnSelectIcon5(String columnSelectIcon5) {
        this.columnSelectIcon5 = columnSelectIcon5;
    }

    /**
     * Returned as stored, null when never set.
     */
    public String getColumnLinkUrl1() {
        return columnLinkUrl1;
    }

    public void setColumnLinkUrl1(String columnLinkUrl1) {
        this.columnLinkUrl1 = columnLinkUrl1;
    }

    public String getColumnLinkUrl2() {
        return columnLinkUrl2;
    }

    public void setColumnLinkUrl2(String columnLinkUrl2) {
        this.columnLinkUrl2 = columnLinkUrl2;
    }

    public String getColumnLinkUrl3() {
        return columnLinkUrl3;
    }

    public void setColumnLinkUrl3(String columnLinkUrl3) {
        this.columnLinkUrl3 = columnLinkUrl3;
    }

    public String getColumnLinkUrl4() {
        return columnLinkUrl4;
    }

    public void setColumnLinkUrl4(String columnLinkUrl4) {
        this.columnLinkUrl4 = columnLinkUrl4;
    }

    public String getColumnLinkUrl5() {
        return columnLinkUrl5;
    }

    public void setColumnLinkUrl5(String columnLinkUrl5) {
        this.columnLinkUrl5 = columnLinkUrl5;
    }
}
