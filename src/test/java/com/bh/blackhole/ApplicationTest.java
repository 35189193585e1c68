/*
 * Tests the application's activity bookkeeping and its handling of package broadcasts under
 * Robolectric. The tracked list is read by reflection on the private allActivity field, so these
 * tests stop working if that field is renamed or its type changes.
 */
package com.bh.blackhole;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bh.blackhole.activity.BH_EmptyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ApplicationTest extends TestBase {
    private final BH_MyApplication app = (BH_MyApplication) RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new empty activity and runs it through setup; the tip extra is given an
     * empty string.
     */
    private ActivityController<BH_EmptyActivity> open() {
        return Robolectric.buildActivity(BH_EmptyActivity.class, new Intent().putExtra("tip", "")).setup();
    }

    @SuppressWarnings("unchecked")
    private List<Activity> list() throws Exception {
        Field f = BH_MyApplication.class.getDeclaredField("allActivity");
        f.setAccessible(true);
        return (List<Activity>) f.get(app);
    }

    @Test
    public void activitiesTrackedAndAllFinished() throws Exception {
        ActivityController<BH_EmptyActivity> a = open(), b = open();
        assertEquals(Arrays.asList(a.get(), b.get()), list());
        // Destroying b must remove it from the list while a keeps its place.
        b.pause().stop().destroy();
        assertEquals(Arrays.asList(a.get()), list());
        app.removeALLActivity();
        assertTrue(a.get().isFinishing());
    }

    @Test
    public void packageBroadcastDeletesCache() throws Exception {
        // The loop recreates myCache/sub with one file for each action, so both actions start from
        // the same state.
        for (String action : new String[]{Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED}) {
            File dir = new File(app.getCacheDir(), "myCache/sub");
            assertTrue(dir.mkdirs() && new File(dir, "f").createNewFile());
            app.sendBroadcast(new Intent(action, Uri.parse("package:x.y")));
            // The receiver runs on the main looper, so the cache is only gone once the looper has
            // been idled.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(new File(app.getCacheDir(), "myCache").exists());
        }
    }
}
