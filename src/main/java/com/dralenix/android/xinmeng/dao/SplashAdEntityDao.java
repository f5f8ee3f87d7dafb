/*
 * Converts between SplashAdEntity objects and SPLASH_AD_ENTITY rows for greenDAO's AbstractDao.
 * Statement parameters and cursor columns share the Properties order id, type, androidImg; each
 * field is nullable, bound only when set and read as null from a NULL column. The id SQLite
 * generates on insert is copied back into the entity so it can be updated or deleted later.
 */
package com.dralenix.android.xinmeng.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenix.android.xinmeng.api.entity.SplashAdEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps SplashAdEntity to SPLASH_AD_ENTITY. The splash adverts the server sent last.
 */
public class SplashAdEntityDao extends AbstractDao<SplashAdEntity, Long> {

    public static final String TABLENAME = "SPLASH_AD_ENTITY";

    /**
     * Properties of entity SplashAdEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        /**
         * The Java name androidImg and the column ANDROID_IMG differ; queries built from this
         * Property use the column name.
         */
        public final static Property AndroidImg = new Property(2, String.class, "androidImg", false, "ANDROID_IMG");
    }


    public SplashAdEntityDao(DaoConfig config) {
        super(config);
    }

    public SplashAdEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists false, running this on a database that already has the table makes
        // execSQL fail; with true it does nothing there.
        db.execSQL("CREATE TABLE " + constraint + "\"SPLASH_AD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"ANDROID_IMG\" TEXT);"); // 2: androidImg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent fails instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPLASH_AD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SplashAdEntity entity) {
        // Clearing first keeps a reused statement from holding the previous entity's type or image
        // when this one leaves them unbound as null.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String androidImg = entity.getAndroidImg();
        if (androidImg != null) {
            stmt.bindString(3, androidImg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SplashAdEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset, the position where this entity's columns begin in the cursor; a
        // NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SplashAdEntity readEntity(Cursor cursor, int offset) {
        SplashAdEntity entity = new SplashAdEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SplashAdEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAndroidImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(SplashAdEntity entity, long rowId) {
        // rowId is the _id SQLite gave the new row, since _id is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SplashAdEntity entity) {
        // A null entity yields a null key instead of throwing, unlike hasKey.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SplashAdEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
