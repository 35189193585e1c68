/*
 * Eager singleton. clear drops the entities cached in the database session, so later reads load
 * them again, and no rows are deleted.
 */
package core.base.common.cache;

import com.bh.blackhole.base.BH_DBManager;

/**
 * 本地数据缓存
 */
public class DataCache {

    private static final DataCache INSTANCE = new DataCache();

    public static DataCache getInstance() {
        return INSTANCE;
    }

    /** 清空数据库会话的实体缓存 */
    public void clear() {
        BH_DBManager.getINSTANCE().getDaoSession().clear();
    }
}
