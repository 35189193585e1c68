/*
 * Hosts `BH_ForumFragment` inside a plain `FragmentActivity` and tests its two pages: a topic list
 * read from the local table and a join list of circles loaded from the fake backend. `open` stores
 * two topics and optionally stops the backend before the fragment exists, so the join list's load
 * fails. It then commits the fragment and runs pending main-looper work. `cell` and `icon` force
 * layout and rebinding, so rows reflect stored state before they are read.
 */
package com.bh.blackhole.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bh.blackhole.TestBase;
import com.bh.blackhole.activity.BH_CommentActivity;
import com.bh.blackhole.activity.BH_TopicItemInfoActivity;
import com.bh.blackhole.base.BH_DBManager;
import com.bh.blackhole.db.*;
import com.bh.blackhole.view.BH_JoinPeopleView;
import com.bh.blackhole.view.BH_TopicView;
import com.brivivio.bd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ForumTest extends TestBase {
    /**
     * Bare host activity, so only the fragment's own views and behaviour are involved.
     */
    private FragmentActivity host;
    private BH_ForumFragment forum;

    private void open(boolean down) {
        started();
        signIn(123456);
        for (String t : new String[]{"音乐时刻", "穿搭盘点"}) {
            BH_TopicManager.getINSTANCE().insert(new BH_Topic(null, t, backend.assetUrl("t.png"), false));
        }
        // Stopping the backend before the fragment is created makes its first request fail.
        if (down) {
            backend.stop();
        }
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        forum = new BH_ForumFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, forum).commitNow();
        // Runs work posted to the main thread during fragment setup, such as adapter binding.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View cell(RecyclerView rv, int i, int id) {
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(i).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    /**
     * Rebinding all rows first makes the icon reflect the stored like state rather than the last
     * tap; it always reads row 1.
     */
    private static int icon(RecyclerView rv, int id) {
        rv.getAdapter().notifyDataSetChanged();
        return shadowOf(((ImageView) cell(rv, 1, id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The selected tab shows its indicator and the accent colour; the other tab's indicator is
     * `INVISIBLE`, not `GONE`, and its text is white.
     */
    private void assertTab(int i) {
        assertEquals(i, forum.binding.viewPager.getCurrentItem());
        assertEquals(i == 0 ? View.VISIBLE : View.INVISIBLE, forum.binding.tabOneIndicator.getVisibility());
        assertEquals(i == 1 ? View.VISIBLE : View.INVISIBLE, forum.binding.tabTwoIndicator.getVisibility());
        assertEquals(Color.parseColor(i == 0 ? "#F95F3A" : "#FFFFFF"), forum.binding.tabOneText.getCurrentTextColor());
        assertEquals(Color.parseColor(i == 1 ? "#F95F3A" : "#FFFFFF"), forum.binding.tabTwoText.getCurrentTextColor());
    }

    @Test
    public void tabsSwitchByTapAndSwipe() {
        open(false);
        // Detaching and reattaching recreates the fragment's view, which must still rebuild a
        // two-page pager.
        host.getSupportFragmentManager().beginTransaction().detach(forum).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(forum).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, forum.binding.viewPager.getAdapter().getCount());
        forum.binding.getRoot().findViewById(R.id.tabTwo).performClick();
        assertTab(1);
        forum.binding.getRoot().findViewById(R.id.tabOne).performClick();
        assertTab(0);
        ViewPager vp = forum.binding.viewPager;
        // A fake leftward drag of 80% of the page width must settle on page 1 and update the tabs
        // as a tap would.
        vp.beginFakeDrag();
        vp.fakeDragBy(-vp.getWidth() * 0.8f);
        vp.endFakeDrag();
        assertTab(1);
    }

    @Test
    public void topicsFromTableTapOpensThatTopic() {
        open(false);
        // Page 0 of the fragment list is the topic list.
        RecyclerView rv = ((BH_TopicView) forum.fragments.get(0)).viewForumBinding.recyclerView;
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("穿搭盘点", ((TextView) cell(rv, 1, R.id.title)).getText().toString());
        // Tapping row 1 opens the topic detail screen, with its title passed as `logo`.
        cell(rv, 1, 0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BH_TopicItemInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("穿搭盘点", next.getStringExtra("logo"));
    }

    @Test
    public void joinListTogglesAreSavedAndCommentOpensThatCircle() {
        open(false);
        BH_JoinPeopleView join = (BH_JoinPeopleView) forum.fragments.get(1);
        // The join adapter is created only after the circles arrive.
        await(() -> join.joinAdapter != null);
        RecyclerView rv = join.viewForumBinding.recyclerView;
        assertEquals(backend.circles.size(), rv.getAdapter().getItemCount());
        assertEquals("周末去爬山，云海真好看。", ((TextView) cell(rv, 1, R.id.content)).getText().toString());
        // Like and feeling on row 1 (circle 2) are stored in one `BH_Like` record with both flags
        // set.
        cell(rv, 1, R.id.like).performClick();
        cell(rv, 1, R.id.feeling).performClick();
        assertEquals(R.drawable.bh_like, icon(rv, R.id.like));
        assertEquals(R.drawable.bh_s_feeling, icon(rv, R.id.feeling));
        BH_Like like = BH_DBManager.getINSTANCE().getDaoSession().getBH_LikeDao().loadAll().get(0);
        assertTrue(like.getCircleId() == 2 && like.getIsLike() && like.getIsFeeling());
        // Clearing the feeling leaves the like in place, and the like can then be cleared on its
        // own.
        cell(rv, 1, R.id.feeling).performClick();
        assertEquals(R.drawable.bh_no_feeling, icon(rv, R.id.feeling));
        assertEquals(R.drawable.bh_like, icon(rv, R.id.like));
        cell(rv, 1, R.id.like).performClick();
        assertEquals(R.drawable.bh_unlike, icon(rv, R.id.like));

        // The comment button passes the row's circle id, 2.
        cell(rv, 1, R.id.comment).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BH_CommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2L, next.getLongExtra("circleId", 0));
    }

    @Test
    public void joinListFailureShowsTheError() {
        open(true);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failure toast carries the error text, which includes the unreachable loopback
        // address.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertNull(((BH_JoinPeopleView) forum.fragments.get(1)).joinAdapter);

        // A second join view is added and removed at once; after the toast reset, the test still
        // expects a toast from its failed load.
        BH_JoinPeopleView left = new BH_JoinPeopleView();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, left).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
        ShadowToast.reset();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}
