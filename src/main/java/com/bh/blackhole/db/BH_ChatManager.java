/*
 * Inserts chat rows through the BH_ChatDao of the session that BH_DBManager holds; one instance is
 * created lazily with double-checked locking on a volatile field.
 */
package com.bh.blackhole.db;

import com.bh.blackhole.base.BH_DBManager;

public class BH_ChatManager {

    public static volatile BH_ChatManager INSTANCE;

    public static BH_ChatManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (BH_ChatManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BH_ChatManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(BH_Chat chat){
        DaoSession daoSession = BH_DBManager.getINSTANCE().getDaoSession();
        BH_ChatDao dao = daoSession.getBH_ChatDao();
        // Afterwards chat holds its row id; an id already in the table breaks the primary key and
        // fails the insert.
        dao.insert(chat);
    }
}
