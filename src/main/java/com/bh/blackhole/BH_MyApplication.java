/*
 * Application subclass that prepares app-wide services on start and offers static helpers the
 * screens call. onCreate stores the global context, starts ARouter and the TCAgent analytics
 * library, creates the Activity tracking list and registers a receiver for package install and
 * removal events. The static preference helpers and getmContext depend on mContext, so they work
 * only after onCreate has run. A static LoadDataEntity slot lets screens share one loaded entity
 * through its setter and getter. setParams turns a parameter map into the request string that
 * network calls send.
 */
package com.bh.blackhole;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bh.blackhole.entity.LoadDataEntity;
import com.common.base.util.JsonUtils;
import com.miriria.base_self_innovate.base_network.NetWorkStringUtil;
import com.bh.blackhole.tools.DeleteDir;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BH_MyApplication extends MultiDexApplication {
    /**
     * Shared across all screens through the static getter and setter; it stays null until
     * setLoadDataEntity is called.
     */
    private static LoadDataEntity loadDataEntity;
    //APP全局上下文
    private static Context mContext;
    //所有打开过的Activity
    private List<Activity> allActivity;
    /**
     * Runs for every package added or removed on the device, as matched by the filter in
     * initUpReceiver, and deletes the "myCache" folder inside the app cache directory. Failures
     * are caught and printed so a broadcast never crashes the app.
     */
    private BroadcastReceiver upReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("receiver", "onReceive: ");
            try {
                DeleteDir deleteDir=new DeleteDir();
                deleteDir.deleteDirectory(context.getCacheDir()+"/myCache");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);

        // Set before anything else so the static helpers below have a context; called before
        // onCreate, they would hit a null context.
        mContext = this;
        ARouter.init(this);
        allActivity=new ArrayList<>();

        // Logging is switched on before init, and uncaught exception reporting is enabled after
        // init.
        TCAgent.LOG_ON=true;
        TCAgent.init(this);
        TCAgent.setReportUncaughtExceptions(true);

        initUpReceiver();
    }

    /**
     * 将Activity添加至管理集合
     * */
    public void addActivity(Activity activity){
        // The contains check keeps each Activity in the list at most once, even if it registers
        // twice.
        if(!allActivity.contains(activity)){
            allActivity.add(activity);
        }
    }

    /**
     * 从Activity集合中移除Activity
     * */
    public void removeActivity(Activity activity){
        // Removes only when present; removing an Activity that was never added does nothing.
        if(allActivity.contains(activity)){
            allActivity.remove(activity);
        }
    }

    /**
     * 完全退出APP
     * */
    public void removeALLActivity() {
        // Finishes every tracked Activity but leaves the list itself unchanged; entries go away
        // only through removeActivity.
        for (Activity active : allActivity) {
            active.finish();
        }
    }

    /**
     * getmContext()
     * @return mContext
     */
    public static Context getmContext() {
        return mContext;
    }

    /**
     * 获取登陆用户Id
     * @return id
     */
    public static Long getLoginUserId(){
        // Returns 0 when no id has been stored yet.
        SharedPreferences preferences= mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        return preferences.getLong("id",0);
    }

    /**
     * 获取登陆状态
     * @return 是/否
     */
    public static boolean getLoginState (){
        // Login state lives in its own "login" preference file, apart from the user id in "user";
        // it is false until something writes it.
        SharedPreferences preferences=mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
        return preferences.getBoolean("isLogin",false);
    }

    /**
     * 设置JSONSTRING请求参数
     * @param params Map集合
     * @return JSONSTRING
     */
    public static String setParams(HashMap<String, String> params){
        // The map is turned into a JSON string first, and that string is handed to
        // NetWorkStringUtil.requestString, whose result callers pass straight to network calls.
        String params_json = JsonUtils.toJson(params);
        return NetWorkStringUtil.requestString(params_json);
    }

    /**
     * 获取数据
     * @return LoadDataEntity
     */
    public static LoadDataEntity getLoadDataEntity() {
        return loadDataEntity;
    }

    /**
     * 存储数据
     * @param loadDataEntity LoadDataEntity
     */
    public static void setLoadDataEntity(LoadDataEntity loadDataEntity) {
        BH_MyApplication.loadDataEntity = loadDataEntity;
    }


    /**
     * 存储uniqueId
     * @param uuid 唯一标识
     */
    public static void saveUniqueId(long uuid) {
        SharedPreferences preferences = getmContext().getSharedPreferences("uniqueId", Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getUniqueId sees the new value right away.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("uuid", uuid);
        editor.apply();
    }

    /**
     * 获取UUID
     * @return uuid
     */
    public static Long getUniqueId(){
        SharedPreferences preferences = getmContext().getSharedPreferences("uniqueId", Context.MODE_PRIVATE);
        // Returns 0 if saveUniqueId has never run; the stored primitive long is boxed on return.
        return preferences.getLong("uuid",0);
    }

    /**
     * 动态注册应用安装/卸载广播
     */
    private void initUpReceiver(){
        IntentFilter upFilter=new IntentFilter();
        // Package broadcasts carry a "package:" data URI, so the filter needs this scheme to match
        // them.
        upFilter.addDataScheme("package");
        upFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        upFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        registerReceiver(upReceiver,upFilter);
    }
}
