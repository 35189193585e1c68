/*
 * Hands out one lazily created shared instance and inserts BH_PhotoList rows through the DAO taken
 * from BH_DBManager's session on each call.
 */
package com.bh.blackhole.db;

import com.bh.blackhole.base.BH_DBManager;

public class BH_PhotoListManager {

    public static volatile BH_PhotoListManager INSTANCE;

    public static BH_PhotoListManager getINSTANCE() {
        if (INSTANCE == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized (BH_PhotoListManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BH_PhotoListManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(BH_PhotoList photoList){
        DaoSession daoSession = BH_DBManager.getINSTANCE().getDaoSession();
        BH_PhotoListDao dao = daoSession.getBH_PhotoListDao();
        dao.insert(photoList);
    }
}
