/*
 * Gives callers one DAO per cached entity, all bound to one database. For each DAO, the
 * constructor copies its configuration from the map DaoMaster built, sets up that copy's identity
 * scope, and builds the DAO with this session. It then registers the DAO against its entity class,
 * so the base session's generic insert, load and delete calls find it. The five DAOs are made once
 * and kept for the session's life.
 */
package com.hw.golocar.data.beans;

import com.hw.golocar.data.beans.qa.QAListInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * A session on the app's local database, in the shape greenDAO generates: one DAO per entity.
 */
public class DaoSession extends AbstractDaoSession {
    private final UserInfoBeanDao userInfoBeanDao;
    private final AccountBeanDao accountBeanDao;
    private final RealAdvertListBeanDao realAdvertListBeanDao;
    private final PostDigListBeanDao postDigListBeanDao;
    private final QAListInfoBeanDao qAListInfoBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        userInfoBeanDao = new UserInfoBeanDao(config(daoConfigMap, UserInfoBeanDao.class, type), this);
        accountBeanDao = new AccountBeanDao(config(daoConfigMap, AccountBeanDao.class, type), this);
        realAdvertListBeanDao = new RealAdvertListBeanDao(config(daoConfigMap, RealAdvertListBeanDao.class, type), this);
        postDigListBeanDao = new PostDigListBeanDao(config(daoConfigMap, PostDigListBeanDao.class, type), this);
        qAListInfoBeanDao = new QAListInfoBeanDao(config(daoConfigMap, QAListInfoBeanDao.class, type), this);
        // This entity-to-DAO mapping is what the session's generic methods look up; an entity
        // missing here cannot be passed to them.
        registerDao(UserInfoBean.class, userInfoBeanDao);
        registerDao(AccountBean.class, accountBeanDao);
        registerDao(RealAdvertListBean.class, realAdvertListBeanDao);
        registerDao(PostDigListBean.class, postDigListBeanDao);
        registerDao(QAListInfoBean.class, qAListInfoBeanDao);
    }

    /**
     * Clones the shared configuration so each session gets its own identity scope instead of
     * sharing cached entities with other sessions. The map holds only the classes DaoMaster
     * registered, so a DAO missing there makes get return null and this line throw.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map,
                                    Class<? extends AbstractDao<?, ?>> dao, IdentityScopeType type) {
        DaoConfig config = map.get(dao).clone();
        config.initIdentityScope(type);
        return config;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

    public AccountBeanDao getAccountBeanDao() {
        return accountBeanDao;
    }

    public RealAdvertListBeanDao getRealAdvertListBeanDao() {
        return realAdvertListBeanDao;
    }

    public PostDigListBeanDao getPostDigListBeanDao() {
        return postDigListBeanDao;
    }

    public QAListInfoBeanDao getQAListInfoBeanDao() {
        return qAListInfoBeanDao;
    }
}
