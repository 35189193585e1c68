/*
 * Provides one lazily created shared instance. Its insert fetches the index DAO from
 * BH_DBManager's session on every call and inserts the given row, which sets the row's id.
 */
package com.bh.blackhole.db;

import com.bh.blackhole.base.BH_DBManager;

public class BH_IndexManager {

    public static volatile BH_IndexManager INSTANCE;

    public static BH_IndexManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (BH_IndexManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BH_IndexManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(BH_Index index){
        DaoSession daoSession = BH_DBManager.getINSTANCE().getDaoSession();
        BH_IndexDao dao = daoSession.getBH_IndexDao();
        dao.insert(index);
    }
}
