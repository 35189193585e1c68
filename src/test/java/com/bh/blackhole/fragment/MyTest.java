/*
 * Runs the profile fragment inside a bare FragmentActivity under Robolectric and checks what it
 * shows and what it launches. show() signs a user in, builds the host activity and adds
 * BH_MyFragment with commitNow, so the lookups in text, sexIcon and click find its views at once.
 * The first test then signs in another user, changes a backend switch and only pauses and resumes
 * the same activity, so the second set of values must come from a reload on resume. The other
 * tests check the fragment's receiver registration when its view is re-created or removed, and the
 * intents its menu items start.
 */
package com.bh.blackhole.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bh.blackhole.TestBase;
import com.bh.blackhole.activity.BH_MyTopicActivity;
import com.bh.blackhole.activity.BH_SettingActivity;
import com.brivivio.bd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyTest extends TestBase {
    /**
     * Kept so a test can drive the same activity through pause and resume after show().
     */
    private ActivityController<FragmentActivity> host;
    private FragmentActivity activity;

    private void show(long userId) {
        started();
        // The user is signed in before the fragment is added, so its first load already belongs to
        // this user.
        signIn(userId);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = host.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BH_MyFragment()).commitNow();
        await(() -> true);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int sexIcon() {
        // Robolectric records which resource a drawable was loaded from, so the icon is compared
        // with R.drawable ids instead of pixels.
        return shadowOf(((ImageView) activity.findViewById(R.id.sexIcon)).getDrawable()).getCreatedFromResId();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void showsSignedInProfileAndVipState() {
        backend.users.get(123456L).addProperty("vipEndTime", 1907755200000L);
        show(123456);
        assertEquals("星河", text(R.id.nickName));
        assertEquals("今天也要开心", text(R.id.signature));
        assertEquals(R.drawable.bh_boy, sexIcon());
        assertEquals("2030-06-15到期", text(R.id.vipStatus));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vipEntrance).getVisibility());
        ImageView avatar = activity.findViewById(R.id.avatar);
        // The avatar arrives asynchronously; the wait ends once it is a bitmap that was not loaded
        // from R.drawable.head.
        await(() -> avatar.getDrawable() instanceof BitmapDrawable && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.head);

        backend.switchVo.addProperty("hasVipEntrance", false);
        started();
        signIn(200001);
        // No new fragment is made here, so the changed nick, icon, VIP text and hidden entrance
        // must come from the fragment reloading on resume.
        host.pause().resume();
        assertEquals("晚风", text(R.id.nickName));
        assertEquals(R.drawable.bh_girl, sexIcon());
        assertEquals("未开通", text(R.id.vipStatus));
        assertEquals(View.GONE, activity.findViewById(R.id.vipEntrance).getVisibility());
    }

    @Test
    public void remadeViewListensOnceAndRemovedNotAtAll() {
        show(123456);
        BH_MyFragment my = (BH_MyFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Detach then attach destroys and re-creates the fragment's view but keeps the same
        // instance; exactly one registration afterwards means the re-created view did not leave
        // two copies of the receiver registered.
        activity.getSupportFragmentManager().beginTransaction().detach(my).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(my).commitNow();
        assertEquals(1, listening(my));
        activity.getSupportFragmentManager().beginTransaction().remove(my).commitNow();
        assertEquals(0, listening(my));
    }

    private static long listening(BH_MyFragment my) {
        // Counts the application's registered receivers that are this fragment's refreshReceiver,
        // a field the test can read because it shares the fragment's package.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.getBroadcastReceiver() == my.refreshReceiver).count();
    }

    @Test
    public void menuOpensSendDialogTopicsAndSettingsAndVipCenterOpensNothing() {
        show(123456);
        click(R.id.sendTo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.send_confirm).performClick();
        // getNextStartedActivity removes the intent it returns, so each later check sees only
        // activities started after it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_name)));
        assertTrue(!dialog.isShowing());

        click(R.id.myTopic);
        assertEquals(BH_MyTopicActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.setting);
        assertEquals(BH_SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.vipCenter);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
