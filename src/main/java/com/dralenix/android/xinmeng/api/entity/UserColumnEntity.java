/*
 * Extends the server column with the user's own order, selection and fixed flag, all stored in the
 * greenDAO table "columnEditList". The constructor taking a NetColumnEntity turns a server column
 * into a user column. It copies every server field, starts the user order at the server order,
 * selects the column, and fixes it only when displayOrder is 1. Sorting uses the server
 * displayOrder, not userDisplayOrder, so a user's reordering has to be read from userDisplayOrder.
 */
package com.dralenix.android.xinmeng.api.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Transient;

import java.util.ArrayList;
import java.util.List;

/**
 * A column as the user has it: the server's fields plus the user's order, selection and whether it
 * is fixed. Ordered by displayOrder; equal by id to a UserColumnEntity or a NetColumnEntity. The
 * tab icons, labels and children are set when the tabs are built, and are never null.
 */
@Entity(nameInDb = "columnEditList")
public class UserColumnEntity extends NetColumnEntity implements Comparable<UserColumnEntity> {
    private Integer userDisplayOrder;
    /**
     * Defaults to true for the no-argument constructor. The full constructor stores its argument
     * as given, so a null passed there stays null.
     */
    private Boolean isSelected = true;
    /**
     * Defaults to false; the full constructor also turns a null argument into false.
     */
    private Boolean isFixed = false;
    @Transient
    private String columnIcon;
    @Transient
    private String columnSelectIcon;
    @Transient
    private List<UserColumnEntity> labelList;
    @Transient
    private ArrayList<UserColumnEntity> childrenColumnList;

    public UserColumnEntity() {
        labelList = new ArrayList<>();
        childrenColumnList = new ArrayList<>();
    }

    public UserColumnEntity(int aggregationType, boolean isLabel, int level, int displayOrder, int type, String dirname, String parentId, boolean deleted, String name, String linkUrl, boolean disabled, String id, Integer userDisplayOrder, Boolean isSelected, Boolean isFixed) {
        super(aggregationType, isLabel, level, displayOrder, type, dirname, parentId, deleted, name, linkUrl, disabled, id);
        labelList = new ArrayList<>();
        childrenColumnList = new ArrayList<>();
        this.userDisplayOrder = userDisplayOrder;
        this.isSelected = isSelected;
        this.isFixed = isFixed == null ? Boolean.FALSE : isFixed;
    }

    /**
     * For example, a server column with displayOrder 1 gives userDisplayOrder 1, selected and
     * fixed. A column with displayOrder 4 gives userDisplayOrder 4, selected and not fixed.
     */
    public UserColumnEntity(NetColumnEntity net) {
        this(net.getAggregationType(), net.getIsLabel(), net.getLevel(), net.getDisplayOrder(), net.getType(), net.getDirname(),
                net.getParentId(), net.getDeleted(), net.getName(), net.getLinkUrl(), net.getDisabled(), net.getId(),
                net.getDisplayOrder(), true, net.getDisplayOrder() == 1);
    }

    /**
     * Orders by the inherited displayOrder; two columns with the same order compare as 0 whatever
     * their ids.
     */
    @Override
    public int compareTo(UserColumnEntity other) {
        return Integer.compare(getDisplayOrder(), other.getDisplayOrder());
    }

    /**
     * Gives the inherited flag a boolean-style name; it returns the same value as getIsLabel.
     */
    public boolean isLabel() {
        return getIsLabel();
    }

    public Integer getUserDisplayOrder() {
        return userDisplayOrder;
    }

    public void setUserDisplayOrder(Integer userDisplayOrder) {
        this.userDisplayOrder = userDisplayOrder;
    }

    /**
     * A Boolean, so a caller that tests it as a condition unboxes it, and a null throws.
     */
    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public Boolean getIsFixed() {
        return isFixed;
    }

    public void setIsFixed(Boolean isFixed) {
        this.isFixed = isFixed;
    }

    public String getColumnIcon() {
        return columnIcon;
    }

    public void setColumnIcon(String columnIcon) {
        this.columnIcon = columnIcon;
    }

    public String getColumnSelectIcon() {
        return columnSelectIcon;
    }

    public void setColumnSelectIcon(String columnSelectIcon) {
        this.columnSelectIcon = columnSelectIcon;
    }

    public List<UserColumnEntity> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<UserColumnEntity> labelList) {
        this.labelList = labelList;
    }

    public ArrayList<UserColumnEntity> getChildrenColumnList() {
        return childrenColumnList;
    }

    public void setChildrenColumnList(ArrayList<UserColumnEntity> childrenColumnList) {
        this.childrenColumnList = childrenColumnList;
    }
}
