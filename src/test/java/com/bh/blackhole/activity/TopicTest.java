/*
 * Tests the topic detail screen, the circle list, comments, posting, author profiles and the
 * joined-topic list. `seed` signs in user 123456 and stores topics locally. Topics, likes and
 * comments live in the local database through the managers, while circles, users and reports come
 * from the fake backend. `cell` forces a measure and layout pass, so list rows exist before they
 * are read or tapped. `topic` waits for the detail adapter, because circles arrive asynchronously.
 */
package com.bh.blackhole.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.bh.blackhole.TestBase;
import com.bh.blackhole.base.BH_DBManager;
import com.bh.blackhole.db.*;
import com.bh.blackhole.headPhotoUtils.BH_PhotoToolUtil;
import com.brivivio.bd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class TopicTest extends TestBase {

    /**
     * Inserts one topic per flag, in title order, with the flag as its joined state. For example,
     * `seed(false, true, true)` stores all three topics with the last two joined, and `seed()`
     * stores none; more than three flags would run past `titles`.
     */
    private void seed(boolean... added) {
        started();
        signIn(123456);
        String[] titles = {"音乐时刻", "穿搭盘点", "生活大爆炸"};
        for (int i = 0; i < added.length; i++) {
            BH_TopicManager.getINSTANCE().insert(new BH_Topic(null, titles[i], backend.assetUrl("t.png"), added[i]));
        }
    }

    /**
     * Sets an explicit component on the given intent, which modifies it, and builds and sets up
     * that activity.
     */
    private static <T extends Activity> T open(Class<T> type, Intent i) {
        return Robolectric.buildActivity(type, i.setClassName("com.brivivio.bd", type.getName())).setup().get();
    }

    /**
     * A `RecyclerView` creates no view holders until it is measured and laid out, so this forces a
     * 1080×1920 pass first; id 0 returns the row view itself.
     */
    private static View cell(RecyclerView rv, int i, int id) {
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(i).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Reads the resource id the image's drawable was created from, so it can be compared with
     * `R.drawable` constants.
     */
    private static int icon(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    /**
     * Consumes the activity's next started intent and asserts its target class before returning
     * it.
     */
    private static Intent next(Activity a, Class<?> type) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Creates missing parent directories, writes the fixed decoded bytes to the file and returns
     * the same file.
     */
    private static File png(File f) throws Exception {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        return f;
    }

    private BH_TopicItemInfoActivity topic(String title) {
        // The `logo` extra carries the topic title; the screen looks the topic up by it.
        BH_TopicItemInfoActivity a = open(BH_TopicItemInfoActivity.class, new Intent().putExtra("logo", title));
        await(() -> a.adapter != null);
        return a;
    }

    /** Author of a circle (newest first: 1 = circle 6 by 山岚, 2 = circle 5 by 晚风). */
    private static BH_UserInfoActivity author(BH_TopicItemInfoActivity t, int row) {
        // Tapping a row's avatar starts the user info screen, which is then built from that
        // intent.
        cell(t.binding.recyclerView, row, R.id.headPhoto).performClick();
        return open(BH_UserInfoActivity.class, next(t, BH_UserInfoActivity.class));
    }

    @Test
    public void joinIsSavedAndShownOnReopen() {
        // Two unjoined topics: joining one must be stored and must not affect the other.
        seed(false, false);
        BH_TopicItemInfoActivity a = topic("穿搭盘点");
        assertEquals("穿搭盘点", text(a.binding.title));
        assertEquals("加入", text(a.binding.add));
        a.binding.add.performClick();
        assertEquals("已加入", text(a.binding.add));
        // Fresh screen instances read the joined state back from storage.
        assertEquals("已加入", text(topic("穿搭盘点").binding.add));
        assertEquals("加入", text(topic("音乐时刻").binding.add));
    }

    @Test
    public void circlesLikeCommentAndRelease() {
        seed(false);
        // A stored like record for circle 5 already exists; the checks below require that the
        // toggles update it and do not insert a second one.
        BH_LikeManager.getINSTANCE().insert(new BH_Like(null, 5L, false, false, true));
        // Clearing the image URL of the circle at list index 6 makes row 0 hide its photo while
        // row 2 keeps it.
        backend.circles.get(6).addProperty("url", "");
        BH_TopicItemInfoActivity a = topic("音乐时刻");
        RecyclerView rv = a.binding.recyclerView;
        assertEquals(View.GONE, cell(rv, 0, R.id.photo).getVisibility());
        assertEquals(View.VISIBLE, cell(rv, 2, R.id.photo).getVisibility());
        assertEquals(backend.circles.size(), rv.getAdapter().getItemCount());
        assertEquals("今天的歌单分享给你们。", text(cell(rv, 2, R.id.content)));
        // One tap switches to the liked icon; a second tap switches back and leaves `isLike` false
        // but `isFeeling` true in the single record.
        cell(rv, 2, R.id.likeLl).performClick();
        assertEquals(R.drawable.bh_like, icon(cell(rv, 2, R.id.like)));
        List<BH_Like> likes = BH_DBManager.getINSTANCE().getDaoSession().getBH_LikeDao().loadAll();
        assertTrue(likes.get(0).getIsLike());
        cell(rv, 2, R.id.likeLl).performClick();
        assertEquals(R.drawable.bh_unlike, icon(cell(rv, 2, R.id.like)));
        likes = BH_DBManager.getINSTANCE().getDaoSession().getBH_LikeDao().loadAll();
        assertTrue(likes.size() == 1 && !likes.get(0).getIsLike() && likes.get(0).getIsFeeling());

        cell(rv, 2, R.id.commentLl).performClick();
        // Row 2 is circle 5, so its comment button passes `circleId` 5.
        assertEquals(5L, next(a, BH_CommentActivity.class).getLongExtra("circleId", 0));
        a.findViewById(R.id.release).performClick();
        next(a, BH_ReleaseActivity.class);
    }

    @Test
    public void commentsOfThatCircleAndSend() {
        seed();
        // Two comments on different circles; the screen for circle 5 must list only the first.
        BH_CommentManager.getINSTANCE().insert(new BH_Comment(null, 5L, 200001L, "晚风", "", "2020-06-19 20:00", "好听"));
        BH_CommentManager.getINSTANCE().insert(new BH_Comment(null, 6L, 200002L, "山岚", "", "2020-06-20 10:00", "好看"));
        BH_CommentActivity a = open(BH_CommentActivity.class, new Intent().putExtra("circleId", 5L));
        RecyclerView rv = a.binding.recyclerView;
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("好听", text(cell(rv, 0, R.id.comment)));
        // Both the empty and the whitespace-only input are rejected, and the stored comment count
        // stays at 2.
        for (String blank : new String[]{"", "   "}) {
            a.binding.editText.setText(blank);
            a.findViewById(R.id.send).performClick();
            assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(2, BH_DBManager.getINSTANCE().getDaoSession().getBH_CommentDao().count());
        // A valid comment is trimmed, the input is cleared and the comment is appended as row 1
        // under the signed-in user's nick.
        a.binding.editText.setText(" 一起听 ");
        a.findViewById(R.id.send).performClick();
        assertEquals("", text(a.binding.editText));
        assertEquals("星河", text(cell(rv, 1, R.id.nick)));
        // Reopening reads from storage. The new comment carries the signed-in user's face asset as
        // its head and a time in `yyyy-MM-dd HH:mm` form.
        BH_Comment c = open(BH_CommentActivity.class, new Intent().putExtra("circleId", 5L)).comments.get(1);
        assertEquals("一起听", c.getComment());
        assertEquals("星河", c.getUserNick());
        assertEquals(backend.assetUrl("face-123456.png"), c.getUserHead());
        assertTrue(c.getTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void releaseRefusesBlankPostsTextAndPreviewsPhotos() throws Exception {
        seed();
        BH_ReleaseActivity a = open(BH_ReleaseActivity.class, new Intent());
        TextView content = a.findViewById(R.id.content);
        ImageView photo = a.findViewById(R.id.photo);
        // Whitespace-only content is refused, and the screen stays open.
        content.setText("  ");
        a.findViewById(R.id.releaseBtn).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        photo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_camera).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        // A cancelled camera result gives the failure toast and no image.
        shadowOf(a).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertEquals("获取图片失败", ShadowToast.getTextOfLatestToast());
        // Writes an image at the file named by the last segment of the camera URI in the pictures
        // directory, so the OK result has something to load.
        png(new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), BH_PhotoToolUtil.imageUriFromCamera.getLastPathSegment()));
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        await(() -> photo.getDrawable() != null);
        // The preview is cleared so the album path is checked on its own.
        photo.setImageDrawable(null);
        photo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_album).performClick();
        Intent album = shadowOf(a).getNextStartedActivity();
        // An OK album result without data leaves the preview empty; only a result carrying a file
        // URI fills it.
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent());
        assertNull(photo.getDrawable());
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(new File(a.getFilesDir(), "p.png")))));
        await(() -> photo.getDrawable() != null);

        // With content and a photo present, posting shows the review toast and finishes the
        // screen.
        content.setText("第一条动态");
        a.findViewById(R.id.releaseBtn).performClick();
        assertEquals("发布成功，请等待审核~", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void userInfoShowsTheStoredAuthor() {
        seed(false);
        BH_TopicItemInfoActivity t = topic("音乐时刻");
        // Row 2 belongs to circle 5's author, whose profile shows a single circle with its photo
        // section visible.
        BH_UserInfoActivity a = author(t, 2);
        assertEquals("晚风", text(a.binding.nick));
        assertEquals("听歌的人", text(a.binding.sign));
        assertEquals(R.drawable.bh_girl, icon(a.binding.sex));
        assertEquals(a.value.getCompatibility() + "", text(a.binding.compatibility));
        // The label shows a sign in parentheses, while the number shown must equal the loaded
        // profile's compatibility value.
        assertEquals("契合度（双鱼）", text(a.binding.compatibilityLabel));
        assertEquals(View.VISIBLE, a.binding.photoLayout.getVisibility());
        assertEquals("今天的歌单分享给你们。", text(cell(a.binding.recyclerView, 0, R.id.content)));
        assertEquals(1, a.binding.recyclerView.getAdapter().getItemCount());

        // Row 1's author is expected to show the boy icon and a hidden photo section.
        BH_UserInfoActivity b = author(t, 1);
        assertEquals("山岚", text(b.binding.nick));
        assertEquals(R.drawable.bh_boy, icon(b.binding.sex));
        assertEquals(View.GONE, b.binding.photoLayout.getVisibility());
    }

    @Test
    public void userInfoReportAndCallToChat() {
        seed(false);
        BH_UserInfoActivity a = author(topic("音乐时刻"), 2);
        a.findViewById(R.id.report).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.report_list)).getChildAt(1).performClick();
        await(() -> "举报已提交,我们将尽快处理".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[{targetId=200001, reason=1, text=}]", backend.reports.toString());

        a.findViewById(R.id.call).performClick();
        Intent[] chat = new Intent[1];
        // Chat is started through the application queue after an asynchronous check, so the test
        // polls for it.
        await(() -> (chat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(BH_ChatActivity.class.getName(), chat[0].getComponent().getClassName());
        // The chat intent must carry the author's id, and a chat screen built from it stays open.
        assertEquals(200001L, chat[0].getLongExtra("toUserId", 0));
        assertFalse(Robolectric.buildActivity(BH_ChatActivity.class, chat[0]).setup().get().isFinishing());

        // Once the author is gone from the backend, the call button gives the "user does not
        // exist" toast instead.
        backend.users.remove(200001L);
        a.findViewById(R.id.call).performClick();
        await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void myTopicsListsJoinedAndOpensOne() {
        // Three topics, of which the last two are joined; the list holds only those two, in
        // insertion order.
        seed(false, true, true);
        BH_MyTopicActivity a = open(BH_MyTopicActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        assertEquals(2, rv.getAdapter().getItemCount());
        cell(rv, 1, 0).performClick();
        // Row 1 is the second joined topic, and its title is passed as `logo`.
        assertEquals("生活大爆炸", next(a, BH_TopicItemInfoActivity.class).getStringExtra("logo"));
    }
}
