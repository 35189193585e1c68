/*
 * Offers one lazily created shared instance. Its insert looks up the comment DAO from
 * BH_DBManager's session on each call, writes the given comment and sets the comment's id from the
 * new row.
 */
package com.bh.blackhole.db;

import com.bh.blackhole.base.BH_DBManager;

public class BH_CommentManager {

    public static volatile BH_CommentManager INSTANCE;

    public static BH_CommentManager getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (BH_CommentManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BH_CommentManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(BH_Comment comment){
        DaoSession daoSession = BH_DBManager.getINSTANCE().getDaoSession();
        BH_CommentDao dao = daoSession.getBH_CommentDao();
        dao.insert(comment);
    }
}
