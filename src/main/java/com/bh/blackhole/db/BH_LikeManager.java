/*
 * Gives one lazily created shared instance. Its insert takes the like DAO from BH_DBManager's
 * session on each call and inserts the row, after which the object carries its new id.
 */
package com.bh.blackhole.db;

import com.bh.blackhole.base.BH_DBManager;

public class BH_LikeManager {

    public static volatile BH_LikeManager INSTANCE;

    public static BH_LikeManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (BH_LikeManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BH_LikeManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(BH_Like like){
        DaoSession daoSession = BH_DBManager.getINSTANCE().getDaoSession();
        BH_LikeDao dao = daoSession.getBH_LikeDao();
        dao.insert(like);
    }
}
