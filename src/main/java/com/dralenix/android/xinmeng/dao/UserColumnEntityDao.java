/*
 * Maps UserColumnEntity objects to rows of the columnEditList SQLite table through greenDAO's
 * AbstractDao, keyed by the entity's String id. Four places describe the same fifteen-column
 * layout and must be changed together: the Properties ordinals, the column order in createTable,
 * the 1-based bind indices in both bindValues methods, and the cursor offsets in readKey and both
 * readEntity methods. Writes go from entity to statement through bindValues, and reads go from
 * cursor to a new or existing entity through readEntity. Keys always come from the entity itself,
 * never from the SQLite row id.
 */
package com.dralenix.android.xinmeng.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenix.android.xinmeng.api.entity.UserColumnEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "columnEditList".
*/
public class UserColumnEntityDao extends AbstractDao<UserColumnEntity, String> {

    public static final String TABLENAME = "columnEditList";

    /**
     * Properties of entity UserColumnEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the row: the cursor offset equals the ordinal
         * and the bind index is the ordinal plus one, so Id at ordinal 11 is read at offset + 11
         * and bound at index 12. Columns 0 to 11 use the field name as the column name, while 12
         * to 14 use upper-case underscore names, and queries must use those names.
         */
        public final static Property AggregationType = new Property(0, int.class, "aggregationType", false, "aggregationType");
        public final static Property IsLabel = new Property(1, boolean.class, "isLabel", false, "isLabel");
        public final static Property Level = new Property(2, int.class, "level", false, "level");
        public final static Property DisplayOrder = new Property(3, int.class, "displayOrder", false, "displayOrder");
        public final static Property Type = new Property(4, int.class, "type", false, "type");
        public final static Property Dirname = new Property(5, String.class, "dirname", false, "dirname");
        public final static Property ParentId = new Property(6, String.class, "parentId", false, "parentId");
        public final static Property Deleted = new Property(7, boolean.class, "deleted", false, "deleted");
        public final static Property Name = new Property(8, String.class, "name", false, "name");
        public final static Property LinkUrl = new Property(9, String.class, "linkUrl", false, "linkUrl");
        public final static Property Disabled = new Property(10, boolean.class, "disabled", false, "disabled");
        /**
         * This is the only property flagged as primary key, and it is a String, so SQLite does not
         * generate the key.
         */
        public final static Property Id = new Property(11, String.class, "id", true, "id");
        /**
         * The last three properties use boxed types so that a SQL NULL is kept as Java null
         * instead of becoming 0 or false.
         */
        public final static Property UserDisplayOrder = new Property(12, Integer.class, "userDisplayOrder", false, "USER_DISPLAY_ORDER");
        public final static Property IsSelected = new Property(13, Boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property IsFixed = new Property(14, Boolean.class, "isFixed", false, "IS_FIXED");
    }


    public UserColumnEntityDao(DaoConfig config) {
        super(config);
    }
    
