/*
 * Maps battery test history entities to rows of the HISTORY_ENTITY SQLite table through greenDAO's
 * AbstractDao. The base class calls bindValues to write an entity into an insert or update
 * statement, readEntity and readKey to build entities back from a cursor, and updateKeyAfterInsert
 * to put the new row id into the entity. Column order is one shared contract: the Properties
 * ordinal, the column position in createTable, the bind index minus one and the cursor offset all
 * line up, so a column change must touch each of them. query adds paged reads ordered by check
 * time.
 */
package com.renvenix.golo.partner.battery.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.golo.partner.battery.entity.BatteryTestHistoryEntity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

public class BatteryTestHistoryDao extends AbstractDao<BatteryTestHistoryEntity, Long> {
    /**
     * Must match the table name written out literally in createTable and dropTable.
     */
    public static final String TABLENAME = "HISTORY_ENTITY";

    /**
     * Properties of entity BatteryTestHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, the only property flagged true, and maps to _id; ordinals
         * 1 to 12 follow the column order of createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreateTime = new Property(1, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property TestType = new Property(2, String.class, "testType", false, "TEST_TYPE");
        public final static Property CheckTime = new Property(3, Long.class, "checkTime", false, "CHECK_TIME");
        public final static Property HisLinkBleAddress = new Property(4, String.class, "hisLinkBleAddress", false, "HIS_LINK_BLE_ADDRESS");
        public final static Property HisLinkBleName = new Property(5, String.class, "hisLinkBleName", false, "HIS_LINK_BLE_NAME");
        public final static Property DcjcDcdy_valCur = new Property(6, String.class, "dcjcDcdy_valCur", false, "DCJC_DCDY_VAL_CUR");
        public final static Property DcjcCcaValueCur = new Property(7, String.class, "dcjcCcaValueCur", false, "DCJC_CCA_VALUE_CUR");
        public final static Property DcjcRatedCapacityStr = new Property(8, String.class, "dcjcRatedCapacityStr", false, "DCJC_RATED_CAPACITY_STR");
        public final static Property DcjcNeiZu = new Property(9, String.class, "dcjcNeiZu", false, "DCJC_NEI_ZU");
        public final static Property SohValue = new Property(10, String.class, "sohValue", false, "SOH_VALUE");
        public final static Property SocValue = new Property(11, String.class, "socValue", false, "SOC_VALUE");
        public final static Property CcaType = new Property(12, String.class, "ccaType", false, "CCA_TYPE");
    }


    /**
     * Builds a DAO with no owning session; DaoSession uses the two-argument form below.
     */
    public BatteryTestHistoryDao(DaoConfig config) {
        super(config);
    }

    public BatteryTestHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true a call on an existing table does nothing; with false SQLite
        // rejects it with an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CREATE_TIME\" INTEGER," +
                "\"TEST_TYPE\" TEXT," +
                "\"CHECK_TIME\" INTEGER," +
                "\"HIS_LINK_BLE_ADDRESS\" TEXT," +
                "\"HIS_LINK_BLE_NAME\" TEXT," +
                "\"DCJC_DCDY_VAL_CUR\" TEXT," +
                "\"DCJC_CCA_VALUE_CUR\" TEXT," +
                "\"DCJC_RATED_CAPACITY_STR\" TEXT," +
                "\"DCJC_NEI_ZU\" TEXT," +
                "\"SOH_VALUE\" TEXT," +
                "\"SOC_VALUE\" TEXT," +
                "\"CCA_TYPE\" TEXT);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BatteryTestHistoryEntity entity) {
        // Clearing first matters because the statement may be reused: a null field skips its bind,
        // so without clearing it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();

        // A null id leaves _id bound to NULL, which makes SQLite assign a fresh rowid to the
        // INTEGER PRIMARY KEY on insert; updateKeyAfterInsert then copies that rowid back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Getter names differ from the property names (getCreate_time for createTime); only the
        // bind index ties a value to its column, here index 2 for ordinal 1.
        Long createTime = entity.getCreate_time();
        if (createTime != null) {
            stmt.bindLong(2, createTime);
        }

        String testType = entity.getTestType();
        if (testType != null) {
            stmt.bindString(3, testType);
        }

        Long checkTime = entity.getCheck_time();
        if (checkTime != null) {
            stmt.bindLong(4, checkTime);
        }

        String hisLinkBleAddress = entity.getHisLinkBleAddress();
        if (hisLinkBleAddress != null) {
            stmt.bindString(5, hisLinkBleAddress);
        }

