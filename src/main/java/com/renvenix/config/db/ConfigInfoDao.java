/*
 * Maps ConfigInfo to the CONFIG_INFO table, which has three columns: an autoincrement _id, KEY and
 * VALUE. Writes bind the fields in column order, and reads fill the fields from cursor columns in
 * the same order, starting at an offset. The id is the row key, set after insert from the SQLite
 * row id.
 */
package com.renvenix.config.db;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "CONFIG_INFO", in the shape greenDAO generates. */
public class ConfigInfoDao extends AbstractDao<ConfigInfo, Long> {
    public static final String TABLENAME = "CONFIG_INFO";

    /**
     * Each Property's ordinal is its column position; the bind indexes below are these ordinals
     * plus 1, and the read offsets are these ordinals.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
    }

    public ConfigInfoDao(DaoConfig config) {
        super(config);
    }

    public ConfigInfoDao(DaoConfig config, ConfigDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, calling it again on an existing table is harmless. With false, SQLite
     * raises an error when the table already exists.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIG_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"KEY\" TEXT," +
                "\"VALUE\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIG_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConfigInfo entity) {
        // Bindings are cleared first because null fields are skipped below. A skipped parameter
        // then binds SQL NULL instead of a value left over from an earlier row, and a null id lets
        // AUTOINCREMENT choose one.
        stmt.clearBindings();
        Long idV = entity.getId();
        if (idV != null) {
            stmt.bindLong(1, idV);
        }
        String keyV = entity.getKey();
        if (keyV != null) {
            stmt.bindString(2, keyV);
        }
        String valueV = entity.getValue();
        if (valueV != null) {
            stmt.bindString(3, valueV);
        }
    }

    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, ConfigInfo entity) {
        // Wraps the raw Android statement so that both overloads share one binding path.
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at the given offset, and NULL maps to a null Long.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ConfigInfo readEntity(Cursor cursor, int offset) {
        ConfigInfo entity = new ConfigInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ConfigInfo entity, int offset) {
        // Reads columns offset, offset+1 and offset+2 as id, key and value. This order must match
        // the column order in createTable.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ConfigInfo entity, long rowId) {
        // Writes the new row id back into the entity, so after insert the entity's id matches its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ConfigInfo entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(ConfigInfo entity) {
        // A non-null id marks the entity as already stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
