/*
 * Exercises the chat screen, the message list and the empty-tip screen against the backend that
 * TestBase starts. The chat tests first run started() and signIn(), so the API URL, the config and
 * signed-in user 123456 exist. They then store partner 200001 before building the screen. Chats
 * are read straight from the DAO, so the assertions see what was stored rather than what a screen
 * shows. The message-list test refreshes itself with the same broadcast action that the chat test
 * counts after the chat screen is destroyed.
 */
package com.bh.blackhole.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bh.blackhole.BH_MyApplication;
import com.brivivio.bd.R;
import com.bh.blackhole.TestBase;
import com.bh.blackhole.base.BH_DBManager;
import com.bh.blackhole.db.BH_Chat;
import com.bh.blackhole.db.BH_ChatManager;
import com.bh.blackhole.db.BH_User;
import com.bh.blackhole.db.BH_UserManager;
import com.bh.blackhole.dialog.BH_IntimacyDialog;
import com.bh.blackhole.dialog.BH_ReportDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends TestBase {

    /**
     * Order matters: started and signIn must come before the activity is built, and the partner
     * row is stored before setup because the send test expects its nickname on the stored chat.
     */
    private ActivityController<BH_ChatActivity> chat() {
        started();
        signIn(123456);
        BH_UserManager.getINSTANCE().insert(new BH_User(null, 200001L, "http://x/h.png", "晚风", (byte) 2, ""));
        return Robolectric.buildActivity(BH_ChatActivity.class,
                new Intent(BH_MyApplication.getmContext(), BH_ChatActivity.class).putExtra("toUserId", 200001L)).setup();
    }

    /**
     * Loads every chat row with no filter, so the counts cover all users.
     */
    private static List<BH_Chat> chats() {
        return BH_DBManager.getINSTANCE().getDaoSession().getBH_ChatDao().loadAll();
    }

    /**
     * Inserts a row from user 123456 to the given partner; the message-list test builds all of its
     * data from these rows.
     */
    private static void chat(long to, String nick, String content) {
        BH_ChatManager.getINSTANCE().insert(new BH_Chat(null, 123456L, "", to, nick, "", content, 1, true));
    }

    /**
     * Counts every broadcast with this action that the application has sent during the whole test,
     * so a result of 1 means exactly one.
     */
    private static int broadcasts(String action) {
        return (int) shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()
                .stream().filter(i -> action.equals(i.getAction())).count();
    }

    @Test
    public void sendStoresShowsAndClearsDialogsWorkCloseRefreshes() {
        ActivityController<BH_ChatActivity> c = chat();
        BH_ChatActivity a = c.get();
        EditText edit = a.findViewById(R.id.edit);
        // Input made only of whitespace counts as empty: it must be refused with a toast and must
        // store no row.
        edit.setText("   ");
        a.findViewById(R.id.send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // Surrounding spaces are expected to be trimmed, so the stored and shown content is the
        // inner text only.
        edit.setText(" 你好 ");
        a.findViewById(R.id.send).performClick();
        // Sending goes through the network, and its answer arrives on the main looper, so the test
        // waits for the row instead of checking at once.
        await(() -> chats().size() == 1);
        BH_Chat sent = chats().get(0);
        assertEquals("你好", sent.getContent());
        assertEquals(200001L, (long) sent.getToUserId());
        assertEquals("晚风", sent.getToUserNick());
        assertEquals(123456L, (long) sent.getUserId());
        assertTrue(sent.getIsSend());
        RecyclerView list = a.findViewById(R.id.chatRCV);
        // The list lays out its rows later, so the test polls for the holder at position 0.
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("你好", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.myContent)).getText().toString());
        assertEquals("", edit.getText().toString());

        // The more button opens the report dialog; tapping its first entry must toast and dismiss
        // it.
        a.findViewById(R.id.more).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report instanceof BH_ReportDialog && report.isShowing());
        ((ViewGroup) report.findViewById(R.id.report_list)).getChildAt(0).performClick();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isShowing());

        a.findViewById(R.id.phone).performClick();
        Dialog intimacy = ShadowDialog.getLatestDialog();
        assertTrue(intimacy instanceof BH_IntimacyDialog && intimacy.isShowing());
        intimacy.findViewById(R.id.intimacy_close).performClick();
        assertFalse(intimacy.isShowing());

        // Back only finishes the activity. The refresh broadcast is counted only after destroy,
        // and there must be exactly one.
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        assertEquals(1, broadcasts("refresh_message"));
    }

    @Test
    public void sendErrorShowsItsMessage() {
        BH_ChatActivity a = chat().get();
        // With the backend stopped the send must fail: the toast is expected to carry the
        // connection error text, and no row may be stored.
        backend.stop();
        ((EditText) a.findViewById(R.id.edit)).setText("你好");
        a.findViewById(R.id.send).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("127.0.0.1"));
        assertEquals(0, chats().size());
    }

    @Test
    public void messagesGroupedNewestFirstTapOpensChatRefreshReloads() {
        // With no chat rows stored, the message list is expected to be hidden.
        BH_MessageActivity none = Robolectric.buildActivity(BH_MessageActivity.class).setup().get();
        assertEquals(View.GONE, none.findViewById(R.id.msgRCV).getVisibility());

        // Three rows for two partners are expected to give two entries. The newest partner comes
        // first, and each entry shows its latest content, so 200001's entry shows b.
        chat(200001, "晚风", "a");
        chat(200001, "晚风", "b");
        chat(200002, "山岚", "c");
        BH_MessageActivity a = Robolectric.buildActivity(BH_MessageActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.msgRCV);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("山岚", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nick)).getText().toString());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("b", ((TextView) second.findViewById(R.id.content)).getText().toString());
        // Tapping an entry must open the chat screen with that partner's id as the toUserId extra.
        second.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(BH_ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(200001L, open.getLongExtra("toUserId", 0));

        chat(200003, "小满", "d");
        // A newly stored partner only appears after the refresh broadcast, at the top of the list.
        a.sendBroadcast(new Intent("refresh_message"));
        await(() -> list.getAdapter().getItemCount() == 3);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("小满", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nick)).getText().toString());

        // This makes 105 rows, yet only two entries are expected, for 200004 first and then
        // 200001, the partners among the newest rows. A freshly opened screen must give the same
        // result, so this does not depend on the old adapter.
        for (int i = 0; i < 100; i++) {
            chat(200001, "晚风", "e" + i);
        }
        chat(200004, "小雨", "f");
        a.sendBroadcast(new Intent("refresh_message"));
        await(() -> list.getAdapter().getItemCount() == 2);
        RecyclerView reopened = Robolectric.buildActivity(BH_MessageActivity.class).setup().get().findViewById(R.id.msgRCV);
        assertEquals(2, reopened.getAdapter().getItemCount());
        await(() -> reopened.findViewHolderForAdapterPosition(0) != null);
        assertEquals("小雨", ((TextView) reopened.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.nick)).getText().toString());
    }

    @Test
    public void emptyTipShowsTitleAndTip() {
        // Each case is the tip extra and the tip text expected on screen; the first two pass
        // through unchanged, while the third is expected to show a different text.
        String[][] cases = {{"暂时还没有亲密的人哦~", "暂时还没有亲密的人哦~"}, {"暂时还没有互动的人哦~", "暂时还没有互动的人哦~"}, {"客服", "暂无客服消息"}};
        for (String[] t : cases) {
            BH_EmptyActivity a = Robolectric.buildActivity(BH_EmptyActivity.class, new Intent(BH_MyApplication.getmContext(),
                    BH_EmptyActivity.class).putExtra("title", "消息").putExtra("tip", t[0])).setup().get();
            assertEquals("消息", ((TextView) a.findViewById(R.id.title)).getText().toString());
            assertEquals(t[1], ((TextView) a.findViewById(R.id.tip)).getText().toString());
        }
    }
}
