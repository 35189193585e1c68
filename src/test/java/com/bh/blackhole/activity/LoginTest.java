/*
 * Covers the login screen: first-run seeding of lookup tables, the terms dialog that gates the
 * login button, the login request and what it saves, server error codes and the agreement links.
 * Each test goes through open(), which runs started() before building the screen so the API URL
 * and config exist. Login answers arrive on the main looper, so next() polls for the started
 * activity instead of reading it once.
 */
package com.bh.blackhole.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bh.blackhole.BH_MyApplication;
import com.brivivio.bd.R;
import com.bh.blackhole.TestBase;
import com.bh.blackhole.base.BH_DBManager;
import com.bh.blackhole.db.BH_User;
import com.bh.blackhole.db.DaoSession;
import com.bh.blackhole.dialog.TermsDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends TestBase {

    private BH_LoginActivity open() {
        started();
        return Robolectric.buildActivity(BH_LoginActivity.class).setup().get();
    }

    private static DaoSession db() {
        return BH_DBManager.getINSTANCE().getDaoSession();
    }

    /**
     * Expected seeded counts: 5 index, 12 constellation and 6 topic rows. The first-open test
     * checks them again after a second open, so seeding twice would fail the equality.
     */
    private void assertSeeded() {
        assertEquals(5, db().getBH_IndexDao().count());
        assertEquals(12, db().getBH_ConstellationDao().count());
        assertEquals(6, db().getBH_TopicDao().count());
    }

    private static Intent next(BH_LoginActivity a) {
        Intent[] i = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, because
        // getNextStartedActivity removes each intent from the queue as it returns it.
        await(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    @Test
    public void firstOpenSeedsOnceAndTermsGateLogin() {
        BH_LoginActivity a = open();
        assertSeeded();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms instanceof TermsDialog && terms.isShowing());
        CheckBox box = a.findViewById(R.id.checkbox);
        // Disagreeing closes the dialog and leaves the box unchecked. Login must then toast, and
        // assertSame proves no new dialog was opened.
        terms.findViewById(R.id.terms_disagree).performClick();
        assertFalse(box.isChecked());
        assertFalse(terms.isShowing());
        a.findViewById(R.id.loginBtn).performClick();
        assertEquals("请先阅读用户协议及隐私政策", ShadowToast.getTextOfLatestToast());
        assertSame(terms, ShadowDialog.getLatestDialog());
        // Checking the box by hand is enough to let login go on.
        box.performClick();
        assertTrue(box.isChecked());
        a.findViewById(R.id.loginBtn).performClick();
        assertEquals(BH_MainActivity.class.getName(), next(a).getComponent().getClassName());
        open();
        assertSeeded();
    }

    @Test
    public void loginCreatesUserOnceSavesLoginAndOpensMain() {
        BH_LoginActivity a = open();
        a.findViewById(R.id.loginBtn).performClick();
        assertEquals(BH_MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(BH_MyApplication.getLoginState());
        assertEquals(123456789L, (long) BH_MyApplication.getLoginUserId());
        BH_User user = db().getBH_UserDao().queryBuilder().unique();
        assertEquals(123456789L, (long) user.getUserId());
        // Login is expected to create one photo list row along with the single user row.
        assertEquals(1, db().getBH_PhotoListDao().count());

        // With the login flag saved, opening the screen again goes straight to main and finishes
        // without a click, which is why no await is used here.
        BH_LoginActivity b = open();
        assertEquals(BH_MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());

        // Clearing only the isLogin flag forces a second login; neither the user row nor the photo
        // row may be duplicated, and the stored nickname must survive.
        a.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putBoolean("isLogin", false).apply();
        BH_LoginActivity c = open();
        c.findViewById(R.id.loginBtn).performClick();
        next(c);
        assertEquals(1, db().getBH_UserDao().count());
        assertEquals(user.getNick(), db().getBH_UserDao().queryBuilder().unique().getNick());
        assertEquals(1, db().getBH_PhotoListDao().count());
    }

    @Test
    public void errorCodeShowsServerMessage() {
        // With user 123456 removed from backend.users, login is expected to toast the server's
        // message and to save, start and finish nothing.
        backend.users.remove(123456L);
        BH_LoginActivity a = open();
        a.findViewById(R.id.loginBtn).performClick();
        await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        assertFalse(BH_MyApplication.getLoginState());
        assertEquals(0, db().getBH_UserDao().count());
    }

    @Test
    public void linksOpenAgreementWithTitleAndText() {
        BH_LoginActivity a = open();
        Dialog terms = ShadowDialog.getLatestDialog();
        // Each case pairs a link view with 1 for privacy or 2 for the user agreement; the same two
        // links are on the screen and inside the terms dialog.
        Object[][] cases = {{a.findViewById(R.id.privacy), 1}, {a.findViewById(R.id.agreement), 2},
                {terms.findViewById(R.id.terms_privacy), 1}, {terms.findViewById(R.id.terms_agreement), 2}};
        for (Object[] c : cases) {
            ((android.view.View) c[0]).performClick();
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(AgreementActivity.class.getName(), i.getComponent().getClassName());
            // The started intent is fed to a real AgreementActivity to check its title and the
            // text from the matching string resource.
            AgreementActivity g = Robolectric.buildActivity(AgreementActivity.class, i).setup().get();
            boolean privacy = (int) c[1] == 1;
            assertEquals(privacy ? "隐私政策" : "用户协议", ((TextView) g.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(g.getString(privacy ? R.string.privace : R.string.agreement),
                    ((TextView) g.findViewById(R.id.tv_content)).getText().toString());
        }
    }
}
