/*
 * Persists NewsListEntity objects in the SQLite table NEWS_LIST_ENTITY through greenDAO's
 * AbstractDao, keyed by the string id. The schema helpers create and drop the table. The two
 * bindValues overloads write an entity's thirteen fields into statement parameters, and readKey
 * and the readEntity pair rebuild keys and entities from cursor rows. coverImages is the one field
 * not stored as it is: coverImagesConverter turns the list into a single TEXT value on write and
 * back into a list on read. Every method depends on the column order fixed by the Property
 * ordinals.
 */
package com.dralenix.android.xinmeng.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralenix.android.xinmeng.api.entity.NewsListEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class NewsListEntityDao extends AbstractDao<NewsListEntity, String> {

    /**
     * This uppercase table name is repeated literally in createTable and dropTable, so a rename
     * must touch all three.
     */
    public static final String TABLENAME = "NEWS_LIST_ENTITY";

    /**
     * Properties of entity NewsListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fifth argument is the real column name used in queries; all columns are uppercase
         * snake case except id, which stays lowercase.
         */
        public final static Property Pubtime = new Property(0, String.class, "pubtime", false, "PUBTIME");
        /**
         * collectionTime is the only primitive property, so it is the only NOT NULL column besides
         * id, and it is bound with bindLong.
         */
        public final static Property CollectionTime = new Property(1, long.class, "collectionTime", false, "COLLECTION_TIME");
        public final static Property LinkCornerUrl = new Property(2, String.class, "linkCornerUrl", false, "LINK_CORNER_URL");
        public final static Property ReadContent = new Property(3, String.class, "readContent", false, "READ_CONTENT");
        public final static Property CoverStyle = new Property(4, String.class, "coverStyle", false, "COVER_STYLE");
        /**
         * The primary key sits in the middle at ordinal 5, so it binds to parameter 6 and readKey
         * reads cursor column offset + 5.
         */
        public final static Property Id = new Property(5, String.class, "id", true, "id");
        public final static Property Source = new Property(6, String.class, "source", false, "SOURCE");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property LinkCornerName = new Property(8, String.class, "linkCornerName", false, "LINK_CORNER_NAME");
        public final static Property NewsType = new Property(9, String.class, "newsType", false, "NEWS_TYPE");
        public final static Property Spaddress = new Property(10, String.class, "spaddress", false, "SPADDRESS");
        public final static Property ContentNoTag = new Property(11, String.class, "contentNoTag", false, "CONTENT_NO_TAG");
        /**
         * The entity holds a List<String>, but the Property type is String because the converter
         * stores the list as TEXT.
         */
        public final static Property CoverImages = new Property(12, String.class, "coverImages", false, "COVER_IMAGES");
    }

    /**
     * Both bindValues overloads and both readEntity methods share this one converter. The text it
     * writes must be what it reads back, or coverImages will not survive a round trip.
     */
    private final StringConverter coverImagesConverter = new StringConverter();

    public NewsListEntityDao(DaoConfig config) {
        super(config);
    }

    public NewsListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, creating a table that already exists fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Among the text columns only id forbids NULL, so an entity whose id is null cannot be
        // inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_LIST_ENTITY\" (" +
                "\"PUBTIME\" TEXT," + // 0: pubtime
                "\"COLLECTION_TIME\" INTEGER NOT NULL ," + // 1: collectionTime
                "\"LINK_CORNER_URL\" TEXT," + // 2: linkCornerUrl
                "\"READ_CONTENT\" TEXT," + // 3: readContent
                "\"COVER_STYLE\" TEXT," + // 4: coverStyle
                "\"id\" TEXT PRIMARY KEY NOT NULL ," + // 5: id
                "\"SOURCE\" TEXT," + // 6: source
                "\"TITLE\" TEXT," + // 7: title
                "\"LINK_CORNER_NAME\" TEXT," + // 8: linkCornerName
                "\"NEWS_TYPE\" TEXT," + // 9: newsType
                "\"SPADDRESS\" TEXT," + // 10: spaddress
                "\"CONTENT_NO_TAG\" TEXT," + // 11: contentNoTag
                "\"COVER_IMAGES\" TEXT);"); // 12: coverImages
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsListEntity entity) {
        // Null fields are skipped rather than bound, so without clearing, a reused statement would
        // keep the previous entity's value for that parameter instead of NULL.
        stmt.clearBindings();
 
        String pubtime = entity.getPubtime();
        if (pubtime != null) {
            stmt.bindString(1, pubtime);
        }
        // Bound unconditionally, because a primitive long cannot be null and the column is NOT
        // NULL.
        stmt.bindLong(2, entity.getCollectionTime());
 
        String linkCornerUrl = entity.getLinkCornerUrl();
        if (linkCornerUrl != null) {
            stmt.bindString(3, linkCornerUrl);
        }
 
        String readContent = entity.getReadContent();
        if (readContent != null) {
            stmt.bindString(4, readContent);
        }
 
        String coverStyle = entity.getCoverStyle();
        if (coverStyle != null) {
            stmt.bindString(5, coverStyle);
        }
 
        // The key is bound at parameter 6 because id has ordinal 5.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(6, id);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(7, source);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String linkCornerName = entity.getLinkCornerName();
        if (linkCornerName != null) {
            stmt.bindString(9, linkCornerName);
        }
 
        String newsType = entity.getNewsType();
        if (newsType != null) {
            stmt.bindString(10, newsType);
        }
 
        String spaddress = entity.getSpaddress();
        if (spaddress != null) {
            stmt.bindString(11, spaddress);
        }
 
        String contentNoTag = entity.getContentNoTag();
        if (contentNoTag != null) {
            stmt.bindString(12, contentNoTag);
        }
 
        // A null list is left unbound and stored as NULL. A non-null list, even an empty one, goes
        // through the converter and is stored as its text.
        List<String> coverImages = entity.getCoverImages();
        if (coverImages != null) {
            stmt.bindString(13, coverImagesConverter.convertToDatabaseValue(coverImages));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; the indices
     * and null handling must stay identical in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsListEntity entity) {
        stmt.clearBindings();
 
        String pubtime = entity.getPubtime();
        if (pubtime != null) {
            stmt.bindString(1, pubtime);
        }
        stmt.bindLong(2, entity.getCollectionTime());
 
        String linkCornerUrl = entity.getLinkCornerUrl();
        if (linkCornerUrl != null) {
            stmt.bindString(3, linkCornerUrl);
        }
 
        String readContent = entity.getReadContent();
        if (readContent != null) {
            stmt.bindString(4, readContent);
        }
 
        String coverStyle = entity.getCoverStyle();
        if (coverStyle != null) {
            stmt.bindString(5, coverStyle);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(6, id);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(7, source);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }
 
        String linkCornerName = entity.getLinkCornerName();
        if (linkCornerName != null) {
            stmt.bindString(9, linkCornerName);
        }
 
        String newsType = entity.getNewsType();
        if (newsType != null) {
            stmt.bindString(10, newsType);
        }
 
        String spaddress = entity.getSpaddress();
        if (spaddress != null) {
            stmt.bindString(11, spaddress);
        }
 
        String contentNoTag = entity.getContentNoTag();
        if (contentNoTag != null) {
            stmt.bindString(12, contentNoTag);
        }
 
        List<String> coverImages = entity.getCoverImages();
        if (coverImages != null) {
            stmt.bindString(13, coverImagesConverter.convertToDatabaseValue(coverImages));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // With offset 0 this is the sixth column, matching parameter 6 in bindValues.
        return cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
    }    

    /** @inheritdoc */
    @Override
    public NewsListEntity readEntity(Cursor cursor, int offset) {
        // Fields are passed to the constructor in ordinal order, and SQL NULL text becomes null.
        // coverImages goes through the converter only when its column is not NULL, so the
        // converter is never handed a null string.
        NewsListEntity entity = new NewsListEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pubtime
            cursor.getLong(offset + 1), // collectionTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // linkCornerUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // readContent
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // coverStyle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // source
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // linkCornerName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // newsType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // spaddress
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // contentNoTag
            cursor.isNull(offset + 12) ? null : coverImagesConverter.convertToEntityProperty(cursor.getString(offset + 12)) // coverImages
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewsListEntity entity, int offset) {
        // Overwrites every field of an existing instance, with the same positions and conversions
        // as the constructor-based readEntity.
        entity.setPubtime(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCollectionTime(cursor.getLong(offset + 1));
        entity.setLinkCornerUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReadContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCoverStyle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSource(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLinkCornerName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNewsType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSpaddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setContentNoTag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A NULL column gives a null list, not an empty one, mirroring how bindValues leaves a
        // null list unbound.
        entity.setCoverImages(cursor.isNull(offset + 12) ? null : coverImagesConverter.convertToEntityProperty(cursor.getString(offset + 12)));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(NewsListEntity entity, long rowId) {
        // The key is the entity's own string id, so the SQLite row id from the insert is not used.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(NewsListEntity entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NewsListEntity entity) {
        // This requires a non-null entity and reports whether its id has been set.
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
