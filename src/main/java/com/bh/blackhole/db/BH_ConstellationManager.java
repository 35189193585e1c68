/*
 * Lazily creates one shared instance under a class lock with a second null check. Its insert
 * writes a constellation row through the DAO taken from BH_DBManager's session on each call.
 */
package com.bh.blackhole.db;

import com.bh.blackhole.base.BH_DBManager;

public class BH_ConstellationManager {

    public static volatile BH_ConstellationManager INSTANCE;

    public static BH_ConstellationManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (BH_ConstellationManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BH_ConstellationManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(BH_Constellation constellation){
        DaoSession daoSession = BH_DBManager.getINSTANCE().getDaoSession();
        BH_ConstellationDao dao = daoSession.getBH_ConstellationDao();
        dao.insert(constellation);
    }
}
