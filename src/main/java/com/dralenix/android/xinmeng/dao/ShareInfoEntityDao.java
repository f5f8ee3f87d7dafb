/*
 * Converts between ShareInfoEntity objects and SHARE_INFO_ENTITY rows for greenDAO's AbstractDao.
 * Besides the nullable id, name and ident it stores two primitive fields, status and sort, which
 * are always bound and read without null checks. Parameters and cursor columns follow the
 * Properties order; ids come from SQLite on insert and are copied back into the entity.
 */
package com.dralenix.android.xinmeng.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenix.android.xinmeng.api.entity.ShareInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ShareInfoEntity to SHARE_INFO_ENTITY. The share platforms the server sent last; picId is no column.
 */
public class ShareInfoEntityDao extends AbstractDao<ShareInfoEntity, Long> {

    public static final String TABLENAME = "SHARE_INFO_ENTITY";

    /**
     * Properties of entity ShareInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Ident = new Property(2, String.class, "ident", false, "IDENT");
        /**
         * boolean and int are primitives, so these two map to NOT NULL INTEGER columns.
         */
        public final static Property Status = new Property(3, boolean.class, "status", false, "STATUS");
        public final static Property Sort = new Property(4, int.class, "sort", false, "SORT");
    }


    public ShareInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public ShareInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite has no boolean type, so STATUS holds 1 or 0 in an INTEGER column; both primitive
        // columns are NOT NULL. ifNotExists true makes the statement CREATE TABLE IF NOT EXISTS.
        db.execSQL("CREATE TABLE " + constraint + "\"SHARE_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"IDENT\" TEXT," + // 2: ident
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"SORT\" INTEGER NOT NULL);"); // 4: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHARE_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShareInfoEntity entity) {
        // Clearing first stops a reused statement from keeping the previous entity's name or ident
        // when this one leaves them unbound.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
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

        // true is stored as 1 and false as 0.
        stmt.bindLong(4, entity.isStatus() ? 1L : 0L);

        // getSort returns an int, which widens to long without loss, e.g. 3 is bound as 3L.
        stmt.bindLong(5, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShareInfoEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShareInfoEntity readEntity(Cursor cursor, int offset) {
        ShareInfoEntity entity = new ShareInfoEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShareInfoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any nonzero value reads as true, so 1 gives true and 0 gives false; no null check is
        // done because the column is NOT NULL.
        entity.setStatus(cursor.getShort(offset + 3) != 0);
        entity.setSort(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShareInfoEntity entity, long rowId) {
        // The new row id is the _id for an INTEGER PRIMARY KEY, so the entity can now be updated
        // or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShareInfoEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShareInfoEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class pass the new row id to updateKeyAfterInsert after an insert.
        return true;
    }

}
