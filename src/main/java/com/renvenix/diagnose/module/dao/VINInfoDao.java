/*
 * Keeps one row per VIN in a plain SQLiteOpenHelper singleton, holding what the cloud reported for
 * that vehicle. The COLUMNS array drives the whole class: onCreate builds the schema from it,
 * insertVINData pairs values with it by position, and getVinInfoByVin reads the cursor by the same
 * positions. Every public read and write is synchronized on the single instance. The schema is at
 * version 1, and an upgrade discards all kept rows.
 */
package com.renvenix.diagnose.module.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvenix.diagnose.Common.MyContext;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;

/** What the cloud said about each VIN (vehicle, plate), kept in "vininfo.db" of the diagnosis folder. */
public class VINInfoDao extends SQLiteOpenHelper {
    private static final String TABLE = "VIN_INFO";
    /**
     * The order here matters. Index 0 must be vin, which becomes the primary key, and every other
     * index must line up with the setters in getVinInfoByVin and the values array in
     * insertVINData.
     */
    private static final String[] COLUMNS = {"vin", "plate", "model", "year", "vender", "displacement", "trans",
            "engine", "cylinders", "camshaft", "car_brand", "diagnose_model", "package_id"};
    private static VINInfoDao mInstance;

    private VINInfoDao(Context context) {
        super(new MyContext(context.getApplicationContext()), "vininfo.db", null, 1);
    }

    public static synchronized VINInfoDao getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VINInfoDao(context);
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds, for example, "CREATE TABLE VIN_INFO (vin TEXT PRIMARY KEY, plate TEXT, model
        // TEXT, ... package_id TEXT)".
        StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE + " (vin TEXT PRIMARY KEY");
        // Starts at 1 because vin was already declared as the key.
        for (int i = 1; i < COLUMNS.length; i++) {
            sql.append(", ").append(COLUMNS[i]).append(" TEXT");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table loses every kept VIN. onCreate then rebuilds the table empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** What is kept for the VIN, or null. */
    public synchronized CloudVINInfo getVinInfoByVin(String vin) {
        // A null VIN can never match a row, so no query is run.
        if (vin == null) {
            return null;
        }
        // The try-with-resources block closes the cursor on every path. vin is the primary key, so
        // at most one row comes back.
        try (Cursor c = getReadableDatabase().query(TABLE, COLUMNS, "vin = ?", new String[]{vin}, null, null, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            CloudVINInfo info = new CloudVINInfo();
            info.setVin(c.getString(0));
            info.setPlate(c.getString(1));
            info.setModel(c.getString(2));
            info.setYear(c.getString(3));
            info.setVender(c.getString(4));
            info.setDisplacement(c.getString(5));
            info.setTrans(c.getString(6));
            info.setEngine(c.getString(7));
            info.setCylinders(c.getString(8));
            info.setCamshaft(c.getString(9));
            info.setCar_brand(c.getString(10));
            info.setDiagnose_model(c.getString(11));
            info.setPackage_id(c.getString(12));
            return info;
        }
    }

    /** Keeps the VIN's information, replacing what was kept for it. */
    public synchronized void insertVINData(CloudVINInfo info) {
        if (info == null || info.getVin() == null) {
            return;
        }
        // These values must stay in the same order as COLUMNS.
        String[] values = {info.getVin(), info.getPlate(), info.getModel(), info.getYear(), info.getVender(),
                info.getDisplacement(), info.getTrans(), info.getEngine(), info.getCylinders(), info.getCamshaft(),
                info.getCar_brand(), info.getDiagnose_model(), info.getPackage_id()};
        ContentValues row = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            row.put(COLUMNS[i], values[i]);
        }
        // CONFLICT_REPLACE removes any existing row for this VIN before inserting. Fields that are
        // null in info therefore become NULL; they are not merged with the old row.
        getWritableDatabase().insertWithOnConflict(TABLE, null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Keeps the plate found for the VIN. */
    public synchronized void updataVINPlate(String vin, String plate) {
        ContentValues row = new ContentValues();
        row.put("plate", plate);
        // Only the plate is updated. If no row exists for the VIN, a new row is inserted with just
        // vin and plate, and every other column is NULL.
        if (getWritableDatabase().update(TABLE, row, "vin = ?", new String[]{vin}) == 0) {
            row.put("vin", vin);
            getWritableDatabase().insert(TABLE, null, row);
        }
    }
}
