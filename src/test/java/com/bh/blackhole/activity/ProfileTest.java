/*
 * Tests profile editing, first-time profile completion and the photo list screen, checking both
 * the views and the rows written to the database. Text fields are filled through
 * FloatEditorActivity: editor() builds it from the intent the screen started and submits it.
 * Photos come from BH_PhotoDialog, and photo() returns the intent of the chosen button so the test
 * can hand back a result. user() filters rows by user id and requires exactly one match.
 */
package com.bh.blackhole.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bh.blackhole.BH_MyApplication;
import com.brivivio.bd.R;
import com.bh.blackhole.TestBase;
import com.bh.blackhole.base.BH_DBManager;
import com.bh.blackhole.db.BH_PhotoList;
import com.bh.blackhole.db.BH_PhotoListManager;
import com.bh.blackhole.db.BH_User;
import com.bh.blackhole.dialog.BH_PhotoDialog;
import com.bh.blackhole.floating_edit_box.FloatEditorActivity;
import com.bh.blackhole.fragment.BH_MyFragment;
import com.bh.blackhole.headPhotoUtils.BH_PhotoToolUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends TestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next started activity, so each call must follow exactly one click that opened
     * the editor.
     */
    private static void editor(Activity a, String input) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(FloatEditorActivity.class.getName(), i.getComponent().getClassName());
        FloatEditorActivity e = Robolectric.buildActivity(FloatEditorActivity.class, i).setup().get();
        ((EditText) e.findViewById(R.id.float_editor_input)).setText(input);
        e.findViewById(R.id.float_editor_submit).performClick();
    }

    private static Intent photo(Activity a, int button) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The edit screen and the other screens open the photo dialog from different views, chosen
        // here by activity type.
        a.findViewById(a instanceof BH_EditActivity ? R.id.headLl : R.id.headPhoto).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BH_PhotoDialog);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    private static BH_User user(long id) {
        List<BH_User> rows = BH_DBManager.getINSTANCE().getDaoSession().getBH_UserDao().loadAll();
        rows.removeIf(u -> u.getUserId() != id);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /**
     * Reads the first row only; each test here expects a single photo list row.
     */
    private static BH_PhotoList photos() {
        return BH_DBManager.getINSTANCE().getDaoSession().getBH_PhotoListDao().loadAll().get(0);
    }

    private static void confirm(Activity a, String toast) {
        a.findViewById(R.id.confirm).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editSavesNickSignAndPhotoAndMyTabShowsIt() {
        started();
        signIn(123456);
        // A BH_MyFragment hosted in a plain FragmentActivity stays alive during the edit, so the
        // test can later check that it shows the new nick and sign.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BH_MyFragment()).commitNow();
        ActivityController<BH_EditActivity> c = Robolectric.buildActivity(BH_EditActivity.class).setup();
        BH_EditActivity a = c.get();
        assertEquals("星河", text(a, R.id.nick));

        a.findViewById(R.id.nick).performClick();
        // Input limits: the leading space is trimmed and the nick is cut to its first 9
        // characters; the sign below, 23 characters long, is cut to 20.
        editor(a, " 一二三四五六七八九十十一");
        assertEquals("一二三四五六七八九", text(a, R.id.nick));
        a.findViewById(R.id.signLl).performClick();
        editor(a, "一二三四五六七八九十一二三四五六七八九十二十一");
        assertEquals("一二三四五六七八九十一二三四五六七八九十", user(123456).getSign());
        // Both edits are written to the user row at once, before the screen closes.
        assertEquals("一二三四五六七八九", user(123456).getNick());

        Intent album = photo(a, R.id.photo_album);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, album.getAction());
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals("content://media/1", user(123456).getHeadPhoto());
        // An album result with no data URI leaves the stored photo unchanged.
        shadowOf(a).receiveResult(photo(a, R.id.photo_album), Activity.RESULT_OK, new Intent());
        assertEquals("content://media/1", user(123456).getHeadPhoto());
        Intent camera = photo(a, R.id.photo_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        // A camera result stores BH_PhotoToolUtil.imageUriFromCamera as text; the result intent
        // here is null, so nothing comes from it.
        assertEquals(String.valueOf(BH_PhotoToolUtil.imageUriFromCamera), user(123456).getHeadPhoto());

        a.findViewById(R.id.back).performClick();
        // The fragment is only checked after the edit screen is destroyed, and the test waits for
        // its nickname to change.
        c.pause().stop().destroy();
        await(() -> text(host, R.id.nickName).equals("一二三四五六七八九"));
        assertEquals("一二三四五六七八九十一二三四五六七八九十", text(host, R.id.signature));
    }

    @Test
    public void perfectRequiresEachFieldInOrderThenStoresAndOpensMain() {
        // The perfect-info screen is expected to take its user id from the id key of the user
        // preference file; with a fresh database, 300001 has no row until confirm.
        BH_MyApplication.getmContext().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putLong("id", 300001L).commit();
        BH_PerfectUserInfoActivity a = Robolectric.buildActivity(BH_PerfectUserInfoActivity.class).setup().get();
        // Each confirm names the next missing field in order: photo, nick, sign, sex. An album
        // result without data does not count as a photo, and a blank nick is refused.
        confirm(a, "请选择头像");
        shadowOf(a).receiveResult(photo(a, R.id.photo_album), Activity.RESULT_OK, new Intent());
        confirm(a, "请选择头像");
        shadowOf(a).receiveResult(photo(a, R.id.photo_album), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/2")));
        confirm(a, "请输入昵称");
        ((EditText) a.findViewById(R.id.nick)).setText("  ");
        confirm(a, "请输入昵称");
        ((EditText) a.findViewById(R.id.nick)).setText(" 小新 ");
        confirm(a, "请输入个性签名");
        a.findViewById(R.id.sign).performClick();
        editor(a, "你好呀");
        confirm(a, "请选择性别");
        a.findViewById(R.id.sex).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing item 1 in the sex picker is expected to show its label and to store sex 2.
        shadowOf(picker).clickOnItem(1);
        assertEquals("女", text(a, R.id.sex));

        a.findViewById(R.id.confirm).performClick();
        assertEquals(BH_MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        BH_User u = user(300001);
        assertEquals("小新", u.getNick());
        assertEquals("你好呀", u.getSign());
        assertEquals("content://media/2", u.getHeadPhoto());
        assertEquals(2, u.getSex());
        BH_PhotoList p = photos();
        assertEquals(300001L, (long) p.getUserId());
        // Concatenating the three slots gives an empty string only if each slot is an empty string
        // and not null, which would add null to the text.
        assertEquals("", p.getPhotoOne() + p.getPhotoTwo() + p.getPhotoThree());
    }

    @Test
    public void photoListDeleteSavesPickFillsSlotsConfirmSaves() {
        signIn(123456);
        BH_PhotoListManager.getINSTANCE().insert(new BH_PhotoList(null, 123456L, "a", "b", "c"));
        ActivityController<BH_PhotoListActivity> c = Robolectric.buildActivity(BH_PhotoListActivity.class).setup();
        BH_PhotoListActivity a = c.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.twoDelete).getVisibility());
        // Deleting slot two saves at once and hides its delete button; the slot becomes an empty
        // string and the others keep their places.
        a.findViewById(R.id.twoDelete).performClick();
        assertEquals(View.INVISIBLE, a.findViewById(R.id.twoDelete).getVisibility());
        assertEquals("a|" + "|c", photos().getPhotoOne() + "|" + photos().getPhotoTwo() + "|" + photos().getPhotoThree());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        a.findViewById(R.id.selectPhoto).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        // The picker must allow several images. The two ClipData items then replace all the slots,
        // dropping a and c, so the third slot stays empty and its delete button stays hidden.
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://m/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://m/2")));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, data);
        assertEquals(View.VISIBLE, a.findViewById(R.id.twoDelete).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.threeDelete).getVisibility());

        // Confirm saves the picked set and finishes the screen.
        a.findViewById(R.id.confirm).performClick();
        assertEquals("content://m/1|content://m/2|", photos().getPhotoOne() + "|" + photos().getPhotoTwo() + "|" + photos().getPhotoThree());
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        // After the screen is destroyed, a refreshData broadcast with type 2 is expected.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "refreshData".equals(i.getAction()) && i.getIntExtra("type", 0) == 2));
    }
}
