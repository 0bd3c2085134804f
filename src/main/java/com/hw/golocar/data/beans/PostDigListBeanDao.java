/*
 * Maps PostDigListBean to table POST_DIG_LIST_BEAN for greenDAO. Properties gives the column
 * order, and createTable and dropTable carry the schema. The bindValues pair writes an entity into
 * an insert or update statement, while readEntity and readKey read it back from a cursor row.
 * Column positions must agree in all of them: id is column 0 and bound as parameter 1, user_id is
 * column 1 and parameter 2.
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
 * DAO for table "POST_DIG_LIST_BEAN", in the shape greenDAO generates.
 */
public class PostDigListBeanDao extends AbstractDao<PostDigListBean, Long> {

    public static final String TABLENAME = "POST_DIG_LIST_BEAN";

    public static class Properties {
        /**
         * The first argument is the column's position in a cursor row; true marks id as the
         * primary key, stored in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
    }

    public PostDigListBeanDao(DaoConfig config) {
        super(config);
    }

    public PostDigListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"POST_DIG_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"USER_ID\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POST_DIG_LIST_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PostDigListBean entity) {
        // Clearing first keeps values bound for the previous entity out of a reused statement,
        // since a null field below binds nothing and so becomes NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PostDigListBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the same code reads a row
        // that also holds other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PostDigListBean readEntity(Cursor cursor, int offset) {
        return new PostDigListBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, PostDigListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(PostDigListBean entity, long rowId) {
        // "_id" is an INTEGER PRIMARY KEY, so SQLite's row id is the key; writing it back lets an
        // entity inserted with a null id be updated or deleted later.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PostDigListBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PostDigListBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
