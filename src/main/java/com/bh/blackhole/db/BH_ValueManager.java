/*
 * Lazily created singleton that inserts BH_Value rows through the BH_ValueDao of the session held
 * by BH_DBManager.
 */
package com.bh.blackhole.db;

import com.bh.blackhole.base.BH_DBManager;

public class BH_ValueManager {

    public static volatile BH_ValueManager INSTANCE;

    public static BH_ValueManager getINSTANCE() {
        // Double-checked locking. volatile on INSTANCE keeps another thread from seeing a
        // half-built object.
        if (INSTANCE == null) {
            synchronized (BH_ValueManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BH_ValueManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(BH_Value value){
        DaoSession daoSession = BH_DBManager.getINSTANCE().getDaoSession();
        BH_ValueDao dao = daoSession.getBH_ValueDao();
        dao.insert(value);
    }
}
