/*
 * Maps AppStyleEntity to a 40-column SQLite table for greenDAO. Properties gives each field its
 * column index and name, createTable and dropTable manage the table, and the bind and read methods
 * move values between the entity and a statement or cursor. Every index follows one rule: a
 * field's Property ordinal is its cursor column relative to offset, and the ordinal plus one is
 * its statement bind position. For example, Skin has ordinal 2, so it is bound at 3 and read from
 * offset + 2. The key is the nullable Long id. A null id lets SQLite choose the row id on insert,
 * and updateKeyAfterInsert copies that id back into the entity.
 */
package com.dralenix.android.xinmeng.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenix.android.xinmeng.api.entity.AppStyleEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps AppStyleEntity to APP_STYLE_ENTITY. One row: the style the app was last configured with.
 */
public class AppStyleEntityDao extends AbstractDao<AppStyleEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which repeat it as a literal.
     */
    public static final String TABLENAME = "APP_STYLE_ENTITY";

    /**
     * Properties of entity AppStyleEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary key: a nullable Long stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int fields map to INTEGER NOT NULL columns, and String fields map to nullable TEXT
         * columns. Each entry's ordinal must equal its position in createTable and readEntity.
         */
        public final static Property Style = new Property(1, int.class, "style", false, "STYLE");
        public final static Property Skin = new Property(2, String.class, "skin", false, "SKIN");
        public final static Property Thumbnail = new Property(3, int.class, "thumbnail", false, "THUMBNAIL");
        public final static Property ListStyle = new Property(4, int.class, "listStyle", false, "LIST_STYLE");
        public final static Property VideoStyle = new Property(5, int.class, "videoStyle", false, "VIDEO_STYLE");
        public final static Property Carousel = new Property(6, int.class, "carousel", false, "CAROUSEL");
        public final static Property Bottom = new Property(7, int.class, "bottom", false, "BOTTOM");
        public final static Property SearchIcon = new Property(8, String.class, "searchIcon", false, "SEARCH_ICON");
        public final static Property SearchColor = new Property(9, String.class, "searchColor", false, "SEARCH_COLOR");
        public final static Property SettingIcon = new Property(10, String.class, "settingIcon", false, "SETTING_ICON");
        public final static Property SettingSelectIcon = new Property(11, String.class, "settingSelectIcon", false, "SETTING_SELECT_ICON");
        public final static Property InterestingIcon = new Property(12, String.class, "interestingIcon", false, "INTERESTING_ICON");
        public final static Property TopBackground = new Property(13, String.class, "topBackground", false, "TOP_BACKGROUND");
        public final static Property BottomBackground = new Property(14, String.class, "bottomBackground", false, "BOTTOM_BACKGROUND");
        /**
         * Ordinals 15 to 39 form five groups of five per-column fields: name, text, icon, selected
         * icon and link, each numbered 1 to 5.
         */
        public final static Property Column1 = new Property(15, String.class, "column1", false, "COLUMN1");
        public final static Property Column2 = new Property(16, String.class, "column2", false, "COLUMN2");
        public final static Property Column3 = new Property(17, String.class, "column3", false, "COLUMN3");
        public final static Property Column4 = new Property(18, String.class, "column4", false, "COLUMN4");
        public final static Property Column5 = new Property(19, String.class, "column5", false, "COLUMN5");
        public final static Property ColumnText1 = new Property(20, String.class, "columnText1", false, "COLUMN_TEXT1");
        public final static Property ColumnText2 = new Property(21, String.class, "columnText2", false, "COLUMN_TEXT2");
        public final static Property ColumnText3 = new Property(22, String.class, "columnText3", false, "COLUMN_TEXT3");
        public final static Property ColumnText4 = new Property(23, String.class, "columnText4", false, "COLUMN_TEXT4");
        public final static Property ColumnText5 = new Property(24, String.class, "columnText5", false, "COLUMN_TEXT5");
        public final static Property ColumnIcon1 = new Property(25, String.class, "columnIcon1", false, "COLUMN_ICON1");
        public final static Property ColumnIcon2 = new Property(26, String.class, "columnIcon2", false, "COLUMN_ICON2");
        public final static Property ColumnIcon3 = new Property(27, String.class, "columnIcon3", false, "COLUMN_ICON3");
        public final static Property ColumnIcon4 = new Property(28, String.class, "columnIcon4", false, "COLUMN_ICON4");
        public final static Property ColumnIcon5 = new Property(29, String.class, "columnIcon5", false, "COLUMN_ICON5");
        public final static Property ColumnSelectIcon1 = new Property(30, String.class, "columnSelectIcon1", false, "COLUMN_SELECT_ICON1");
        public final static Property ColumnSelectIcon2 = new Property(31, String.class, "columnSelectIcon2", false, "COLUMN_SELECT_ICON2");
        public final static Property ColumnSelectIcon3 = new Property(32, String.class, "columnSelectIcon3", false, "COLUMN_SELECT_ICON3");
        public final static Property ColumnSelectIcon4 = new Property(33, String.class, "columnSelectIcon4", false, "COLUMN_SELECT_ICON4");
        public final static Property ColumnSelectIcon5 = new Property(34, String.class, "columnSelectIcon5", false, "COLUMN_SELECT_ICON5");
        public final static Property ColumnLinkUrl1 = new Property(35, String.class, "columnLinkUrl1", false, "COLUMN_LINK_URL1");
        public final static Property ColumnLinkUrl2 = new Property(36, String.class, "columnLinkUrl2", false, "COLUMN_LINK_URL2");
        public final static Property ColumnLinkUrl3 = new Property(37, String.class, "columnLinkUrl3", false, "COLUMN_LINK_URL3");
        public final static Property ColumnLinkUrl4 = new Property(38, String.class, "columnLinkUrl4", false, "COLUMN_LINK_URL4");
        public final static Property ColumnLinkUrl5 = new Property(39, String.class, "columnLinkUrl5", false, "COLUMN_LINK_URL5");
    }


    /**
     * Builds the DAO from its config alone, without a session.
     */
    public AppStyleEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO with a DaoSession as well, which is handed to the base class together with
     * the config.
     */
    public AppStyleEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists is skipped instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_STYLE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STYLE\" INTEGER NOT NULL ," + // 1: style
                "\"SKIN\" TEXT," + // 2: skin
                "\"THUMBNAIL\" INTEGER NOT NULL ," + // 3: thumbnail
                "\"LIST_STYLE\" INTEGER NOT NULL ," + // 4: listStyle
                "\"VIDEO_STYLE\" INTEGER NOT NULL ," + // 5: videoStyle
                "\"CAROUSEL\" INTEGER NOT NULL ," + // 6: carousel
                "\"BOTTOM\" INTEGER NOT NULL ," + // 7: bottom
                "\"SEARCH_ICON\" TEXT," + // 8: searchIcon
                "\"SEARCH_COLOR\" TEXT," + // 9: searchColor
                "\"SETTING_ICON\" TEXT," + // 10: settingIcon
                "\"SETTING_SELECT_ICON\" TEXT," + // 11: settingSelectIcon
                "\"INTERESTING_ICON\" TEXT," + // 12: interestingIcon
                "\"TOP_BACKGROUND\" TEXT," + // 13: topBackground
                "\"BOTTOM_BACKGROUND\" TEXT," + // 14: bottomBackground
                "\"COLUMN1\" TEXT," + // 15: column1
                "\"COLUMN2\" TEXT," + // 16: column2
                "\"COLUMN3\" TEXT," + // 17: column3
                "\"COLUMN4\" TEXT," + // 18: column4
                "\"COLUMN5\" TEXT," + // 19: column5
                "\"COLUMN_TEXT1\" TEXT," + // 20: columnText1
                "\"COLUMN_TEXT2\" TEXT," + // 21: columnText2
                "\"COLUMN_TEXT3\" TEXT," + // 22: columnText3
                "\"COLUMN_TEXT4\" TEXT," + // 23: columnText4
                "\"COLUMN_TEXT5\" TEXT," + // 24: columnText5
                "\"COLUMN_ICON1\" TEXT," + // 25: columnIcon1
                "\"COLUMN_ICON2\" TEXT," + // 26: columnIcon2
                "\"COLUMN_ICON3\" TEXT," + // 27: columnIcon3
                "\"COLUMN_ICON4\" TEXT," + // 28: columnIcon4
                "\"COLUMN_ICON5\" TEXT," + // 29: columnIcon5
                "\"COLUMN_SELECT_ICON1\" TEXT," + // 30: columnSelectIcon1
                "\"COLUMN_SELECT_ICON2\" TEXT," + // 31: columnSelectIcon2
                "\"COLUMN_SELECT_ICON3\" TEXT," + // 32: columnSelectIcon3
                "\"COLUMN_SELECT_ICON4\" TEXT," + // 33: columnSelectIcon4
                "\"COLUMN_SELECT_ICON5\" TEXT," + // 34: columnSelectIcon5
                "\"COLUMN_LINK_URL1\" TEXT," + // 35: columnLinkUrl1
                "\"COLUMN_LINK_URL2\" TEXT," + // 36: columnLinkUrl2
                "\"COLUMN_LINK_URL3\" TEXT," + // 37: columnLinkUrl3
                "\"COLUMN_LINK_URL4\" TEXT," + // 38: columnLinkUrl4
                "\"COLUMN_LINK_URL5\" TEXT);"); // 39: columnLinkUrl5
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_STYLE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppStyleEntity entity) {
        // The statement is reused across entities, and null fields below are skipped rather than
        // bound. Clearing first makes each skipped position NULL instead of a value left over from
        // the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so the AUTOINCREMENT primary key receives a new row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // int fields are bound unconditionally, since they cannot be null and their columns are
        // NOT NULL.
        stmt.bindLong(2, entity.getStyle());

        // From here on, each String field is bound only when it is non-null, at its ordinal plus
        // one.
        String skin = entity.getSkin();
        if (skin != null) {
            stmt.bindString(3, skin);
        }

        stmt.bindLong(4, entity.getThumbnail());

        stmt.bindLong(5, entity.getListStyle());

        stmt.bindLong(6, entity.getVideoStyle());

        stmt.bindLong(7, entity.getCarousel());

        stmt.bindLong(8, entity.getBottom());

        String searchIcon = entity.getSearchIcon();
        if (searchIcon != null) {
            stmt.bindString(9, searchIcon);
        }

        String searchColor = entity.getSearchColor();
        if (searchColor != null) {
            stmt.bindString(10, searchColor);
        }

        String settingIcon = entity.getSettingIcon();
        if (settingIcon != null) {
            stmt.bindString(11, settingIcon);
        }

        String settingSelectIcon = entity.getSettingSelectIcon();
        if (settingSelectIcon != null) {
            stmt.bindString(12, settingSelectIcon);
        }

        String interestingIcon = entity.getInterestingIcon();
        if (interestingIcon != null) {
            stmt.bindString(13, interestingIcon);
        }

        String topBackground = entity.getTopBackground();
        if (topBackground != null) {
            stmt.bindString(14, topBackground);
        }

        String bottomBackground = entity.getBottomBackground();
        if (bottomBackground != null) {
            stmt.bindString(15, bottomBackground);
        }

        // The column groups bind at positions 16 to 40: column1 to column5 at 16 to 20, then text
        // at 21 to 25, icon at 26 to 30, selected icon at 31 to 35 and link at 36 to 40.
        String column1 = entity.getColumn1();
        if (column1 != null) {
            stmt.bindString(16, column1);
        }

        String column2 = entity.getColumn2();
        if (column2 != null) {
            stmt.bindString(17, column2);
        }

        String column3 = entity.getColumn3();
        if (column3 != null) {
            stmt.bindString(18, column3);
        }

        String column4 = entity.getColumn4();
        if (column4 != null) {
            stmt.bindString(19, column4);
        }

        String column5 = entity.getColumn5();
        if (column5 != null) {
            stmt.bindString(20, column5);
        }

        String columnText1 = entity.getColumnText1();
        if (columnText1 != null) {
            stmt.bindString(21, columnText1);
        }

        String columnText2 = entity.getColumnText2();
        if (columnText2 != null) {
            stmt.bindString(22, columnText2);
        }

        String columnText3 = entity.getColumnText3();
        if (columnText3 != null) {
            stmt.bindString(23, columnText3);
        }

        String columnText4 = entity.getColumnText4();
        if (columnText4 != null) {
            stmt.bindString(24, columnText4);
        }

        String columnText5 = entity.getColumnText5();
        if (columnText5 != null) {
            stmt.bindString(25, columnText5);
        }

        String columnIcon1 = entity.getColumnIcon1();
        if (columnIcon1 != null) {
            stmt.bindString(26, columnIcon1);
        }

        String columnIcon2 = entity.getColumnIcon2();
        if (columnIcon2 != null) {
            stmt.bindString(27, columnIcon2);
        }

        String columnIcon3 = entity.getColumnIcon3();
        if (columnIcon3 != null) {
            stmt.bindString(28, columnIcon3);
        }

        String columnIcon4 = entity.getColumnIcon4();
        if (columnIcon4 != null) {
            stmt.bindString(29, columnIcon4);
        }

        String columnIcon5 = entity.getColumnIcon5();
        if (columnIcon5 != null) {
            stmt.bindString(30, columnIcon5);
        }

        String columnSelectIcon1 = entity.getColumnSelectIcon1();
        if (columnSelectIcon1 != null) {
            stmt.bindString(31, columnSelectIcon1);
        }

        String columnSelectIcon2 = entity.getColumnSelectIcon2();
        if (columnSelectIcon2 != null) {
            stmt.bindString(32, columnSelectIcon2);
        }

        String columnSelectIcon3 = entity.getColumnSelectIcon3();
        if (columnSelectIcon3 != null) {
            stmt.bindString(33, columnSelectIcon3);
        }

        String columnSelectIcon4 = entity.getColumnSelectIcon4();
        if (columnSelectIcon4 != null) {
            stmt.bindString(34, columnSelectIcon4);
        }

        String columnSelectIcon5 = entity.getColumnSelectIcon5();
        if (columnSelectIcon5 != null) {
            stmt.bindString(35, columnSelectIcon5);
        }

        String columnLinkUrl1 = entity.getColumnLinkUrl1();
        if (columnLinkUrl1 != null) {
            stmt.bindString(36, columnLinkUrl1);
        }

        String columnLinkUrl2 = entity.getColumnLinkUrl2();
        if (columnLinkUrl2 != null) {
            stmt.bindString(37, columnLinkUrl2);
        }

        String columnLinkUrl3 = entity.getColumnLinkUrl3();
        if (columnLinkUrl3 != null) {
            stmt.bindString(38, columnLinkUrl3);
        }

        String columnLinkUrl4 = entity.getColumnLinkUrl4();
        if (columnLinkUrl4 != null) {
            stmt.bindString(39, columnLinkUrl4);
        }

        // The last bind position, 40, equals the table's column count, so every column ends up
        // with either a value or NULL.
        String columnLinkUrl5 = entity.getColumnLinkUrl5();
        if (columnLinkUrl5 != null) {
            stmt.bindString(40, columnLinkUrl5);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppStyleEntity entity) {
        // Wraps the Android statement so that both overloads share the single binding routine
        // above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. The id is the first of
        // them, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AppStyleEntity readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the three-argument overload, so the column
        // reading lives in one place.
        AppStyleEntity entity = new AppStyleEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppStyleEntity entity, int offset) {
        // Columns are read at offset plus ordinal. With offset 0 that covers columns 0 to 39; with
        // offset 10 in a wider row, it covers columns 10 to 49.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // int columns are read without a null check because the table declares them NOT NULL. TEXT
        // columns check isNull first, so a stored NULL becomes null.
        entity.setStyle(cursor.getInt(offset + 1));
        entity.setSkin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumbnail(cursor.getInt(offset + 3));
        entity.setListStyle(cursor.getInt(offset + 4));
        entity.setVideoStyle(cursor.getInt(offset + 5));
        entity.setCarousel(cursor.getInt(offset + 6));
        entity.setBottom(cursor.getInt(offset + 7));
        entity.setSearchIcon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSearchColor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSettingIcon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSettingSelectIcon(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInterestingIcon(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTopBackground(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBottomBackground(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // These reads use the same order as the bind positions, each one lower: column1 is bound
        // at 16 and read at offset + 15.
        entity.setColumn1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setColumn2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setColumn3(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setColumn4(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setColumn5(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setColumnText1(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setColumnText2(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setColumnText3(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setColumnText4(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setColumnText5(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setColumnIcon1(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setColumnIcon2(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setColumnIcon3(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setColumnIcon4(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setColumnIcon5(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setColumnSelectIcon1(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setColumnSelectIcon2(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setColumnSelectIcon3(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setColumnSelectIcon4(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setColumnSelectIcon5(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setColumnLinkUrl1(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setColumnLinkUrl2(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setColumnLinkUrl3(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setColumnLinkUrl4(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        // Ordinal 39 is the last column, matching the 40 columns that createTable defines.
        entity.setColumnLinkUrl5(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppStyleEntity entity, long rowId) {
        // Writes the row id that SQLite assigned back into the entity, so a later update or delete
        // of the same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppStyleEntity entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppStyleEntity entity) {
        // Unlike getKey, this expects a non-null entity. An entity with no id counts as not yet
        // stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this table in place.
        return true;
    }

}
