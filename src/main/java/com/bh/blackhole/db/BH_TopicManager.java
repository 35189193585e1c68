/*
 * Single lazily created, double-checked instance that inserts BH_Topic rows through the
 * BH_TopicDao fetched from BH_DBManager's DaoSession on each call.
 */
package com.bh.blackhole.db;

import com.bh.blackhole.base.BH_DBManager;

public class BH_TopicManager {

    public static volatile BH_TopicManager INSTANCE;

    public static BH_TopicManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (BH_TopicManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BH_TopicManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(BH_Topic topic){
        DaoSession daoSession = BH_DBManager.getINSTANCE().getDaoSession();
        BH_TopicDao dao = daoSession.getBH_TopicDao();
        // After the insert, the DAO writes the generated id back into the passed topic.
        dao.insert(topic);
    }
}
