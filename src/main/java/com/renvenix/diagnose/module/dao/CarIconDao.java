/*
 * Maps CarIcon objects to rows of CAR_ICON for greenDAO. bindValues writes an entity into a
 * statement by column position, and readEntity rebuilds one from a cursor at the same positions.
 * Booleans are stored as 0 or 1 and integers as SQLite INTEGER, while the other fields are text.
 * Besides the standard DAO methods, it counts rows per connector serial number. It can also
 * upgrade a table created with fewer columns, adding the missing ones and stamping rows that lack
 * a serial number.
 */
package com.renvenix.diagnose.module.dao;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.renvenix.diagnose.module.icon.CarIcon;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "CAR_ICON", in the shape greenDAO generates. */
public class CarIconDao extends AbstractDao<CarIcon, Long> {
    public static final String TABLENAME = "CAR_ICON";

    /**
     * Each Property's first argument is its column position. bindValues uses that plus one and
     * readEntity adds it to the cursor offset, so IsHide is bound at 16 and read at offset + 15.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SerialNo = new Property(1, String.class, "serialNo", false, "SERIAL_NO");
        public final static Property SoftPackageId = new Property(2, String.class, "softPackageId", false, "SOFT_PACKAGE_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Name_zh = new Property(4, String.class, "name_zh", false, "NAME_ZH");
        public final static Property Sname = new Property(5, String.class, "sname", false, "SNAME");
        public final static Property Sname_zh = new Property(6, String.class, "sname_zh", false, "SNAME_ZH");
        public final static Property Icon = new Property(7, String.class, "icon", false, "ICON");
        public final static Property AreaId = new Property(8, String.class, "areaId", false, "AREA_ID");
        public final static Property IsDownload = new Property(9, Boolean.class, "isDownload", false, "IS_DOWNLOAD");
        public final static Property VersionNo = new Property(10, String.class, "versionNo", false, "VERSION_NO");
        public final static Property Versionlist = new Property(11, String.class, "versionlist", false, "VERSIONLIST");
        public final static Property VehiclePath = new Property(12, String.class, "vehiclePath", false, "VEHICLE_PATH");
        public final static Property SoftId = new Property(13, String.class, "softId", false, "SOFT_ID");
        public final static Property Top = new Property(14, Integer.class, "top", false, "TOP");
        public final static Property IsHide = new Property(15, Integer.class, "isHide", false, "IS_HIDE");
    }

    public CarIconDao(DaoConfig config) {
        super(config);
    }

    public CarIconDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column has NOT NULL or UNIQUE. Rows may repeat any serial number or package id, and
        // every field but _id may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_ICON\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"SERIAL_NO\" TEXT," +
                "\"SOFT_PACKAGE_ID\" TEXT," +
                "\"NAME\" TEXT," +
                "\"NAME_ZH\" TEXT," +
                "\"SNAME\" TEXT," +
                "\"SNAME_ZH\" TEXT," +
                "\"ICON\" TEXT," +
                "\"AREA_ID\" TEXT," +
                "\"IS_DOWNLOAD\" INTEGER," +
                "\"VERSION_NO\" TEXT," +
                "\"VERSIONLIST\" TEXT," +
                "\"VEHICLE_PATH\" TEXT," +
                "\"SOFT_ID\" TEXT," +
                "\"TOP\" INTEGER," +
                "\"IS_HIDE\" INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_ICON\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarIcon entity) {
        // Clears the values of the previous entity. Each null field below is then left unbound and
        // stored as NULL.
        stmt.clearBindings();
        Long idV = entity.getId();
        if (idV != null) {
            // A null id leaves _id unbound, so an insert gets a fresh AUTOINCREMENT row id.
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
        String nameV = entity.getName();
        if (nameV != null) {
            stmt.bindString(4, nameV);
        }
        String name_zhV = entity.getName_zh();
        if (name_zhV != null) {
            stmt.bindString(5, name_zhV);
        }
        String snameV = entity.getSname();
        if (snameV != null) {
            stmt.bindString(6, snameV);
        }
        String sname_zhV = entity.getSname_zh();
        if (sname_zhV != null) {
            stmt.bindString(7, sname_zhV);
        }
        String iconV = entity.getIcon();
        if (iconV != null) {
            stmt.bindString(8, iconV);
        }
        String areaIdV = entity.getAreaId();
        if (areaIdV != null) {
            stmt.bindString(9, areaIdV);
        }
        Boolean isDownloadV = entity.getIsDownload();
        if (isDownloadV != null) {
            // True is written as 1 and false as 0, while null stays NULL, so three states are
            // kept.
            stmt.bindLong(10, isDownloadV ? 1L : 0L);
        }
        String versionNoV = entity.getVersionNo();
        if (versionNoV != null) {
            stmt.bindString(11, versionNoV);
        }
        String versionlistV = entity.getVersionlist();
        if (versionlistV != null) {
            stmt.bindString(12, versionlistV);
        }
        String vehiclePathV = entity.getVehiclePath();
        if (vehiclePathV != null) {
            stmt.bindString(13, vehiclePathV);
        }
        String softIdV = entity.getSoftId();
        if (softIdV != null) {
            stmt.bindString(14, softIdV);
        }
        Integer topV = entity.getTop();
        if (topV != null) {
            // The Integer is widened to long for binding. A null stays NULL rather than becoming
            // 0.
            stmt.bindLong(15, topV);
        }
        Integer isHideV = entity.getIsHide();
        if (isHideV != null) {
            stmt.bindLong(16, isHideV);
        }
    }

    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, CarIcon entity) {
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CarIcon readEntity(Cursor cursor, int offset) {
        CarIcon entity = new CarIcon();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CarIcon entity, int offset) {
        // Reads the columns at offset through offset + 15 in Properties order. A NULL column
        // leaves the field null rather than 0, false or empty.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSerialNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSoftPackageId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName_zh(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSname_zh(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIcon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAreaId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Any nonzero stored value reads as true, not just 1.
        entity.setIsDownload(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setVersionNo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVersionlist(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVehiclePath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSoftId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTop(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setIsHide(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(CarIcon entity, long rowId) {
        // Stores the new row id in the entity so later updates and deletes address the inserted
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CarIcon entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(CarIcon entity) {
        // Dereferences the entity, so a null argument throws, unlike getKey, which returns null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** True when the catalogue holds rows of this connector. */
    public boolean isSerialNoExist(String serialNo) {
        // Counts matching rows in SQL rather than loading them. A count of one or more gives true.
        return queryBuilder().where(Properties.SerialNo.eq(serialNo)).count() > 0;
    }

