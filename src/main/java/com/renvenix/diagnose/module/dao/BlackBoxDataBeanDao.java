/*
 * Maps BlackBoxDataBean objects to rows of BLACK_BOX_DATA_BEAN for greenDAO. greenDAO calls
 * bindValues to write an entity into an insert or update statement and readEntity to rebuild one
 * from a cursor. Each property has a fixed column position that is shared by Properties,
 * createTable, the bind indexes and the cursor offsets, so all four must change together. The
 * nested dsLists has no SQLite column type, so it is stored as a JSON string through a shared Gson
 * and parsed back with a captured generic type.
 */
package com.renvenix.diagnose.module.dao;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "BLACK_BOX_DATA_BEAN", in the shape greenDAO generates. */
public class BlackBoxDataBeanDao extends AbstractDao<BlackBoxDataBean, Long> {
    public static final String TABLENAME = "BLACK_BOX_DATA_BEAN";
    private static final Gson GSON = new Gson();
    /**
     * An anonymous TypeToken subclass keeps the full List<List<DsBean>> type at runtime. With a
     * plain List.class, Gson would build its own map objects instead of DsBean elements.
     */
    private static final Type DS_LISTS_TYPE = new TypeToken<List<List<DsBean>>>() {
    }.getType();

    /**
     * The first Property argument is the column position. The bind index is that plus one, and the
     * cursor offset is offset plus that, so Id is bound at 1 and read at offset + 0.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Vin = new Property(2, String.class, "vin", false, "VIN");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
        public final static Property Expend1 = new Property(4, String.class, "expend1", false, "EXPEND1");
        public final static Property DsLists = new Property(5, String.class, "dsLists", false, "DS_LISTS");
    }

    public BlackBoxDataBeanDao(DaoConfig config) {
        super(config);
    }

    public BlackBoxDataBeanDao(DaoConfig config, BlackboxDBManager.Session daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLACK_BOX_DATA_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"TIME\" TEXT," +
                "\"VIN\" TEXT," +
                "\"DATA\" TEXT," +
                "\"EXPEND1\" TEXT," +
                "\"DS_LISTS\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLACK_BOX_DATA_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BlackBoxDataBean entity) {
        // The statement may be reused between entities, so stale values are cleared first. Any
        // null property is then left unbound and stored as NULL.
        stmt.clearBindings();
        Long idV = entity.getId();
        if (idV != null) {
            // A null id leaves _id unbound, so the AUTOINCREMENT column gets a new row id on
            // insert.
            stmt.bindLong(1, idV);
        }
        String timeV = entity.getTime();
        if (timeV != null) {
            stmt.bindString(2, timeV);
        }
        String vinV = entity.getVin();
        if (vinV != null) {
            stmt.bindString(3, vinV);
        }
        String dataV = entity.getData();
        if (dataV != null) {
            stmt.bindString(4, dataV);
        }
        String expend1V = entity.getExpend1();
        if (expend1V != null) {
            stmt.bindString(5, expend1V);
        }
        // A null list is stored as NULL, while an empty list becomes the JSON text "[]", so the
        // two read back differently.
        String dsListsJsonV = entity.getDsLists() == null ? null : GSON.toJson(entity.getDsLists());
        if (dsListsJsonV != null) {
            stmt.bindString(6, dsListsJsonV);
        }
    }

    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, BlackBoxDataBean entity) {
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public BlackBoxDataBean readEntity(Cursor cursor, int offset) {
        BlackBoxDataBean entity = new BlackBoxDataBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BlackBoxDataBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExpend1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Malformed JSON in DS_LISTS makes Gson throw here, which stops the whole read and not
        // just this field.
        entity.setDsLists(cursor.isNull(offset + 5) ? null
                : GSON.<List<List<DsBean>>>fromJson(cursor.getString(offset + 5), DS_LISTS_TYPE));
    }

    @Override
    protected final Long updateKeyAfterInsert(BlackBoxDataBean entity, long rowId) {
        // greenDAO passes in the new row id after an insert. Writing it into the entity lets a
        // later update or delete find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BlackBoxDataBean entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(BlackBoxDataBean entity) {
        // Unlike getKey, this dereferences the entity, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
