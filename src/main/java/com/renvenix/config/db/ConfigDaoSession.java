/*
 * Builds one ConfigInfoDao per session from a clone of the master's DaoConfig, so each session
 * gets its own identity cache over the shared database.
 */
package com.renvenix.config.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class ConfigDaoSession extends AbstractDaoSession {

    private final DaoConfig configInfoDaoConfig;
    
    private final ConfigInfoDao ConfigInfoDao;

    public ConfigDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from other sessions built from the
        // same master map.
        configInfoDaoConfig = daoConfigMap.get(ConfigInfoDao.class).clone();
        configInfoDaoConfig.initIdentityScope(type);

        ConfigInfoDao = new ConfigInfoDao(configInfoDaoConfig, this);

        registerDao(ConfigInfo.class, ConfigInfoDao);
    }
    
    public void clear() {
        // Empties only the in-memory entity cache; rows in the database are untouched.
        configInfoDaoConfig.getIdentityScope().clear();
    }

    public ConfigInfoDao getConfigInfoDao() {
        return ConfigInfoDao;
    }

}
