/*
 * Keeps the logged-in user across the user and login preferences and the local user table.
 * saveLoginResponse writes all three, or logs out when the answer has no user. getUserVo reads
 * them back and merges the saved JSON with the table row. getConfig and getSwitchVo read the load
 * data held by BH_MyApplication.
 */
package core.base.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bh.blackhole.BH_MyApplication;
import com.bh.blackhole.base.BH_DBManager;
import com.bh.blackhole.db.BH_User;
import com.bh.blackhole.db.BH_UserDao;
import com.bh.blackhole.entity.LoadDataEntity;
import com.common.base.util.JsonUtils;
import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.SwitchVo;
import com.miriria.base_self_innovate.model.vo.UserVo;

import java.util.List;

/**
 * 当前登录用户
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(String name) {
        return BH_MyApplication.getmContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Rows with the given user id; callers use only the first.
     */
    private static List<BH_User> userRows(long userId) {
        return BH_DBManager.getINSTANCE().getDaoSession().getBH_UserDao().queryBuilder()
                .where(BH_UserDao.Properties.UserId.eq(userId)).list();
    }

    /**
     * 登录时保存的用户信息（vip 等），再以本地用户表中的昵称、头像、性别、签名覆盖
     */
    public UserVo getUserVo() {
        long userId = BH_MyApplication.getLoginUserId();
        String json = prefs("user").getString("userVo", null);
        UserVo saved = json == null ? null : JsonUtils.fromJson(json, UserVo.class);
        // The saved copy counts only when it belongs to the current login: saved id 42 with login
        // id 57 gives a fresh UserVo with default vip and no photos.
        UserVo userVo = saved != null && saved.getUserId() == userId ? saved : new UserVo();
        userVo.setUserId(userId);
        List<BH_User> rows = userRows(userId);
        // The local row wins for nick, face, sex and sign, even when its values are null.
        if (rows.size() > 0) {
            BH_User user = rows.get(0);
            userVo.setNick(user.getNick());
            userVo.setFace(user.getHeadPhoto());
            userVo.setSex(user.getSex());
            userVo.setSign(user.getSign());
        }
        return userVo;
    }

    public SwitchVo getSwitchVo() {
        return getConfig().getSwitchVo();
    }

    public static LoadDataEntity getConfig() {
        return BH_MyApplication.getLoadDataEntity();
    }

    /**
     * 保存登录结果；没有用户时退出登录
     */
    public static void saveLoginResponse(LoginResponse response) {
        UserVo userVo = response.getUserVo();
        // No user means logout: the session flags and stored userVo are cleared, and the table is
        // left as it is.
        if (userVo == null) {
            SessionManager.clearSession();
            prefs("user").edit().remove("userVo").apply();
            return;
        }
        List<BH_User> rows = userRows(userVo.getUserId());
        // Updates the existing row for this id, or inserts a new one.
        BH_User user = rows.size() > 0 ? rows.get(0) : new BH_User();
        user.setUserId(userVo.getUserId());
        user.setHeadPhoto(userVo.getFace());
        user.setNick(userVo.getNick());
        user.setSex(userVo.getSex());
        user.setSign(userVo.getSign());
        BH_UserDao dao = BH_DBManager.getINSTANCE().getDaoSession().getBH_UserDao();
        if (rows.size() > 0) {
            dao.update(user);
        } else {
            dao.insert(user);
        }
        // id and userVo go in one apply; the login flag is set last, in its own preferences file.
        prefs("user").edit().putLong("id", userVo.getUserId()).putString("userVo", JsonUtils.toJson(userVo)).apply();
        prefs("login").edit().putBoolean("isLogin", true).apply();
    }
}