        String hisLinkBleName = entity.getHisLinkBleName();
        if (hisLinkBleName != null) {
            stmt.bindString(6, hisLinkBleName);
        }

        String dcjcDcdy_valCur = entity.getDcjcDcdy_valCur();
        if (dcjcDcdy_valCur != null) {
            stmt.bindString(7, dcjcDcdy_valCur);
        }

        String dcjcCcaValueCur = entity.getDcjcCcaValueCur();
        if (dcjcCcaValueCur != null) {
            stmt.bindString(8, dcjcCcaValueCur);
        }

        String dcjcRatedCapacityStr = entity.getDcjcRatedCapacityStr();
        if (dcjcRatedCapacityStr != null) {
            stmt.bindString(9, dcjcRatedCapacityStr);
        }

        String dcjcNeiZu = entity.getDcjcNeiZu();
        if (dcjcNeiZu != null) {
            stmt.bindString(10, dcjcNeiZu);
        }

        String sohValue = entity.getSohValue();
        if (sohValue != null) {
            stmt.bindString(11, sohValue);
        }

        String socValue = entity.getSocValue();
        if (socValue != null) {
            stmt.bindString(12, socValue);
        }

        String ccaType = entity.getCcaType();
        if (ccaType != null) {
            stmt.bindString(13, ccaType);
        }
    }

    @Override
    public Long getKey(BatteryTestHistoryEntity entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public BatteryTestHistoryEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so with offset 0 CHECK_TIME is
        // read at index 3. Each column is tested with isNull first so a NULL stays null instead of
        // whatever getLong or getString would give for it; the constructor arguments must stay in
        // ordinal order.
        BatteryTestHistoryEntity entity = new BatteryTestHistoryEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // createTime
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // testType
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // checkTime
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hisLinkBleAddress
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hisLinkBleName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dcjcDcdy_valCur
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dcjcCcaValueCur
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dcjcRatedCapacityStr
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dcjcNeiZu
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sohValue
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // socValue
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // ccaType
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BatteryTestHistoryEntity entity, int offset) {
        // Fills an existing entity in place from the same column layout, overwriting every field
        // including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreate_time(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTestType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCheck_time(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setHisLinkBleAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHisLinkBleName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDcjcDcdy_valCur(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDcjcCcaValueCur(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDcjcRatedCapacityStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDcjcNeiZu(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSohValue(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSocValue(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCcaType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, ordinal 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(BatteryTestHistoryEntity entity, long rowId) {
        // Stores the SQLite row id in the entity so later updates and deletes by key find the row;
        // the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class this entity type may be updated.
        return true;
    }

    /**
     * 分页查询
     *
     * @param pagesize 每页几条
     * @param before   之前
     * @param after    之后
     */
    public List<BatteryTestHistoryEntity> query(final int pagesize, long before, long after) {
        // A 0 for before or after means that bound is not set. Every branch sorts by CHECK_TIME,
        // newest first, and returns at most pagesize rows. Comparisons are strict, so a row whose
        // CHECK_TIME equals a bound is left out.
        List<BatteryTestHistoryEntity> list = null;
        if (before != 0 && after != 0) {
            // Both bounds set: rows strictly inside the range, before the lower and after the
            // upper bound as alone. For example, before 500 and after 1000 match CHECK_TIME 501
            // to 999.
            list = queryBuilder().where(Properties.CheckTime.gt(before), Properties.CheckTime.lt(after))
                    .orderDesc(Properties.CheckTime).limit(pagesize).list();
        } else if (before != 0 && after == 0) {// 往上加载
            // Only before set: rows with CHECK_TIME greater than before.
            list = queryBuilder().where(Properties.CheckTime.gt(before)).orderDesc(Properties.CheckTime)
                    .limit(pagesize).list();
        } else if (before == 0 && after != 0) {// 往下加载
            // Only after set: rows with CHECK_TIME less than after.
            list = queryBuilder().where(Properties.CheckTime.lt(after)).orderDesc(Properties.CheckTime)
                    .limit(pagesize).list();
        } else {
            // Neither bound set: for example pagesize 20 gives the 20 rows with the latest
            // CHECK_TIME in the whole table.
            list = queryBuilder().orderDesc(Properties.CheckTime)
                    .limit(pagesize).list();
        }
        // One branch always assigns list, so the initial null is never returned.
        return list;
    }
}