    /**
     * Brings a table of an older schema up to this one: adds the columns it lacks and gives rows
     * without a connector serial number the current one.
     */
    public static void alterTable(SQLiteDatabase db, boolean ifExists, String currentSerialNo) {
        java.util.Set<String> have = new java.util.HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + TABLENAME + "\")", null)) {
            while (c.moveToNext()) {
                have.add(c.getString(1));
            }
        }
        if (have.isEmpty()) {
            // When ifExists is true, only an existing table is altered, so a missing one stays
            // missing. When it is false, the table is created with the full schema, which needs no
            // further changes.
            if (!ifExists) {
                createTable(db, false);
            }
            return;
        }
        // Every column but _id is checked. ALTER TABLE cannot add a primary key, so a table that
        // lacks _id is not repaired.
        for (Property p : new Property[]{Properties.SerialNo, Properties.SoftPackageId, Properties.Name,
                Properties.Name_zh, Properties.Sname, Properties.Sname_zh, Properties.Icon, Properties.AreaId,
                Properties.IsDownload, Properties.VersionNo, Properties.Versionlist, Properties.VehiclePath,
                Properties.SoftId, Properties.Top, Properties.IsHide}) {
            if (!have.contains(p.columnName)) {
                // Only String maps to TEXT; Boolean and Integer both get INTEGER, matching
                // createTable. Added columns carry no constraints and hold NULL in existing rows.
                String type = p.type == String.class ? "TEXT" : "INTEGER";
                db.execSQL("ALTER TABLE \"" + TABLENAME + "\" ADD COLUMN \"" + p.columnName + "\" " + type);
            }
        }
        // This runs after the columns are added, so a freshly added SERIAL_NO, NULL in every row,
        // is filled too. For example, an old table of 3 rows without that column gets all 3
        // stamped with currentSerialNo. Rows that already had a serial number keep it.
        if (currentSerialNo != null) {
            // The serial number is passed as a bound argument, not concatenated, so quotes inside
            // it do not break the statement.
            db.execSQL("UPDATE \"" + TABLENAME + "\" SET \"SERIAL_NO\" = ? WHERE \"SERIAL_NO\" IS NULL",
                    new Object[]{currentSerialNo});
        }
    }
}
