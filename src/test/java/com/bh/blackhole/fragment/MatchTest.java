/*
 * Signs in and builds the main activity to test its pager tabs and the match fragment. Each of the
 * five match modes starts its own screen for a result. The result intents are saved and replayed
 * to the main screen. A cancelled result must show nothing, while an OK result shows a match
 * dialog built from backend circles and users, or a toast when a circle's data is malformed.
 */
package com.bh.blackhole.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bh.blackhole.TestBase;
import com.bh.blackhole.activity.*;
import com.bh.blackhole.dialog.BH_MatchSuccessDialog;
import com.brivivio.bd.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MatchTest extends TestBase {
    private BH_MainActivity main;
    private FragmentPagerAdapter tabs;

    private void open() {
        started();
        signIn(123456);
        Robolectric.buildActivity(BH_LoginActivity.class).setup();
        main = Robolectric.buildActivity(BH_MainActivity.class).setup().get();
        // The test takes the pager's adapter from the main screen so it can read and check its
        // three fragments.
        tabs = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.main_pager)).getAdapter();
    }

    @Test
    public void mainHasMatchForumAndMyTabs() {
        open();
        assertEquals(3, tabs.getCount());
        assertTrue(tabs.getItem(0) instanceof BH_MatchFragment);
        assertTrue(tabs.getItem(1) instanceof BH_ForumFragment);
        assertTrue(tabs.getItem(2) instanceof BH_MyFragment);
        // The resumed checks rely on `getItem` returning the fragments that are attached to the
        // pager.
        assertTrue(tabs.getItem(0).isResumed());
        main.findViewById(R.id.main_tab_my).performClick();
        // The tab switch completes on the main looper, so it is idled before checking that the
        // third fragment resumed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.getItem(2).isResumed());
    }

    @Test
    public void modesOpenScreensAndOkResultShowsAMatch() {
        open();
        RecyclerView rv = ((BH_MatchFragment) tabs.getItem(0)).binding.recyclerView;
        Class<?>[] screens = {BH_VideoActivity.class, BH_GraphicActivity.class, BH_VoiceActivity.class,
                BH_ConstellationActivity.class, BH_HobbyActivity.class};
        String[] titles = {"视频匹配", "图文匹配", "语音匹配", "星座匹配", "爱好匹配"};
        assertEquals(5, rv.getAdapter().getItemCount());
        IntentForResult[] sent = new IntentForResult[5];
        for (int i = 0; i < 5; i++) {
            // Layout is forced on each pass so the row at position i has a view holder to read and
            // tap.
            rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(i);
            assertEquals(titles[i], ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());
            row.itemView.performClick();
            // Each mode must be started for a result; the request is kept so a result can be fed
            // back later.
            sent[i] = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), sent[i].intent.getComponent().getClassName());
        }

        // A cancelled video result must show neither a dialog nor a toast.
        shadowOf(main).receiveResult(sent[0].intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());

        shadowOf(main).receiveResult(sent[4].intent, Activity.RESULT_OK, null);
        // The OK result leads to asynchronous work, so the test polls until a match dialog is the
        // latest.
        await(() -> ShadowDialog.getLatestDialog() instanceof BH_MatchSuccessDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        String content = ((TextView) d.findViewById(R.id.content)).getText().toString();
        String nick = ((TextView) d.findViewById(R.id.nick)).getText().toString();
        // The dialog must show one circle's content together with the nick of that circle's author
        // from `backend.users`.
        assertTrue(backend.circles.stream().anyMatch(c -> c.get("content").getAsString().equals(content)
                && backend.users.get(c.get("userId").getAsLong()).get("nick").getAsString().equals(nick)));

        // A circle whose `userId` is not a number is added; the next OK result is expected to show
        // the parameter-format toast.
        JsonObject bad = new JsonObject();
        bad.addProperty("userId", "x");
        backend.circles.add(bad);
        shadowOf(main).receiveResult(sent[1].intent, Activity.RESULT_OK, null);
        await(() -> "参数格式错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
