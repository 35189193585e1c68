/*
 * Robolectric tests of the settings screen. Each test signs in, either through `signIn` or through
 * the login button, and builds the main activity before the settings activity. It then taps a
 * settings row and checks the started intent, the dialog, the toast, the clipboard, the
 * preferences or what the fake backend recorded. `show` sets the `activity` and `beneath` fields,
 * and `click` and `assertSignedOutAtLogin` read them, so `show` must run before either. Intents
 * routed through the application queue are read with `routed`, while the feedback test reads from
 * the settings activity's own shadow.
 */
package com.bh.blackhole.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bh.blackhole.BH_MyApplication;
import com.bh.blackhole.TestBase;
import com.brivivio.bd.R;
import com.miriria.module_login_register.activity.ProtocolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends TestBase {
    /**
     * The settings activity under test; `click` looks up row views in it.
     */
    private Activity activity;
    /**
     * Main activity built first, so the sign-out checks can require that it finishes along with
     * the settings screen.
     */
    private Activity beneath;

    /**
     * Order matters: the app is started, user 123456 is signed in, and only then are the screens
     * built.
     */
    private void open() {
        started();
        signIn(123456);
        show(null);
    }

    /**
     * `main` is null when called from `open`, and is the intent the login screen started in the
     * logout test, so the main screen is built from the real route there.
     */
    private void show(Intent main) {
        beneath = Robolectric.buildActivity(BH_MainActivity.class, main).setup().get();
        activity = Robolectric.buildActivity(BH_SettingActivity.class).setup().get();
    }

    /**
     * Returns the most recent dialog, which may be an older one or null if the tapped row shows
     * none; callers use the result only for rows that open a dialog.
     */
    private Dialog click(int id) {
        activity.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Each call consumes one intent from the application's started-activity queue, so a null
     * result means nothing else was started.
     */
    private static Intent routed() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Sleeps for `ms` milliseconds, then hands `await` a condition that is already true; this is
     * used where no observable event marks that pending work is done.
     */
    private static void idle(long ms) throws InterruptedException {
        Thread.sleep(ms);
        await(() -> true);
    }

    /**
     * A full sign-out requires all of the following: both screens finishing, the login flag false,
     * user id 0, and `userVo` gone from the `user` preferences. The next intent must target login,
     * and the login screen built from it must neither route onward nor finish.
     */
    private void assertSignedOutAtLogin() {
        assertTrue(beneath.isFinishing() && activity.isFinishing());
        assertFalse(BH_MyApplication.getLoginState());
        assertEquals(0L, (long) BH_MyApplication.getLoginUserId());
        assertFalse(activity.getSharedPreferences("user", Context.MODE_PRIVATE).contains("userVo"));
        Intent next = routed();
        assertEquals(BH_LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(BH_LoginActivity.class, next).setup().get();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void privacyAndAgreementOpenProtocolScreenWithTextsFromServer() {
        open();
        // Row i pairs the expected title with its key in `backend.protocol`; the intent extra is i
        // + 1, so privacy sends type 1 and the agreement sends type 2.
        String[][] cases = {{"隐私政策", "secrecyProtocol"}, {"用户协议", "userProtocol"}};
        int[] rows = {R.id.privacy, R.id.agreement};
        for (int i = 0; i < 2; i++) {
            click(rows[i]);
            Intent next = routed();
            assertEquals(ProtocolActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(i + 1, next.getIntExtra("PROTOCOL_TYPE", 0));
            Activity protocol = Robolectric.buildActivity(ProtocolActivity.class, next).setup().get();
            assertEquals(cases[i][0], ((TextView) protocol.findViewById(R.id.protocol_title)).getText().toString());
            WebView web = protocol.findViewById(R.id.protocol_wv);
            // The protocol text arrives asynchronously, so the test waits until the web view has
            // recorded a `loadDataWithBaseURL` call.
            await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertEquals(backend.protocol.get(cases[i][1]).getAsString(), shadowOf(web).getLastLoadDataWithBaseURL().data);
            protocol.findViewById(R.id.protocol_back).performClick();
            assertTrue(protocol.isFinishing());
        }
        // With no intent extras at all, the protocol screen is expected to finish right after
        // setup.
        assertTrue(Robolectric.buildActivity(ProtocolActivity.class).setup().get().isFinishing());
    }

    @Test
    public void contactShowsComplaintTextAndCopiesIt() {
        open();
        Dialog dialog = click(R.id.callUs);
        // Both the dialog title and its body come from `backend.config`, so the test compares
        // against those values rather than literals.
        String content = backend.config.get("complaintContent").getAsString();
        assertEquals(backend.config.get("complaintTitle").getAsString(), ((TextView) dialog.findViewById(R.id.connect_title)).getText().toString());
        assertEquals(content, ((TextView) dialog.findViewById(R.id.connect_content)).getText().toString());
        dialog.findViewById(R.id.connect_copy).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button must place the complaint text as the first item of the primary clip,
        // followed by a confirmation toast.
        assertEquals(content, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutAfterConfirmCancelsOneTapAccountAndOpensLogin() throws InterruptedException {
        // This test signs in through the login button instead of `signIn`; the account checked
        // below is 123456789, not 123456.
        started();
        BH_LoginActivity login = Robolectric.buildActivity(BH_LoginActivity.class).setup().get();
        login.findViewById(R.id.loginBtn).performClick();
        await(BH_MyApplication::getLoginState);
        // The main screen is built from the intent the login screen actually started.
        show(shadowOf(login).getNextStartedActivity());
        click(R.id.logout).findViewById(R.id.cancellation_cancel).performClick();
        // Cancelling should make no request; the fixed pause lets any stray work finish before
        // checking that the account and session survive.
        idle(300);
        assertTrue(backend.users.containsKey(123456789L));
        assertTrue(BH_MyApplication.getLoginState());

        click(R.id.logout).findViewById(R.id.cancellation_confirm).performClick();
        // The backend account removal is checked only after the success toast, because the request
        // completes asynchronously.
        await(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(backend.users.containsKey(123456789L));
        assertSignedOutAtLogin();
    }

    @Test
    public void refusedCancellationKeepsSession() {
        open();
        // Deleting the signed-in user on the backend makes the cancellation fail; the session must
        // stay, nothing is routed and neither screen finishes.
        backend.users.remove(123456L);
        click(R.id.logout).findViewById(R.id.cancellation_confirm).performClick();
        await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BH_MyApplication.getLoginState());
        assertNull(routed());
        assertFalse(beneath.isFinishing() || activity.isFinishing());
    }

    @Test
    public void exitClearsSessionAndOpensLogin() {
        open();
        // Exit has no confirmation dialog and makes no server call before the sign-out checks.
        click(R.id.exit);
        assertSignedOutAtLogin();
    }

    @Test
    public void feedbackChecksInputsAndSendsContentAndContact() {
        open();
        click(R.id.feedback);
        // Feedback is started from the settings activity's own shadow, not the application queue
        // that `routed` reads.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BH_FeedBackActivity.class.getName(), next.getComponent().getClassName());
        Activity feedback = Robolectric.buildActivity(BH_FeedBackActivity.class, next).setup().get();
        // Validation order is content first, then contact; each failed tap shows its own toast and
        // sends nothing.
        feedback.findViewById(R.id.confirm).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.content)).setText("闪退了");
        feedback.findViewById(R.id.confirm).performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.contactInput)).setText(" 13800000001 ");
        assertTrue(backend.feedback.isEmpty());
        feedback.findViewById(R.id.confirm).performClick();
        // The screen finishes as soon as the request is sent, but the success toast appears only
        // after the backend answers, hence the wait.
        assertTrue(feedback.isFinishing());
        await(() -> "反馈成功，我们将跟进处理".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = backend.feedback.get(0);
        assertEquals("闪退了", sent.get("content"));
        assertEquals("13800000001", sent.get("contact"));
    }
}
