/*
 * Builds one session's set of three DAOs from the config map that DaoMaster registered. Each
 * config is cloned before its identity scope is set, so separate sessions keep separate entity
 * caches. The DAOs are registered by entity class so that AbstractDaoSession's generic calls reach
 * them, and clear() empties all three caches.
 */
package com.renvenix.diagnose.module.dao;

import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarVersion;
import com.renvenix.feedback.model.DiagLogHistoryInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig carIconDaoConfig;
    private final DaoConfig carVersionDaoConfig;
    private final DaoConfig diagLogHistoryInfoDaoConfig;

    private final CarIconDao carIconDao;
    private final CarVersionDao carVersionDao;
    private final DiagLogHistoryInfoDao diagLogHistoryInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The clone gives this session its own identity scope; if CarIconDao was not registered in
        // DaoMaster, get returns null and this line throws NullPointerException.
        carIconDaoConfig = daoConfigMap.get(CarIconDao.class).clone();
        carIconDaoConfig.initIdentityScope(type);

        carVersionDaoConfig = daoConfigMap.get(CarVersionDao.class).clone();
        carVersionDaoConfig.initIdentityScope(type);

        diagLogHistoryInfoDaoConfig = daoConfigMap.get(DiagLogHistoryInfoDao.class).clone();
        diagLogHistoryInfoDaoConfig.initIdentityScope(type);

        carIconDao = new CarIconDao(carIconDaoConfig, this);
        carVersionDao = new CarVersionDao(carVersionDaoConfig, this);
        diagLogHistoryInfoDao = new DiagLogHistoryInfoDao(diagLogHistoryInfoDaoConfig, this);

        registerDao(CarIcon.class, carIconDao);
        registerDao(CarVersion.class, carVersionDao);
        registerDao(DiagLogHistoryInfo.class, diagLogHistoryInfoDao);
    }

    /**
     * Only cached entity instances are dropped; rows in the database are left as they are.
     */
    public void clear() {
        carIconDaoConfig.getIdentityScope().clear();
        carVersionDaoConfig.getIdentityScope().clear();
        diagLogHistoryInfoDaoConfig.getIdentityScope().clear();
    }

    public CarIconDao getCarIconDao() {
        return carIconDao;
    }

    public CarVersionDao getCarVersionDao() {
        return carVersionDao;
    }

    public DiagLogHistoryInfoDao getDiagLogHistoryInfoDao() {
        return diagLogHistoryInfoDao;
    }

}
