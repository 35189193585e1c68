/*
 * Holds one DAO per entity type for a single session. The constructor clones each shared DaoConfig
 * from the map DaoMaster built and gives the clone an identity scope of the requested type. It
 * then builds the DAO on that clone and registers it by entity class, so the base session's
 * generic insert, load and query calls can find it. clear empties every scope, and the getters
 * hand out the DAOs, which all share this session's database.
 */
package com.bh.blackhole.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs. Each carries its own identity scope, so separate sessions
     * do not share cached objects.
     */
    public final DaoConfig bH_ChatDaoConfig;
    public final DaoConfig bH_CircleDaoConfig;
    public final DaoConfig bH_CommentDaoConfig;
    public final DaoConfig bH_ConstellationDaoConfig;
    public final DaoConfig bH_IndexDaoConfig;
    public final DaoConfig bH_LikeDaoConfig;
    public final DaoConfig bH_PhotoListDaoConfig;
    public final DaoConfig bH_TopicDaoConfig;
    public final DaoConfig bH_UserDaoConfig;
    public final DaoConfig bH_ValueDaoConfig;

    public final BH_ChatDao bH_ChatDao;
    public final BH_CircleDao bH_CircleDao;
    public final BH_CommentDao bH_CommentDao;
    public final BH_ConstellationDao bH_ConstellationDao;
    public final BH_IndexDao bH_IndexDao;
    public final BH_LikeDao bH_LikeDao;
    public final BH_PhotoListDao bH_PhotoListDao;
    public final BH_TopicDao bH_TopicDao;
    public final BH_UserDao bH_UserDao;
    public final BH_ValueDao bH_ValueDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the scope off DaoMaster's original config, so
        // each new session starts empty. A DAO class missing from the map fails here with a
        // NullPointerException.
        bH_ChatDaoConfig = daoConfigMap.get(BH_ChatDao.class).clone();
        bH_ChatDaoConfig.initIdentityScope(type);

        bH_CircleDaoConfig = daoConfigMap.get(BH_CircleDao.class).clone();
        bH_CircleDaoConfig.initIdentityScope(type);

        bH_CommentDaoConfig = daoConfigMap.get(BH_CommentDao.class).clone();
        bH_CommentDaoConfig.initIdentityScope(type);

        bH_ConstellationDaoConfig = daoConfigMap.get(BH_ConstellationDao.class).clone();
        bH_ConstellationDaoConfig.initIdentityScope(type);

        bH_IndexDaoConfig = daoConfigMap.get(BH_IndexDao.class).clone();
        bH_IndexDaoConfig.initIdentityScope(type);

        bH_LikeDaoConfig = daoConfigMap.get(BH_LikeDao.class).clone();
        bH_LikeDaoConfig.initIdentityScope(type);

        bH_PhotoListDaoConfig = daoConfigMap.get(BH_PhotoListDao.class).clone();
        bH_PhotoListDaoConfig.initIdentityScope(type);

        bH_TopicDaoConfig = daoConfigMap.get(BH_TopicDao.class).clone();
        bH_TopicDaoConfig.initIdentityScope(type);

        bH_UserDaoConfig = daoConfigMap.get(BH_UserDao.class).clone();
        bH_UserDaoConfig.initIdentityScope(type);

        bH_ValueDaoConfig = daoConfigMap.get(BH_ValueDao.class).clone();
        bH_ValueDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs exist, and each is given this session.
        bH_ChatDao = new BH_ChatDao(bH_ChatDaoConfig, this);
        bH_CircleDao = new BH_CircleDao(bH_CircleDaoConfig, this);
        bH_CommentDao = new BH_CommentDao(bH_CommentDaoConfig, this);
        bH_ConstellationDao = new BH_ConstellationDao(bH_ConstellationDaoConfig, this);
        bH_IndexDao = new BH_IndexDao(bH_IndexDaoConfig, this);
        bH_LikeDao = new BH_LikeDao(bH_LikeDaoConfig, this);
        bH_PhotoListDao = new BH_PhotoListDao(bH_PhotoListDaoConfig, this);
        bH_TopicDao = new BH_TopicDao(bH_TopicDaoConfig, this);
        bH_UserDao = new BH_UserDao(bH_UserDaoConfig, this);
        bH_ValueDao = new BH_ValueDao(bH_ValueDaoConfig, this);

        // Maps each entity class to its DAO for the generic calls in AbstractDaoSession, such as
        // insert on a BH_Value.
        registerDao(BH_Chat.class, bH_ChatDao);
        registerDao(BH_Circle.class, bH_CircleDao);
        registerDao(BH_Comment.class, bH_CommentDao);
        registerDao(BH_Constellation.class, bH_ConstellationDao);
        registerDao(BH_Index.class, bH_IndexDao);
        registerDao(BH_Like.class, bH_LikeDao);
        registerDao(BH_PhotoList.class, bH_PhotoListDao);
        registerDao(BH_Topic.class, bH_TopicDao);
        registerDao(BH_User.class, bH_UserDao);
        registerDao(BH_Value.class, bH_ValueDao);
    }
    
    public void clear() {
        // Drops cached objects so later loads read fresh rows from the database; the rows
        // themselves are untouched.
        bH_ChatDaoConfig.clearIdentityScope();
        bH_CircleDaoConfig.clearIdentityScope();
        bH_CommentDaoConfig.clearIdentityScope();
        bH_ConstellationDaoConfig.clearIdentityScope();
        bH_IndexDaoConfig.clearIdentityScope();
        bH_LikeDaoConfig.clearIdentityScope();
        bH_PhotoListDaoConfig.clearIdentityScope();
        bH_TopicDaoConfig.clearIdentityScope();
        bH_UserDaoConfig.clearIdentityScope();
        bH_ValueDaoConfig.clearIdentityScope();
    }

    public BH_ChatDao getBH_ChatDao() {
        return bH_ChatDao;
    }

    public BH_CircleDao getBH_CircleDao() {
        return bH_CircleDao;
    }

    public BH_CommentDao getBH_CommentDao() {
        return bH_CommentDao;
    }

    public BH_ConstellationDao getBH_ConstellationDao() {
        return bH_ConstellationDao;
    }

    public BH_IndexDao getBH_IndexDao() {
        return bH_IndexDao;
    }

    public BH_LikeDao getBH_LikeDao() {
        return bH_LikeDao;
    }

    public BH_PhotoListDao getBH_PhotoListDao() {
        return bH_PhotoListDao;
    }

    public BH_TopicDao getBH_TopicDao() {
        return bH_TopicDao;
    }

    public BH_UserDao getBH_UserDao() {
        return bH_UserDao;
    }

    /**
     * Used by BH_ValueManager.insert. It returns the same instance on every call for this session.
     */
    public BH_ValueDao getBH_ValueDao() {
        return bH_ValueDao;
    }

}
