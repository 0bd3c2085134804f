/*
 * Holds the battery history DAO for one session, built on a copy of the config DaoMaster
 * registered, so the identity scope belongs to this session alone.
 */
package com.renvenix.golo.partner.battery.db;

import android.database.sqlite.SQLiteDatabase;

import com.renvenix.golo.partner.battery.entity.BatteryTestHistoryEntity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig batteryHistoryConfig;

    private final BatteryTestHistoryDao batterTestHistoryDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        batteryHistoryConfig = daoConfigMap.get(BatteryTestHistoryDao.class).clone();
        batteryHistoryConfig.initIdentityScope(type);

        batterTestHistoryDao = new BatteryTestHistoryDao(batteryHistoryConfig, this);

        registerDao(BatteryTestHistoryEntity.class, batterTestHistoryDao);
    }

    public void clear() {
        // Drops the cached entities, so later loads build new objects from the database.
        batteryHistoryConfig.getIdentityScope().clear();
    }


    public BatteryTestHistoryDao getBatterTestHistoryDao() {
        return batterTestHistoryDao;
    }

}
