/*
 * Maps NetColumnEntity objects to rows of the SQLite table columnList through greenDAO's
 * AbstractDao, keyed by the string id. createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity's twelve fields into statement parameters, and readKey and
 * the two readEntity methods turn a cursor row back into a key or an entity. All of them share one
 * column order, fixed by the ordinals in Properties: a field with ordinal n goes in parameter n +
 * 1 and is read from cursor column offset + n.
 */
package com.dralenix.android.xinmeng.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenix.android.xinmeng.api.entity.NetColumnEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class NetColumnEntityDao extends AbstractDao<NetColumnEntity, String> {

    /**
     * The SQL in createTable and dropTable spells this table name out again, so a rename must
     * change all three places.
     */
    public static final String TABLENAME = "columnList";

    /**
     * Properties of entity NetColumnEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal and must match the column's position in createTable;
         * bindValues and both readers hard-code the same positions, so reordering only here breaks
         * the mapping.
         */
        public final static Property AggregationType = new Property(0, int.class, "aggregationType", false, "aggregationType");
        /**
         * Booleans such as isLabel, deleted and disabled are stored as INTEGER 1 or 0, and any
         * non-zero stored value reads back as true.
         */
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
         * Id is the only property flagged as primary key, and it is the last column, which is why
         * readKey reads offset + 11.
         */
        public final static Property Id = new Property(11, String.class, "id", true, "id");
    }


    public NetColumnEntityDao(DaoConfig config) {
        super(config);
    }

    public NetColumnEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error if columnList already exists; with true,
        // the call does nothing in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields get NOT NULL columns and String fields get nullable TEXT; the id column
        // is TEXT PRIMARY KEY NOT NULL, so an entity with a null id cannot be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"columnList\" (" +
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
                "\"id\" TEXT PRIMARY KEY NOT NULL );"); // 11: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"columnList\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NetColumnEntity entity) {
        // Null String fields are skipped rather than bound, so clearing first makes them NULL
        // instead of leaving the previous entity's value on a reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAggregationType());
        // Writes 1 or 0, matching the getShort(...) != 0 test in readEntity.
        stmt.bindLong(2, entity.getIsLabel() ? 1L: 0L);
        stmt.bindLong(3, entity.getLevel());
        stmt.bindLong(4, entity.getDisplayOrder());
        stmt.bindLong(5, entity.getType());
 
        // Parameter indices are one-based, so dirname, with ordinal 5, binds to parameter 6.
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
    }

    /**
     * This is the twin of the DatabaseStatement overload for Android's SQLiteStatement; both must
     * bind the same values at the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NetColumnEntity entity) {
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
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: with offset 0 the key is column
        // 11, and with offset 4 it is column 15.
        return cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
    }    

    /** @inheritdoc */
    @Override
    public NetColumnEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor in ordinal order, turning SQL
        // NULL text into null. For example, a stored isLabel of 1 gives true.
        NetColumnEntity entity = new NetColumnEntity( //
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
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NetColumnEntity entity, int offset) {
        // Refills an existing instance in place, using the same column positions and null handling
        // as the constructor-based readEntity.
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
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(NetColumnEntity entity, long rowId) {
        // The key is the entity's own string id, so the SQLite rowId is ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(NetColumnEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NetColumnEntity entity) {
        // This needs a non-null entity; a null id means the entity has no key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Always returns true, which marks entities of this type as updatable for the greenDAO
        // base class.
        return true;
    }
    
}
