/*
 * Base screen that registers each instance with the application from creation to destruction and
 * shows errors as short toasts. checkUrl probes two addresses on a new thread, then reports to
 * RequestListener on the main thread.
 */
package com.bh.blackhole.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bh.blackhole.BH_MyApplication;
import com.bh.blackhole.geturl.UrlValueUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 所有界面的基类
 */
public class BH_BaseActivity extends AppCompatActivity {

    /**
     * checkUrl calls exactly one of these, on the main thread.
     */
    public interface RequestListener {
        void success();

        void fail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Paired with removeActivity in onDestroy, so each screen is added on creation and removed
        // on destruction.
        super.onCreate(savedInstanceState);
        ((BH_MyApplication) getApplication()).addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((BH_MyApplication) getApplication()).removeActivity(this);
    }

    /**
     * Lets anonymous listeners in subclasses reach the Activity where this would mean the
     * listener.
     */
    public Activity getActivity() {
        return this;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void onBegin() {
    }

    public void onFinish() {
    }

    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * dark 为 true 时状态栏使用深色图标
     */
    public void setStatusBarMode(Activity activity, boolean dark) {
        // The light status bar flag exists from API 23. On older versions the call changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // OR sets only that flag and AND NOT clears only it, so other flags survive. With
            // flags 0, dark gives 0x2000, and turning it off again gives 0.
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 保存登录状态与用户id
     */
    public void saveLoginState(long id) {
        getSharedPreferences("login", MODE_PRIVATE).edit().putBoolean("isLogin", true).apply();
        // Both apply calls save asynchronously.
        getSharedPreferences("user", MODE_PRIVATE).edit().putLong("id", id).apply();
    }

    /**
     * 依次请求 url、backupUrl，第一个返回 2xx 的地址的 scheme://host:port/ 作为接口地址
     */
    public void checkUrl(final String url, final String backupUrl, final RequestListener listener) {
        // Bound to the main looper so the listener runs on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                String origin = null;
                for (String candidate : new String[]{url, backupUrl}) {
                    // execute blocks, hence the thread. Try-with-resources closes each response,
                    // and any exception moves on to backupUrl.
                    try (Response response = client.newCall(new Request.Builder().url(candidate).build()).execute()) {
                        if (response.isSuccessful()) {
                            // response.request() is the last request after redirects, so the
                            // origin is the host that answered.
                            HttpUrl u = response.request().url();
                            origin = u.scheme() + "://" + u.host() + ":" + u.port() + "/";
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final String api = origin;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (api == null) {
                            listener.fail();
                        } else {
                            UrlValueUtils.setApiUrl(api);
                            listener.success();
                        }
                    }
                });
            }
        }).start();
    }
}
