package com.dralenix.android.xinmeng.api.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A column as the user has it: the server's fields plus the user's order, selection and whether it
 * is fixed. Ordered by displayOrder; equal by id to a UserColumnEntity or a NetColumnEntity. The
 * tab icons, labels and children are set when the tabs are built, and are never null.
 */
@Entity(nameInDb = "columnEditList")
public class UserColumnEntity implements Serializable, Comparable<UserColumnEntity> {
    @Property(nameInDb = "aggregationType")
    private int aggregationType;
    @Property(nameInDb = "isLabel")
    private boolean isLabel;
    @Property(nameInDb = "level")
    private int level;
    @Property(nameInDb = "displayOrder")
    private int displayOrder;
    @Property(nameInDb = "type")
    private int type;
    @Property(nameInDb = "dirname")
    private String dirname;
    @Property(nameInDb = "parentId")
    private String parentId;
    @Property(nameInDb = "deleted")
    private boolean deleted;
    @Property(nameInDb = "name")
    private String name;
    @Property(nameInDb = "linkUrl")
    private String linkUrl;
    @Property(nameInDb = "disabled")
    private boolean disabled;
    @Id
    @Property(nameInDb = "id")
    private String id;
    private Integer userDisplayOrder;
    private Boolean isSelected = true;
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
        this();
        this.aggregationType = aggregationType;
        this.isLabel = isLabel;
        this.level = level;
        this.displayOrder = displayOrder;
        this.type = type;
        this.dirname = dirname;
        this.parentId = parentId;
        this.deleted = deleted;
        this.name = name;
        this.linkUrl = linkUrl;
        this.disabled = disabled;
        this.id = id;
        this.userDisplayOrder = userDisplayOrder;
        this.isSelected = isSelected;
        this.isFixed = isFixed;
        if (isFixed == null) {
            this.isFixed = false;
        }
    }

    public UserColumnEntity(NetColumnEntity net) {
        this();
        this.aggregationType = net.getAggregationType();
        this.isLabel = net.getIsLabel();
        this.level = net.getLevel();
        this.displayOrder = net.getDisplayOrder();
        this.type = net.getType();
        this.dirname = net.getDirname();
        this.parentId = net.getParentId();
        this.deleted = net.getDeleted();
        this.name = net.getName();
        this.linkUrl = net.getLinkUrl();
        this.disabled = net.getDisabled();
        this.id = net.getId();
        this.userDisplayOrder = displayOrder;
        this.isFixed = displayOrder == 1;
    }

    static boolean sameId(String id, Object o) {
        if (o instanceof UserColumnEntity) {
            return Objects.equals(id, ((UserColumnEntity) o).id);
        }
        return o instanceof NetColumnEntity && Objects.equals(id, ((NetColumnEntity) o).getId());
    }

    @Override
    public boolean equals(Object o) {
        return sameId(id, o);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public int compareTo(UserColumnEntity other) {
        return Integer.compare(displayOrder, other.displayOrder);
    }

    public boolean isLabel() {
        return isLabel;
    }

    public int getAggregationType() {
        return aggregationType;
    }

    public void setAggregationType(int aggregationType) {
        this.aggregationType = aggregationType;
    }

    public boolean getIsLabel() {
        return isLabel;
    }

    public void setIsLabel(boolean isLabel) {
        this.isLabel = isLabel;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDirname() {
        return dirname;
    }

    public void setDirname(String dirname) {
        this.dirname = dirname;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public boolean getDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getUserDisplayOrder() {
        return userDisplayOrder;
    }

    public void setUserDisplayOrder(Integer userDisplayOrder) {
        this.userDisplayOrder = userDisplayOrder;
    }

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
