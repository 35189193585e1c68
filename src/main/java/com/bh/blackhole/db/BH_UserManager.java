/*
 * Single lazily created instance, guarded by double-checked locking on the class, that inserts
 * BH_User rows through the DAO taken from BH_DBManager's DaoSession.
 */
package com.bh.blackhole.db;

import com.bh.blackhole.base.BH_DBManager;

public class BH_UserManager {

    /**
     * volatile ensures that a thread reading a non-null value also sees the fully constructed
     * manager.
     */
    public static volatile BH_UserManager INSTANCE;

    public static BH_UserManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (BH_UserManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BH_UserManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(BH_User user){
        DaoSession daoSession = BH_DBManager.getINSTANCE().getDaoSession();
        BH_UserDao dao = daoSession.getBH_UserDao();
        dao.insert(user);
    }
}
