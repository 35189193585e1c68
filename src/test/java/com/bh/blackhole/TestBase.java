package com.bh.blackhole;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.bh.blackhole.base.BH_DBManager;
import com.bh.blackhole.entity.LoadDataEntity;
import com.bh.blackhole.geturl.UrlValueUtils;
import com.bh.blackhole.network.BH_BaseNetWork;
import com.common.base.util.JsonUtils;
import com.miriria.base_self_innovate.model.LoginResponse;

import core.base.common.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in for each test and gives the app a fresh database and API. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestBase {
    protected Backend backend;

    @Before
    public void startBackend() {
        // FileProvider keeps the first test's file roots in a static cache
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        BH_DBManager.INSTANCE = null;
        BH_BaseNetWork.getInstance().destoryApi();
        backend = Backend.start();
        Constants.PROBE_URL = backend.assetUrl("a.png");
        Constants.BACKUP_PROBE_URL = backend.assetUrl("b.png");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** What start-up leaves behind: the resolved API URL and the loaded config. */
    protected void started() {
        UrlValueUtils.setApiUrl(backend.origin());
        BH_MyApplication.setLoadDataEntity(JsonUtils.fromJson("{\"staticUrl\":\"" + backend.origin() + "\",\"uniqueId\":1,"
                + "\"configVo\":" + backend.config + ",\"switchVo\":" + backend.switchVo + "}", LoadDataEntity.class));
    }

    /** Signs in the stand-in's user as a login answer would: BH_User row, user id and login flag. */
    protected void signIn(long userId) {
        UserManager.saveLoginResponse(JsonUtils.fromJson("{\"userVo\":" + backend.users.get(userId) + "}", LoginResponse.class));
    }

    /** Idles the main looper until done holds; network answers arrive there. */
    protected static void await(BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
