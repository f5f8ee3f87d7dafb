/*
 * Defines the greenDAO schema, version 5, for ten entity tables. createAllTables and dropAllTables
 * call the matching static table methods on each DAO class, and the constructor registers the same
 * classes so that newSession can build a DaoSession from the resulting daoConfigMap. OpenHelper
 * creates the tables when a database is first created. DevOpenHelper handles any version change by
 * dropping and recreating every table, which discards all stored rows.
 */
package com.dralenix.android.xinmeng.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 5): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and OpenHelper. Raising it, for example from 5 to 6, makes an
     * existing database go through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 5;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new entity must be added to this list, to dropAllTables, to the constructor's
        // registrations and to DaoSession.
        AppStyleEntityDao.createTable(db, ifNotExists);
        LanguageEntityDao.createTable(db, ifNotExists);
        NetCacheEntityDao.createTable(db, ifNotExists);
        NetColumnEntityDao.createTable(db, ifNotExists);
        NewsListEntityDao.createTable(db, ifNotExists);
        ReadHistoryEntityDao.createTable(db, ifNotExists);
        SettingEntityDao.createTable(db, ifNotExists);
        ShareInfoEntityDao.createTable(db, ifNotExists);
        SplashAdEntityDao.createTable(db, ifNotExists);
        UserColumnEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppStyleEntityDao.dropTable(db, ifExists);
        LanguageEntityDao.dropTable(db, ifExists);
        NetCacheEntityDao.dropTable(db, ifExists);
        NetColumnEntityDao.dropTable(db, ifExists);
        NewsListEntityDao.dropTable(db, ifExists);
        ReadHistoryEntityDao.dropTable(db, ifExists);
        SettingEntityDao.dropTable(db, ifExists);
        ShareInfoEntityDao.dropTable(db, ifExists);
        SplashAdEntityDao.dropTable(db, ifExists);
        UserColumnEntityDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Chains DevOpenHelper, a writable database, a DaoMaster and a Session-scoped DaoSession
        // in one call.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw SQLiteDatabase in greenDAO's StandardDatabase and delegates to the Database
        // constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap. DaoSession looks up each class
        // there, so an unregistered class would break session creation.
        registerDaoClass(AppStyleEntityDao.class);
        registerDaoClass(LanguageEntityDao.class);
        registerDaoClass(NetCacheEntityDao.class);
        registerDaoClass(NetColumnEntityDao.class);
        registerDaoClass(NewsListEntityDao.class);
        registerDaoClass(ReadHistoryEntityDao.class);
        registerDaoClass(SettingEntityDao.class);
        registerDaoClass(ShareInfoEntityDao.class);
        registerDaoClass(SplashAdEntityDao.class);
        registerDaoClass(UserColumnEntityDao.class);
    }

    public DaoSession newSession() {
        // Uses the Session identity scope; the overload below lets the caller choose another scope
        // type.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only on a newly created database.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops every table whatever the old and new versions are, then recreates them through
            // onCreate, so all stored rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
