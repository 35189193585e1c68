/*
 * Inserts circle rows through the BH_CircleDao of the session that BH_DBManager holds; one
 * instance is made lazily with double-checked locking on a volatile field.
 */
package com.bh.blackhole.db;

import com.bh.blackhole.base.BH_DBManager;

public class BH_CircleManager {

    public static volatile BH_CircleManager INSTANCE;

    public static BH_CircleManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (BH_CircleManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BH_CircleManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(BH_Circle circle){
        DaoSession daoSession = BH_DBManager.getINSTANCE().getDaoSession();
        BH_CircleDao dao = daoSession.getBH_CircleDao();
        // Afterwards circle holds its row id; an id already in the table fails the insert.
        dao.insert(circle);
    }
}
