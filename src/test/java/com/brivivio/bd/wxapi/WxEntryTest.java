/*
 * Tests the WeChat callback activities with SDK response objects built by hand. auth() swaps
 * HttpClient.client for a copy whose interceptor sends every request to the test backend over
 * plain http, then feeds a SendAuth response with the given code to a fresh WXEntryActivity;
 * restore() puts the saved client back after each test. The login tests wait for the asynchronous
 * outcome: a started main activity, a route attempt logged by the stub ARouter, or an error toast.
 * The pay test checks which PayEvent action each error code posts.
 */
package com.brivivio.bd.wxapi;

import android.content.Intent;

import com.bh.blackhole.BH_MyApplication;
import com.bh.blackhole.TestBase;
import com.bh.blackhole.activity.BH_MainActivity;
import com.bh.blackhole.geturl.UrlValueUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import app.module.base.util.PayEvent;
import app.net.http.request.HttpClient;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WxEntryTest extends TestBase {
    /**
     * Read when the test instance is built, before auth() replaces the shared client.
     */
    private final OkHttpClient saved = HttpClient.client;

    public static class Pay {
        public final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(PayEvent e) {
            got.add(e.getAction());
        }
    }

    @Before
    public void start() {
        started();
    }

    @After
    public void restore() {
        HttpClient.client = saved;
    }

    private WXEntryActivity auth(String code) {
        HttpUrl to = HttpUrl.get(backend.origin());
        // Only scheme, host and port are replaced; path and query pass through unchanged.
        HttpClient.client = saved.newBuilder().addInterceptor(c -> c.proceed(c.request().newBuilder()
                .url(c.request().url().newBuilder().scheme("http").host(to.host()).port(to.port()).build()).build())).build();
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp r = new SendAuth.Resp();
        r.code = code;
        a.onResp(r);
        // The activity finishes as soon as onResp returns, before the login request completes.
        assertTrue(a.isFinishing());
        return a;
    }

    @Test
    public void knownUserSignsInAndOpensMain() {
        WXEntryActivity a = auth("code-xinghe");
        Intent[] next = new Intent[1];
        // The intent is stored from inside the wait because getNextStartedActivity removes what it
        // returns.
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(BH_MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(123456L, (long) BH_MyApplication.getLoginUserId());
        assertTrue(BH_MyApplication.getLoginState());
    }

    @Test
    public void unknownUserGoesToSexRouteThatOpensNothing() {
        WXEntryActivity a = auth("code-new");
        // The stub ARouter logs the path when no manifest activity carries a matching @Route, so
        // this log shows the sex route was tried.
        await(() -> ShadowLog.getLogsForTag("ARouter").stream().anyMatch(l -> l.msg.contains("/module_login_register/sex")));
        assertEquals("union-new", a.unionId);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(shadowOf(a.getApplication()).getNextStartedActivity());
        assertFalse(BH_MyApplication.getLoginState());
    }

    @Test
    public void failedLoginShowsError() {
        UrlValueUtils.setApiUrl("http://127.0.0.1:1/");
        auth("code-xinghe");
        // The toast naming port 1 shows that the app's own login request does not go through the
        // redirected HttpClient.client.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
        assertFalse(BH_MyApplication.getLoginState());
    }

    @Test
    public void payPostsEventAndCloses() {
        Pay sub = new Pay();
        EventBus.getDefault().register(sub);
        try {
            for (int code : new int[]{0, -1}) {
                WXPayEntryActivity a = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
                PayResp r = new PayResp();
                r.errCode = code;
                a.onResp(r);
                assertTrue(a.isFinishing());
            }
        } finally {
            // Unregistered in finally so the default EventBus does not keep delivering to this
            // subscriber in later tests.
            EventBus.getDefault().unregister(sub);
        }
        assertEquals(java.util.Arrays.asList("com.tongda.tcrl.RECHARGE_SUCCESS", "com.tongda.tcrl.WEPAY_PAY_FAIL"), sub.got);
    }
}
