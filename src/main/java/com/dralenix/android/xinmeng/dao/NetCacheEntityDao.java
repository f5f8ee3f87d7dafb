/*
 * Converts between NetCacheEntity objects and NET_CACHE_ENTITY rows for greenDAO's AbstractDao.
 * Unlike the id-keyed tables, the key here is the url string the caller sets, so nothing is
 * generated on insert and updateKeyAfterInsert only hands the url back. Parameters and cursor
 * columns follow the Properties order url, time, json.
 */
package com.dralenix.android.xinmeng.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenix.android.xinmeng.api.entity.NetCacheEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps NetCacheEntity to NET_CACHE_ENTITY. The url is the primary key, so a response saved again replaces the old one.
 */
public class NetCacheEntityDao extends AbstractDao<NetCacheEntity, String> {

    public static final String TABLENAME = "NET_CACHE_ENTITY";

    /**
     * Properties of entity NetCacheEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Url = new Property(0, String.class, "url", true, "URL");
        /**
         * time is a primitive long, so it maps to a NOT NULL column and an entity that never set
         * it is stored as 0.
         */
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Json = new Property(2, String.class, "json", false, "JSON");
    }


    public NetCacheEntityDao(DaoConfig config) {
        super(config);
    }

    public NetCacheEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because URL is the primary key, a plain insert of a url already present fails with a
        // constraint error, so replacing a row needs insertOrReplace or an update. ifNotExists
        // true turns this into CREATE TABLE IF NOT EXISTS.
        db.execSQL("CREATE TABLE " + constraint + "\"NET_CACHE_ENTITY\" (" + //
                "\"URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: url
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"JSON\" TEXT);"); // 2: json
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NET_CACHE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NetCacheEntity entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's values into
        // parameters skipped below.
        stmt.clearBindings();
        String url = entity.getUrl();
        if (url != null) {
            // A null url leaves parameter 1 as SQL NULL, which the NOT NULL key column rejects on
            // insert.
            stmt.bindString(1, url);
        }

        stmt.bindLong(2, entity.getTime());

        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(3, json);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NetCacheEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; the key is read as text and
        // is null only for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public NetCacheEntity readEntity(Cursor cursor, int offset) {
        NetCacheEntity entity = new NetCacheEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NetCacheEntity entity, int offset) {
        entity.setUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // No null check is made here since TIME is declared NOT NULL.
        entity.setTime(cursor.getLong(offset + 1));
        entity.setJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(NetCacheEntity entity, long rowId) {
        // rowId is SQLite's hidden rowid, not the key, so it is ignored and the entity's own url
        // is returned unchanged.
        return entity.getUrl();
    }

    @Override
    public String getKey(NetCacheEntity entity) {
        if (entity != null) {
            return entity.getUrl();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NetCacheEntity entity) {
        return entity.getUrl() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
