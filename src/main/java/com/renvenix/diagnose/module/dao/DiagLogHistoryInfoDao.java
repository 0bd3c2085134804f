/*
 * Maps DiagLogHistoryInfo entities to rows of DIAG_LOG_HISTORY_INFO for greenDAO's AbstractDao.
 * Each column has four places that must agree: its ordinal in Properties, its place in
 * createTable, its bind slot in bindValues (ordinal plus one) and its cursor column in readEntity
 * (offset plus ordinal). The id is the key, and SQLite assigns it on insert, after which
 * updateKeyAfterInsert writes it back to the entity. Adding or moving a column means changing all
 * four places together.
 */
package com.renvenix.diagnose.module.dao;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.renvenix.feedback.model.DiagLogHistoryInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "DIAG_LOG_HISTORY_INFO", in the shape greenDAO generates. */
public class DiagLogHistoryInfoDao extends AbstractDao<DiagLogHistoryInfo, Long> {
    public static final String TABLENAME = "DIAG_LOG_HISTORY_INFO";

    /**
     * Each Property gives the column's ordinal, Java type, field name, whether it is the primary
     * key, and the SQL column name. Queries and ordering are built from these.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SerialNo = new Property(1, String.class, "serialNo", false, "SERIAL_NO");
        public final static Property LogId = new Property(2, String.class, "logId", false, "LOG_ID");
        public final static Property LogName = new Property(3, String.class, "logName", false, "LOG_NAME");
        public final static Property FeedbackTime = new Property(4, String.class, "feedbackTime", false, "FEEDBACK_TIME");
        public final static Property InputContent = new Property(5, String.class, "inputContent", false, "INPUT_CONTENT");
        public final static Property CurrentState = new Property(6, int.class, "currentState", false, "CURRENT_STATE");
        public final static Property Readed = new Property(7, int.class, "readed", false, "READED");
    }

    public DiagLogHistoryInfoDao(DaoConfig config) {
        super(config);
    }

    public DiagLogHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CURRENT_STATE and READED are NOT NULL because the entity holds them as int, which can
        // never be null. The text columns may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DIAG_LOG_HISTORY_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"SERIAL_NO\" TEXT," +
                "\"LOG_ID\" TEXT," +
                "\"LOG_NAME\" TEXT," +
                "\"FEEDBACK_TIME\" TEXT," +
                "\"INPUT_CONTENT\" TEXT," +
                "\"CURRENT_STATE\" INTEGER NOT NULL," +
                "\"READED\" INTEGER NOT NULL);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIAG_LOG_HISTORY_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiagLogHistoryInfo entity) {
        // The statement is reused between entities. Without clearing it, a null field would keep
        // the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
        Long idV = entity.getId();
        // A null id is left unbound, so an insert gets NULL for _id and SQLite picks the next
        // rowid.
        if (idV != null) {
            stmt.bindLong(1, idV);
        }
        String serialNoV = entity.getSerialNo();
        if (serialNoV != null) {
            stmt.bindString(2, serialNoV);
        }
        String logIdV = entity.getLogId();
        if (logIdV != null) {
            stmt.bindString(3, logIdV);
        }
        String logNameV = entity.getLogName();
        if (logNameV != null) {
            stmt.bindString(4, logNameV);
        }
        String feedbackTimeV = entity.getFeedbackTime();
        if (feedbackTimeV != null) {
            stmt.bindString(5, feedbackTimeV);
        }
        String inputContentV = entity.getInputContent();
        if (inputContentV != null) {
            stmt.bindString(6, inputContentV);
        }
        // The int fields are bound unconditionally, which matches their NOT NULL columns.
        stmt.bindLong(7, entity.getCurrentState());
        stmt.bindLong(8, entity.getReaded());
    }

    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, DiagLogHistoryInfo entity) {
        // Wraps the raw Android statement so both bind paths share the one implementation above.
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DiagLogHistoryInfo readEntity(Cursor cursor, int offset) {
        DiagLogHistoryInfo entity = new DiagLogHistoryInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DiagLogHistoryInfo entity, int offset) {
        // The offset lets this entity's columns sit after other columns in a joined cursor. For
        // example, with offset 3, _id is read from column 3 and READED from column 10.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSerialNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFeedbackTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInputContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // No isNull check is made here because these columns are NOT NULL; a NULL would read as 0.
        entity.setCurrentState(cursor.getInt(offset + 6));
        entity.setReaded(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(DiagLogHistoryInfo entity, long rowId) {
        // Stores the new rowid on the entity, so that later updates and deletes of the same object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DiagLogHistoryInfo entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(DiagLogHistoryInfo entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
