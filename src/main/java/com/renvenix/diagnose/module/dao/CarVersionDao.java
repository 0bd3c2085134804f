/*
 * Maps CarVersion objects to rows of CAR_VERSION for greenDAO. Each row holds a serial number,
 * package id, version number, language and vehicle path, all as text. bindValues writes an entity
 * into an insert or update statement, and readEntity rebuilds it from a cursor. Both use the
 * column positions listed in Properties, so adding a column means changing Properties,
 * createTable, bindValues and readEntity together.
 */
package com.renvenix.diagnose.module.dao;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.renvenix.diagnose.module.icon.CarVersion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "CAR_VERSION", in the shape greenDAO generates. */
public class CarVersionDao extends AbstractDao<CarVersion, Long> {
    public static final String TABLENAME = "CAR_VERSION";

    /**
     * A Property's first argument is its column position. It is bound at that plus one and read at
     * the cursor offset plus that, so VehiclePath binds at 6 and reads at offset + 5.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SerialNo = new Property(1, String.class, "serialNo", false, "SERIAL_NO");
        public final static Property SoftPackageId = new Property(2, String.class, "softPackageId", false, "SOFT_PACKAGE_ID");
        public final static Property VersionNo = new Property(3, String.class, "versionNo", false, "VERSION_NO");
        public final static Property Language = new Property(4, String.class, "language", false, "LANGUAGE");
        public final static Property VehiclePath = new Property(5, String.class, "vehiclePath", false, "VEHICLE_PATH");
    }

    public CarVersionDao(DaoConfig config) {
        super(config);
    }

    public CarVersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id is constrained. Nothing stops two rows from sharing the same serial number,
        // package id, version and language, so duplicates are possible unless callers check before
        // inserting.
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_VERSION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"SERIAL_NO\" TEXT," +
                "\"SOFT_PACKAGE_ID\" TEXT," +
                "\"VERSION_NO\" TEXT," +
                "\"LANGUAGE\" TEXT," +
                "\"VEHICLE_PATH\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_VERSION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarVersion entity) {
        // Clears the previous entity's values, so a null field here is left unbound and stored as
        // NULL instead of inheriting an old value.
        stmt.clearBindings();
        Long idV = entity.getId();
        if (idV != null) {
            // A null id leaves _id unbound, so SQLite assigns the next AUTOINCREMENT row id on
            // insert.
            stmt.bindLong(1, idV);
        }
        String serialNoV = entity.getSerialNo();
        if (serialNoV != null) {
            stmt.bindString(2, serialNoV);
        }
        String softPackageIdV = entity.getSoftPackageId();
        if (softPackageIdV != null) {
            stmt.bindString(3, softPackageIdV);
        }
        String versionNoV = entity.getVersionNo();
        if (versionNoV != null) {
            stmt.bindString(4, versionNoV);
        }
        String languageV = entity.getLanguage();
        if (languageV != null) {
            stmt.bindString(5, languageV);
        }
        String vehiclePathV = entity.getVehiclePath();
        if (vehiclePathV != null) {
            stmt.bindString(6, vehiclePathV);
        }
    }

    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, CarVersion entity) {
        // The raw SQLite statement is wrapped so that both overloads share one binding routine.
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CarVersion readEntity(Cursor cursor, int offset) {
        CarVersion entity = new CarVersion();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CarVersion entity, int offset) {
        // Reads six columns starting at offset, in Properties order. A NULL column becomes a null
        // field, and the offset lets the row start at any cursor column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSerialNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSoftPackageId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVersionNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLanguage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVehiclePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(CarVersion entity, long rowId) {
        // Puts the row id from the insert into the entity so later updates and deletes find that
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CarVersion entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(CarVersion entity) {
        // Unlike getKey, this throws NullPointerException when the entity is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
