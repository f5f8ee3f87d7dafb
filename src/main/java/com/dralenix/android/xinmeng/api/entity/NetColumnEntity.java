/*
 * Maps a server column to the greenDAO table "columnList", with each column named as its field.
 * Identity rests on id alone: equals and hashCode ignore every other field. So two copies of one
 * column that differ in name, order or flags still match in lists, sets and maps. The full
 * constructor fills all persisted fields in one call, and the UserColumnEntity constructors pass
 * their server fields to it.
 */
package com.dralenix.android.xinmeng.api.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

import java.io.Serializable;

/**
 * A column as the server sends it. Equal by id to a NetColumnEntity or a UserColumnEntity (which
 * extends it), which is how the user's saved columns are matched with the server's.
 */
@Entity(nameInDb = "columnList")
public class NetColumnEntity implements Serializable {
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
    /**
     * This is the primary key and the only field equals and hashCode read; it is a String key, so
     * the database does not assign it.
     */
    @Id
    @Property(nameInDb = "id")
    private String id;

    public NetColumnEntity() {
    }

    /**
     * Takes the fields in the order of the declarations above. Swapping two same-typed arguments,
     * such as name and linkUrl, still compiles but stores the wrong values.
     */
    public NetColumnEntity(int aggregationType, boolean isLabel, int level, int displayOrder, int type, String dirname, String parentId, boolean deleted, String name, String linkUrl, boolean disabled, String id) {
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
    }

    /**
     * Accepts any NetColumnEntity, subclasses included, so a UserColumnEntity with id "7" equals a
     * NetColumnEntity with id "7" both ways round. Two columns whose ids are both null are equal
     * too.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof NetColumnEntity && java.util.Objects.equals(id, ((NetColumnEntity) o).id);
    }

    /**
     * Hashes id alone to agree with equals; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }

    public int getAggregationType() {
        return aggregationType;
    }

    public void setAggregationType(int aggregationType) {
        this.aggregationType = aggregationType;
    }

    /**
     * UserColumnEntity.isLabel returns this same value.
     */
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
}
