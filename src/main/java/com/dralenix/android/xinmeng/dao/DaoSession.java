/*
 * Holds one DAO for each of the ten entity types, each bound to its own copy of the configuration
 * that DaoMaster registered. The constructor clones each DaoConfig from daoConfigMap, sets up its
 * identity scope with the requested type, builds the DAO on that clone with this session, and
 * registers the DAO under its entity class. clear empties the identity scopes, and the getters
 * return the DAO instances that the constructor created.
 */
package com.dralenix.android.xinmeng.dao;

import com.dralenix.android.xinmeng.api.entity.AppStyleEntity;
import com.dralenix.android.xinmeng.api.entity.LanguageEntity;
import com.dralenix.android.xinmeng.api.entity.NetCacheEntity;
import com.dralenix.android.xinmeng.api.entity.NetColumnEntity;
import com.dralenix.android.xinmeng.api.entity.NewsListEntity;
import com.dralenix.android.xinmeng.api.entity.ReadHistoryEntity;
import com.dralenix.android.xinmeng.api.entity.SettingEntity;
import com.dralenix.android.xinmeng.api.entity.ShareInfoEntity;
import com.dralenix.android.xinmeng.api.entity.SplashAdEntity;
import com.dralenix.android.xinmeng.api.entity.UserColumnEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding one DAO per entity of the schema.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * The cloned configs are kept so that clear can reach each identity scope.
     */
    private final DaoConfig appStyleEntityDaoConfig;
    private final DaoConfig languageEntityDaoConfig;
    private final DaoConfig netCacheEntityDaoConfig;
    private final DaoConfig netColumnEntityDaoConfig;
    private final DaoConfig newsListEntityDaoConfig;
    private final DaoConfig readHistoryEntityDaoConfig;
    private final DaoConfig settingEntityDaoConfig;
    private final DaoConfig shareInfoEntityDaoConfig;
    private final DaoConfig splashAdEntityDaoConfig;
    private final DaoConfig userColumnEntityDaoConfig;

    /**
     * Each DAO is created once in the constructor and never replaced.
     */
    private final AppStyleEntityDao appStyleEntityDao;
    private final LanguageEntityDao languageEntityDao;
    private final NetCacheEntityDao netCacheEntityDao;
    private final NetColumnEntityDao netColumnEntityDao;
    private final NewsListEntityDao newsListEntityDao;
    private final ReadHistoryEntityDao readHistoryEntityDao;
    private final SettingEntityDao settingEntityDao;
    private final ShareInfoEntityDao shareInfoEntityDao;
    private final SplashAdEntityDao splashAdEntityDao;
    private final UserColumnEntityDao userColumnEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>

            daoConfigMap) {
        super(db);

        // The clone gives this session its own identity scope instead of sharing one through
        // DaoMaster's map. If the DAO class was never registered, get returns null and the clone
        // call throws a NullPointerException.
        appStyleEntityDaoConfig = daoConfigMap.get(AppStyleEntityDao.class).clone();
        // The scope type comes from the caller, which is IdentityScopeType.Session when
        // DaoMaster.newSession() is used without arguments.
        appStyleEntityDaoConfig.initIdentityScope(type);

        languageEntityDaoConfig = daoConfigMap.get(LanguageEntityDao.class).clone();
        languageEntityDaoConfig.initIdentityScope(type);

        netCacheEntityDaoConfig = daoConfigMap.get(NetCacheEntityDao.class).clone();
        netCacheEntityDaoConfig.initIdentityScope(type);

        netColumnEntityDaoConfig = daoConfigMap.get(NetColumnEntityDao.class).clone();
        netColumnEntityDaoConfig.initIdentityScope(type);

        newsListEntityDaoConfig = daoConfigMap.get(NewsListEntityDao.class).clone();
        newsListEntityDaoConfig.initIdentityScope(type);

        readHistoryEntityDaoConfig = daoConfigMap.get(ReadHistoryEntityDao.class).clone();
        readHistoryEntityDaoConfig.initIdentityScope(type);

        settingEntityDaoConfig = daoConfigMap.get(SettingEntityDao.class).clone();
        settingEntityDaoConfig.initIdentityScope(type);

        shareInfoEntityDaoConfig = daoConfigMap.get(ShareInfoEntityDao.class).clone();
        shareInfoEntityDaoConfig.initIdentityScope(type);

        splashAdEntityDaoConfig = daoConfigMap.get(SplashAdEntityDao.class).clone();
        splashAdEntityDaoConfig.initIdentityScope(type);

        userColumnEntityDaoConfig = daoConfigMap.get(UserColumnEntityDao.class).clone();
        userColumnEntityDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all ten configs are ready, and each receives this session.
        appStyleEntityDao = new AppStyleEntityDao(appStyleEntityDaoConfig, this);
        languageEntityDao = new LanguageEntityDao(languageEntityDaoConfig, this);
        netCacheEntityDao = new NetCacheEntityDao(netCacheEntityDaoConfig, this);
        netColumnEntityDao = new NetColumnEntityDao(netColumnEntityDaoConfig, this);
        newsListEntityDao = new NewsListEntityDao(newsListEntityDaoConfig, this);
        readHistoryEntityDao = new ReadHistoryEntityDao(readHistoryEntityDaoConfig, this);
        settingEntityDao = new SettingEntityDao(settingEntityDaoConfig, this);
        shareInfoEntityDao = new ShareInfoEntityDao(shareInfoEntityDaoConfig, this);
        splashAdEntityDao = new SplashAdEntityDao(splashAdEntityDaoConfig, this);
        userColumnEntityDao = new UserColumnEntityDao(userColumnEntityDaoConfig, this);

        // registerDao maps each entity class to its DAO so that AbstractDaoSession's generic
        // entity methods can find the right DAO for an object.
        registerDao(AppStyleEntity.class, appStyleEntityDao);
        registerDao(LanguageEntity.class, languageEntityDao);
        registerDao(NetCacheEntity.class, netCacheEntityDao);
        registerDao(NetColumnEntity.class, netColumnEntityDao);
        registerDao(NewsListEntity.class, newsListEntityDao);
        registerDao(ReadHistoryEntity.class, readHistoryEntityDao);
        registerDao(SettingEntity.class, settingEntityDao);
        registerDao(ShareInfoEntity.class, shareInfoEntityDao);
        registerDao(SplashAdEntity.class, splashAdEntityDao);
        registerDao(UserColumnEntity.class, userColumnEntityDao);
    }
    
    public void clear() {
        // Only the cached entities are discarded, so later loads read from the database again. The
        // table rows are not touched.
        appStyleEntityDaoConfig.clearIdentityScope();
        languageEntityDaoConfig.clearIdentityScope();
        netCacheEntityDaoConfig.clearIdentityScope();
        netColumnEntityDaoConfig.clearIdentityScope();
        newsListEntityDaoConfig.clearIdentityScope();
        readHistoryEntityDaoConfig.clearIdentityScope();
        settingEntityDaoConfig.clearIdentityScope();
        shareInfoEntityDaoConfig.clearIdentityScope();
        splashAdEntityDaoConfig.clearIdentityScope();
        userColumnEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Every getter returns the single instance built in the constructor, so repeated calls return
     * the same DAO.
     */
    public AppStyleEntityDao getAppStyleEntityDao() {
        return appStyleEntityDao;
    }

    public LanguageEntityDao getLanguageEntityDao() {
        return languageEntityDao;
    }

    public NetCacheEntityDao getNetCacheEntityDao() {
        return netCacheEntityDao;
    }

    public NetColumnEntityDao getNetColumnEntityDao() {
        return netColumnEntityDao;
    }

    public NewsListEntityDao getNewsListEntityDao() {
        return newsListEntityDao;
    }

    public ReadHistoryEntityDao getReadHistoryEntityDao() {
        return readHistoryEntityDao;
    }

    public SettingEntityDao getSettingEntityDao() {
        return settingEntityDao;
    }

    public ShareInfoEntityDao getShareInfoEntityDao() {
        return shareInfoEntityDao;
    }

    public SplashAdEntityDao getSplashAdEntityDao() {
        return splashAdEntityDao;
    }

    public UserColumnEntityDao getUserColumnEntityDao() {
        return userColumnEntityDao;
    }

}
