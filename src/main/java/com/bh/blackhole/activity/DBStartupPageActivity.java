/*
 * Startup splash screen. It runs a strict chain of calls: checkUrl probes for an API address if
 * none is stored, reCheck calls the check endpoint, getConfigData fetches the load data, and next
 * opens the main or login screen. A check error clears the stored URL and the cached service and
 * probes again, and each successful probe runs reCheck again. Load data and the unique id are
 * saved into the application before any navigation. Navigation is chosen by the "isLogin" flag in
 * the "login" preferences.
 */
package com.bh.blackhole.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import com.bh.blackhole.BH_MyApplication;
import com.bh.blackhole.Constants;
import com.brivivio.bd.R;
import com.bh.blackhole.base.BH_BaseActivity;
import com.bh.blackhole.entity.LoadDataEntity;
import com.bh.blackhole.geturl.UrlValueUtils;
import com.bh.blackhole.network.BH_BaseNetWork;
import com.bh.blackhole.network.BH_NetWorkApi;
import com.bh.blackhole.network.SystemUtil;
import com.common.base.util.JsonUtils;
import com.miriria.base_self_innovate.base_network.CommonParams;
import com.miriria.base_self_innovate.base_network.NetWordResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class DBStartupPageActivity extends BH_BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_db_startup_page);
        ImageView logo = findViewById(R.id.logo);
        logo.setImageResource(R.drawable.logo);
        checkUrl();
    }

    /**
     * The private "login" preferences file, read by next() for the "isLogin" flag.
     */
    private SharedPreferences getRegisterData() {
        return getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    private void checkUrl() {
        // An empty stored API URL means none has been resolved yet. On a failed lookup the fail
        // callback shows a message, and the screen stays with no navigation.
        if (UrlValueUtils.getApiUrl().equals("")) {
            checkUrl(Constants.PROBE_URL, Constants.BACKUP_PROBE_URL, new RequestListener() {
                @Override
                public void success() {
                    reCheck();
                }

                @Override
                public void fail() {
                    showToast("网络连接失败，请稍后重试");
                }
            });
        } else {
            // With a stored URL, the probe step is skipped and the check call runs directly.
            reCheck();
        }
    }

    private void reCheck() {
        // Only code 1000 moves on to the config fetch. Any other code does nothing, and the splash
        // stays up.
        BH_BaseNetWork.getInstance().createService(BH_NetWorkApi.class).check(BH_MyApplication.setParams(CommonParams.commonParam()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NetWordResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NetWordResult result) {
                        if (result.getCode() == 1000) {
                            getConfigData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dropping the cached service and clearing the stored URL makes the next
                        // probe choose an address from scratch. After a successful probe, reCheck
                        // runs again.
                        BH_BaseNetWork.getInstance().destoryApi();
                        UrlValueUtils.setApiUrl("");
                        checkUrl(Constants.PROBE_URL, Constants.BACKUP_PROBE_URL, new RequestListener() {
                            @Override
                            public void success() {
                                reCheck();
                            }

                            @Override
                            public void fail() {
                                showToast("网络连接失败，请稍后重试");
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getConfigData() {
        // modeType and os are sent as fixed values, while the package name, version, channel and
        // app name are read from the running app.
        HashMap<String, String> params = new HashMap<>();
        params.put("packName", getPackageName());
        params.put("modeType", "1");
        params.put("appVersion", SystemUtil.getAppVersion(getBaseContext()));
        params.put("appChannel", SystemUtil.getAppMetaData(getBaseContext()));
        params.put("mingcheng", getString(R.string.app_name));
        params.put("os", "1");
        // uniqueId is sent only once a nonzero one has been saved. On a first run it is left out,
        // and the reply supplies one.
        if (BH_MyApplication.getUniqueId() != 0) {
            params.put("uniqueId", BH_MyApplication.getUniqueId() + "");
        }
        BH_BaseNetWork.getInstance().createService(BH_NetWorkApi.class)
                .getLoadData(BH_MyApplication.setParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NetWordResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NetWordResult result) {
                        if (result.getCode() == 1000) {
                            // The load data is stored before next(), so the login screen that
                            // follows can build topic URLs from its static URL.
                            LoadDataEntity loadDataEntity = JsonUtils.fromJson(result.getData(), LoadDataEntity.class);
                            BH_MyApplication.setLoadDataEntity(loadDataEntity);
                            // Only the first received unique id is saved. Once it is nonzero,
                            // later replies do not replace it.
                            if (BH_MyApplication.getUniqueId() == 0) {
                                BH_MyApplication.saveUniqueId(loadDataEntity.getUniqueId());
                            }
                            next();
                        }
                    }

                    // Config errors show a message, and the splash stays up.
                    @Override
                    public void onError(Throwable e) {
                        showToast("网络连接失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void next() {
        SharedPreferences sharedPreferences = getRegisterData();
        // A missing "isLogin" entry reads as false and leads to the login screen.
        if (sharedPreferences.getBoolean("isLogin", false)) {
            Intent intent = new Intent(getBaseContext(), BH_MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getBaseContext(), BH_LoginActivity.class);
            startActivity(intent);
        }
        // finish() removes the splash from the back stack in both branches.
        finish();
    }
}