    public UserColumnEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creation is skipped when the table already exists instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields map to NOT NULL columns, while the String and boxed fields map to
        // columns that may be NULL. Booleans are stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"columnEditList\" (" +
                "\"aggregationType\" INTEGER NOT NULL ," + // 0: aggregationType
                "\"isLabel\" INTEGER NOT NULL ," + // 1: isLabel
                "\"level\" INTEGER NOT NULL ," + // 2: level
                "\"displayOrder\" INTEGER NOT NULL ," + // 3: displayOrder
                "\"type\" INTEGER NOT NULL ," + // 4: type
                "\"dirname\" TEXT," + // 5: dirname
                "\"parentId\" TEXT," + // 6: parentId
                "\"deleted\" INTEGER NOT NULL ," + // 7: deleted
                "\"name\" TEXT," + // 8: name
                "\"linkUrl\" TEXT," + // 9: linkUrl
                "\"disabled\" INTEGER NOT NULL ," + // 10: disabled
                "\"id\" TEXT PRIMARY KEY NOT NULL ," + // 11: id
                "\"USER_DISPLAY_ORDER\" INTEGER," + // 12: userDisplayOrder
                "\"IS_SELECTED\" INTEGER," + // 13: isSelected
                "\"IS_FIXED\" INTEGER);"); // 14: isFixed
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"columnEditList\"";
        db.execSQL(sql);
    }

    /**
     * Compiled statements keep their bindings between executions, so the previous entity's values
     * are cleared first. A null field is simply not bound, and it ends up NULL only because of
     * that clear.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserColumnEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAggregationType());
        // Booleans are written as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(2, entity.getIsLabel() ? 1L: 0L);
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getDisplayOrder());
        stmt.bindLong(5, entity.getType());
 
        // Skipping the bind for null leaves this parameter NULL after clearBindings, which matches
        // the nullable TEXT column.
        String dirname = entity.getDirname();
        if (dirname != null) {
            stmt.bindString(6, dirname);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(7, parentId);
        }
        stmt.bindLong(8, entity.getDeleted() ? 1L: 0L);
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(10, linkUrl);
        }
        stmt.bindLong(11, entity.getDisabled() ? 1L: 0L);
 
        // The id fills the primary key column at index 12.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(12, id);
        }
 
        // The boxed Integer is unboxed and widened to long. A null leaves the column NULL, which
        // readEntity maps back to null.
        Integer userDisplayOrder = entity.getUserDisplayOrder();
        if (userDisplayOrder != null) {
            stmt.bindLong(13, userDisplayOrder);
        }
 
        // Three states are kept: null stays NULL, true is stored as 1 and false as 0.
        Boolean isSelected = entity.getIsSelected();
        if (isSelected != null) {
            stmt.bindLong(14, isSelected ? 1L: 0L);
        }
 
        Boolean isFixed = entity.getIsFixed();
        if (isFixed != null) {
            stmt.bindLong(15, isFixed ? 1L: 0L);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement version, but for the platform
     * SQLiteStatement. Both methods must use the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserColumnEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAggregationType());
        stmt.bindLong(2, entity.getIsLabel() ? 1L: 0L);
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getDisplayOrder());
        stmt.bindLong(5, entity.getType());
 
        String dirname = entity.getDirname();
        if (dirname != null) {
            stmt.bindString(6, dirname);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(7, parentId);
        }
        stmt.bindLong(8, entity.getDeleted() ? 1L: 0L);
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(10, linkUrl);
        }
        stmt.bindLong(11, entity.getDisabled() ? 1L: 0L);
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(12, id);
        }
 
        Integer userDisplayOrder = entity.getUserDisplayOrder();
        if (userDisplayOrder != null) {
            stmt.bindLong(13, userDisplayOrder);
        }
 
        Boolean isSelected = entity.getIsSelected();
        if (isSelected != null) {
            stmt.bindLong(14, isSelected ? 1L: 0L);
        }
 
        Boolean isFixed = entity.getIsFixed();
        if (isFixed != null) {
            stmt.bindLong(15, isFixed ? 1L: 0L);
        }
    }

    /**
     * The key sits at offset + 11. The offset lets the row start after other columns, as in a
     * joined cursor.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
    }    

    @Override
    public UserColumnEntity readEntity(Cursor cursor, int offset) {
        // Primitive columns are read without a null check, so a NULL there becomes 0 or false. For
        // example, isLabel stored as 1 gives getShort 1, and 1 != 0 yields true.
        UserColumnEntity entity = new UserColumnEntity(
            cursor.getInt(offset + 0), // aggregationType
            cursor.getShort(offset + 1) != 0, // isLabel
            cursor.getInt(offset + 2), // level
            cursor.getInt(offset + 3), // displayOrder
            cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dirname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // parentId
            cursor.getShort(offset + 7) != 0, // deleted
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // linkUrl
            cursor.getShort(offset + 10) != 0, // disabled
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // id
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // userDisplayOrder
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // isSelected
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0 // isFixed
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserColumnEntity entity, int offset) {
        // Fills an existing entity in place using the same offsets as the constructing overload.
        // It overwrites every field, including id.
        entity.setAggregationType(cursor.getInt(offset + 0));
        entity.setIsLabel(cursor.getShort(offset + 1) != 0);
        entity.setLevel(cursor.getInt(offset + 2));
        entity.setDisplayOrder(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setDirname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParentId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeleted(cursor.getShort(offset + 7) != 0);
        entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLinkUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDisabled(cursor.getShort(offset + 10) != 0);
        entity.setId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // The null check runs first so that a NULL column becomes null rather than the 0 that
        // getInt would give.
        entity.setUserDisplayOrder(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIsSelected(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setIsFixed(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
     }
    
    /**
     * The key is the entity's own id, so the SQLite rowId from the insert is ignored and the
     * entity is left unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(UserColumnEntity entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(UserColumnEntity entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as keyed only when its id is non-null. Unlike getKey, this method does not
     * check the entity itself for null.
     */
    @Override
    public boolean hasKey(UserColumnEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows greenDAO to run UPDATE statements against this table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
