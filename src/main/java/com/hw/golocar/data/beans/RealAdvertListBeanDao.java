/*
 * Maps RealAdvertListBean to table REAL_ADVERT_LIST_BEAN for greenDAO, with five columns: the key
 * "_id" and four text columns. Properties lists the columns in table order, and createTable and
 * dropTable hold the schema. The bindValues pair copies an entity into a statement, and the
 * readEntity pair and readKey copy a cursor row back. Adding or moving a column means changing the
 * Properties position, the CREATE TABLE text, both bindValues, both readEntity and the entity
 * constructor together.
 */
package com.hw.golocar.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REAL_ADVERT_LIST_BEAN", in the shape greenDAO generates.
 */
public class RealAdvertListBeanDao extends AbstractDao<RealAdvertListBean, Long> {

    public static final String TABLENAME = "REAL_ADVERT_LIST_BEAN";

    public static class Properties {
        /**
         * Positions 0 to 4 follow the CREATE TABLE order; space, title, image and link are all
         * nullable text.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Space = new Property(1, String.class, "space", false, "SPACE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        public final static Property Link = new Property(4, String.class, "link", false, "LINK");
    }

    public RealAdvertListBeanDao(DaoConfig config) {
        super(config);
    }

    public RealAdvertListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false it fails in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REAL_ADVERT_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"SPACE\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"IMAGE\" TEXT," +
                "\"LINK\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REAL_ADVERT_LIST_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RealAdvertListBean entity) {
        // Clearing first matters because each null field below is skipped, leaving its parameter
        // NULL instead of the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // Statement parameters count from 1 while Property positions count from 0, so the column
        // at position n binds at n + 1: link, position 4, binds at 5.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String space = entity.getSpace();
        if (space != null) {
            stmt.bindString(2, space);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(5, link);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RealAdvertListBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String space = entity.getSpace();
        if (space != null) {
            stmt.bindString(2, space);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(5, link);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RealAdvertListBean readEntity(Cursor cursor, int offset) {
        // offset shifts every column read; with offset 2, id is read from cursor column 2 and link
        // from column 6.
        return new RealAdvertListBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, RealAdvertListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSpace(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLink(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(RealAdvertListBean entity, long rowId) {
        // "_id" is an INTEGER PRIMARY KEY, so the SQLite row id is the key; storing it keeps the
        // entity addressable for update and delete.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RealAdvertListBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RealAdvertListBean entity) {
        // greenDAO's save uses this to choose between update (key present) and insert (key null).
        return entity.getId() != null;
    }

    /**
     * Returning true lets update and refresh calls run for this entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
