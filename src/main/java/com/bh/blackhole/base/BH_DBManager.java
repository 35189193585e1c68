/*
 * Lazily creates one shared manager, whose session is opened on first use and reused after that.
 */
package com.bh.blackhole.base;

import com.bh.blackhole.BH_MyApplication;
import com.bh.blackhole.db.DaoMaster;
import com.bh.blackhole.db.DaoSession;

/** Holds the one greenDAO session over "blackhole.db". */
public class BH_DBManager {

    public static volatile BH_DBManager INSTANCE;

    private DaoSession daoSession;

    public static BH_DBManager getINSTANCE() {
        // Double-checked locking: volatile publishes the new instance to other threads, and the
        // inner check stops two threads both creating one.
        if (INSTANCE == null) {
            synchronized (BH_DBManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BH_DBManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * synchronized keeps two callers from opening the database twice.
     */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BH_MyApplication.getmContext(), "blackhole.db");
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
