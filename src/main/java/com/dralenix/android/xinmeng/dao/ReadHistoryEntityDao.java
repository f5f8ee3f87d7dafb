/*
 * Stores ReadHistoryEntity objects in the SQLite table READ_HISTORY_ENTITY through greenDAO's
 * AbstractDao, keyed by the string id in the first column. createTable and dropTable manage the
 * schema. Both bindValues overloads write the four String fields into statement parameters 1 to 4,
 * and readKey and the readEntity pair read them back from cursor columns offset to offset + 3.
 * Every field is a nullable String except the key, whose column is NOT NULL.
 */
package com.dralenix.android.xinmeng.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenix.android.xinmeng.api.entity.ReadHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ReadHistoryEntityDao extends AbstractDao<ReadHistoryEntity, String> {

    public static final String TABLENAME = "READ_HISTORY_ENTITY";

    /**
     * Properties of entity ReadHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id comes first at ordinal 0, so it binds to parameter 1 and readKey reads cursor column
         * offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property PubTime = new Property(2, String.class, "pubTime", false, "PUB_TIME");
        public final static Property Source = new Property(3, String.class, "source", false, "SOURCE");
    }


    public ReadHistoryEntityDao(DaoConfig config) {
        super(config);
    }

    public ReadHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists decides whether an existing table is tolerated or makes CREATE TABLE fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The id column is TEXT PRIMARY KEY NOT NULL, so a plain INSERT of a duplicate id, or of a
        // null id, violates that constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"READ_HISTORY_ENTITY\" (" +
                "\"id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"PUB_TIME\" TEXT," + // 2: pubTime
                "\"SOURCE\" TEXT);"); // 3: source
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadHistoryEntity entity) {
        // Null fields are skipped, so clearing makes them bind as NULL. For example, after an
        // entity with title "A", a following entity with a null title stores NULL, not "A".
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String pubTime = entity.getPubTime();
        if (pubTime != null) {
            stmt.bindString(3, pubTime);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }
    }

    /**
     * The Android SQLiteStatement twin of the overload above; both must bind the same fields to
     * the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadHistoryEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String pubTime = entity.getPubTime();
        if (pubTime != null) {
            stmt.bindString(3, pubTime);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so with offset 2 it is cursor column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ReadHistoryEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the four columns in ordinal order, turning SQL NULL into null.
        ReadHistoryEntity entity = new ReadHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pubTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // source
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReadHistoryEntity entity, int offset) {
        // Refills an existing instance using the same positions as the constructor version.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPubTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ReadHistoryEntity entity, long rowId) {
        // The id comes from the entity, so the row id SQLite assigns on insert is ignored.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ReadHistoryEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ReadHistoryEntity entity) {
        // This requires a non-null entity and is true once an id has been set.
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
