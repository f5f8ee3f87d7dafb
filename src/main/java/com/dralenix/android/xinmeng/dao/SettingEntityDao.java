/*
 * Converts between SettingEntity objects and SETTING_ENTITY rows for greenDAO's AbstractDao, which
 * drives these hooks on insert, update, load and delete. All four fields are nullable objects, so
 * each is bound only when set and read back as null from a NULL column. Parameters follow the
 * Properties order id, name, ident, url, and the id SQLite generates on insert is copied back into
 * the entity.
 */
package com.dralenix.android.xinmeng.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenix.android.xinmeng.api.entity.SettingEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps SettingEntity to SETTING_ENTITY. The settings rows the server sent last.
 */
public class SettingEntityDao extends AbstractDao<SettingEntity, Long> {

    public static final String TABLENAME = "SETTING_ENTITY";

    /**
     * Properties of entity SettingEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is statement parameter n + 1 and cursor column offset + n, e.g. Url with
         * ordinal 3 is parameter 4 and column offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Ident = new Property(2, String.class, "ident", false, "IDENT");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
    }


    public SettingEntityDao(DaoConfig config) {
        super(config);
    }

    public SettingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id carries a constraint; NAME, IDENT and URL accept NULL and duplicates, so two
        // rows may share the same ident. AUTOINCREMENT keeps ids of deleted rows from coming back.
        db.execSQL("CREATE TABLE " + constraint + "\"SETTING_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"IDENT\" TEXT," + // 2: ident
                "\"URL\" TEXT);"); // 3: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SETTING_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SettingEntity entity) {
        // Without this, a statement reused from the previous call would keep that entity's value
        // in any parameter this entity leaves unbound.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Leaving id unbound lets SQLite number a new row itself.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String ident = entity.getIdent();
        if (ident != null) {
            stmt.bindString(3, ident);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SettingEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at the position where this entity's columns begin in the
        // cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SettingEntity readEntity(Cursor cursor, int offset) {
        SettingEntity entity = new SettingEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SettingEntity entity, int offset) {
        // Each column is null-checked since none is NOT NULL; getLong and getString are only used
        // on a column that holds a value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SettingEntity entity, long rowId) {
        // The returned row id equals _id for an INTEGER PRIMARY KEY, so the entity now carries its
        // new key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SettingEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SettingEntity entity) {
        // Throws on a null entity, whereas getKey returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
