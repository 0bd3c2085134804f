/*
 * Reads and writes QAListInfoBean rows of table QALIST_INFO_BEAN for greenDAO. The schema is in
 * createTable and dropTable, the bindValues pair fills statements from an entity, and the
 * readEntity pair and readKey rebuild an entity from a cursor. Each place uses the same layout: id
 * is cursor column 0 and statement parameter 1, and subject is column 1 and parameter 2, stored as
 * TEXT.
 */
package com.hw.golocar.data.beans;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hw.golocar.data.beans.qa.QAListInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QALIST_INFO_BEAN", in the shape greenDAO generates.
 */
public class QAListInfoBeanDao extends AbstractDao<QAListInfoBean, Long> {

    public static final String TABLENAME = "QALIST_INFO_BEAN";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * subject is nullable text; greenDAO queries use this Property to name the "SUBJECT"
         * column.
         */
        public final static Property Subject = new Property(1, String.class, "subject", false, "SUBJECT");
    }

    public QAListInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public QAListInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The quoted table name must match TABLENAME and the name dropTable uses, or queries and
        // drops target a different table.
        db.execSQL("CREATE TABLE " + constraint + "\"QALIST_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY," +
                "\"SUBJECT\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QALIST_INFO_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QAListInfoBean entity) {
        // Reset before binding because a null subject is skipped below and must reach the row as
        // NULL, not as the previous entity's text.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(2, subject);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QAListInfoBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(2, subject);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QAListInfoBean readEntity(Cursor cursor, int offset) {
        // Builds through the entity's two-argument constructor; a NULL column gives a null field
        // rather than 0 or an empty string.
        return new QAListInfoBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, QAListInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSubject(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(QAListInfoBean entity, long rowId) {
        // The row id SQLite assigns is the "_id" value, and storing it in the entity lets later
        // updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QAListInfoBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(QAListInfoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
