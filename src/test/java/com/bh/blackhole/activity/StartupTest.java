/*
 * Drives the splash activity, which resolves the API URL, loads configuration and then routes to
 * login or main. Tests vary the probe URLs, the saved login flag and the backend's replies.
 * `start` waits until the splash screen starts its next activity and requires that the splash
 * screen has finished. `stuckWithMessage` covers the failure path, where a toast appears and the
 * splash screen stays open.
 */
package com.bh.blackhole.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bh.blackhole.BH_MyApplication;
import com.bh.blackhole.Constants;
import com.bh.blackhole.TestBase;
import com.bh.blackhole.geturl.UrlValueUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartupTest extends TestBase {

    private Intent start() {
        final Activity splash = Robolectric.buildActivity(DBStartupPageActivity.class).setup().get();
        // A one-element array lets the polling lambda store the intent it found.
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertTrue(splash.isFinishing());
        return next[0];
    }

    @Test
    public void freshInstallResolvesUrlLoadsConfigAndOpensLogin() {
        Intent next = start();
        assertEquals(BH_LoginActivity.class.getName(), next.getComponent().getClassName());
        // Both the API URL and the static URL loaded from the config must point at the fake
        // backend.
        assertEquals(backend.origin(), UrlValueUtils.getApiUrl());
        assertEquals(backend.origin(), BH_MyApplication.getLoadDataEntity().getStaticUrl());
        long uniqueId = BH_MyApplication.getUniqueId();
        assertTrue(backend.uniqueIds.contains(uniqueId));

        // a second start sends the saved id back and keeps it
        start();
        assertEquals(uniqueId, (long) BH_MyApplication.getUniqueId());
        // On the second launch the saved id is sent back, so the backend still holds exactly one
        // id and the app keeps the same value.
        assertEquals(1, backend.uniqueIds.size());
    }

    @Test
    public void signedInStartOpensMain() {
        BH_MyApplication.getmContext().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true).apply();
        assertEquals(BH_MainActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void urlFromBWhenADoesNotAnswer() {
        // Nothing answers on port 1 of loopback, so the first probe fails; the URL must still
        // resolve to the backend.
        Constants.PROBE_URL = "http://127.0.0.1:1/icon/a.png";
        start();
        assertEquals(backend.origin(), UrlValueUtils.getApiUrl());
    }

    /**
     * The failure path: the splash screen shows a toast and does not finish or route.
     */
    private void stuckWithMessage() {
        Activity splash = Robolectric.buildActivity(DBStartupPageActivity.class).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void noUrlOrNoConfigShowsAMessage() {
        // Both probes point at the unreachable address, so no URL can be resolved.
        Constants.PROBE_URL = Constants.BACKUP_PROBE_URL = "http://127.0.0.1:1/icon/a.png";
        stuckWithMessage();
        ShadowToast.reset();
        // Second case: a URL is already set, but `/app/loadData` now answers 500 with no body
        // (length -1), so the config load fails.
        UrlValueUtils.setApiUrl(backend.origin());
        ReflectionHelpers.<HttpServer>getField(backend, "server").createContext("/app/loadData", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        stuckWithMessage();
    }

    @Test
    public void checkErrorResolvesTheUrlAgain() {
        // A saved URL that does not answer must trigger a fresh resolution and still reach the
        // login screen.
        UrlValueUtils.setApiUrl("http://127.0.0.1:1/");
        assertEquals(BH_LoginActivity.class.getName(), start().getComponent().getClassName());
        assertEquals(backend.origin(), UrlValueUtils.getApiUrl());
    }
}
