/*
 * Checks the video, graphic, voice, constellation and hobby match-mode screens. Each one is
 * expected to refuse send with a toast until its input is valid, and to set RESULT_OK and finish
 * once it is. open() grants both storage permissions before setup. Picker and camera answers are
 * fed back with receiveResult on the intent the screen started. send() asserts either the refusal
 * toast or the OK result.
 */
package com.bh.blackhole.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.bh.blackhole.TestBase;
import com.bh.blackhole.dialog.BH_PhotoDialog;
import com.brivivio.bd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.time.Duration;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MatchModesTest extends TestBase {

    private <T extends Activity> T open(Class<T> c) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * A null refusal means send must succeed with RESULT_OK and a finishing screen; otherwise the
     * given toast must be the latest one and the screen must stay open.
     */
    private static void send(Activity a, String refusal) {
        a.findViewById(R.id.send).performClick();
        if (refusal != null) {
            assertEquals(refusal, ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
        } else {
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            assertTrue(a.isFinishing());
        }
    }

    /**
     * Forces a measure and layout at 1080 by 200 pixels so the RecyclerView creates view holders;
     * without a layout findViewHolderForAdapterPosition gives null.
     */
    private static RecyclerView.ViewHolder row(RecyclerView rv, int i) {
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(200, EXACTLY));
        rv.layout(0, 0, 1080, 200);
        return rv.findViewHolderForAdapterPosition(i);
    }

    @Test
    public void videoPickedCoverSavedAndShown() throws IOException {
        BH_VideoActivity a = open(BH_VideoActivity.class);
        send(a, "请选择视频");
        a.findViewById(R.id.video).performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("video/*", pick.intent.getType());
        // An empty file is enough, because the shadow retriever is given an 8 by 8 frame at time 0
        // for that path; the screen is expected to write it to videoPath as a non-empty cover.
        File video = new File(a.getCacheDir(), "v.mp4");
        new FileOutputStream(video).close();
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertTrue(new File(a.videoPath).length() > 0);
        ImageView shown = a.findViewById(R.id.cover);
        // The cover appears later, so the test polls for the drawable.
        await(() -> shown.getDrawable() != null);
        send(a, null);
    }

    @Test
    public void graphicNeedsPhotoAndText() {
        BH_GraphicActivity a = open(BH_GraphicActivity.class);
        send(a, "请选择图片");
        a.findViewById(R.id.photo).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BH_PhotoDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_camera).performClick();
        IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A cancelled camera result toasts a failure and leaves no photo, so send still refuses
        // for the missing picture.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals("获取图片失败", ShadowToast.getTextOfLatestToast());
        send(a, "请选择图片");
        // An OK camera result counts as a photo even with null data, so only the text is missing
        // now.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        send(a, "请输入文字");
        ((EditText) a.findViewById(R.id.text)).setText("  ");
        // Text made only of spaces is refused just like empty text.
        send(a, "请输入文字");
        ((EditText) a.findViewById(R.id.text)).setText("你好");
        send(a, null);

        BH_GraphicActivity b = open(BH_GraphicActivity.class);
        ((EditText) b.findViewById(R.id.text)).setText("你好");
        send(b, "请选择图片");
        b.findViewById(R.id.photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_album).performClick();
        IntentForResult album = shadowOf(b).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, album.intent.getAction());
        // An album result without a data URI is ignored; only one that carries a URI counts as the
        // photo.
        shadowOf(b).receiveResult(album.intent, Activity.RESULT_OK, new Intent());
        send(b, "请选择图片");
        shadowOf(b).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        send(b, null);
    }

    /**
     * Holds the match button for ms milliseconds of main-looper time. The label must change on the
     * down event, and the up event is stamped t plus ms.
     */
    private static void press(BH_VoiceActivity a, long ms) {
        long t = SystemClock.uptimeMillis();
        a.binding.matchButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("松开匹配", a.binding.matchButton.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        a.binding.matchButton.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    @Config(instrumentedPackages = "com.bh.blackhole.activity.BH_VoiceActivity")
    public void voiceNeedsThreeSeconds() {
        BH_VoiceActivity a = open(BH_VoiceActivity.class);
        // The limit is 3000 ms: 2999 is too short and toasts, while 3000 succeeds.
        press(a, 2999);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        press(a, 3000);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void constellationOneOfTwelve() {
        started();
        // Building the login screen after started() seeds the 12 constellation rows that this list
        // shows.
        Robolectric.buildActivity(BH_LoginActivity.class).setup();
        BH_ConstellationActivity a = open(BH_ConstellationActivity.class);
        RecyclerView rv = a.binding.recyclerView;
        assertEquals(12, rv.getAdapter().getItemCount());
        send(a, "请选择星座");
        // Picking row 0 and then row 2 checks single selection: after each click only the picked
        // index is selected, so the second click must clear the first.
        for (int pick : new int[]{0, 2}) {
            row(rv, pick).itemView.performClick();
            for (int i = 0; i < 12; i++) {
                assertEquals(i == pick, a.constellations.get(i).getIsSelect());
            }
        }
        assertEquals("双子", ((TextView) row(rv, 2).itemView.findViewById(R.id.constellation)).getText().toString());
        send(a, null);
    }

    @Test
    public void hobbyNeedsText() {
        BH_HobbyActivity a = open(BH_HobbyActivity.class);
        send(a, "请输入爱好");
        ((EditText) a.findViewById(R.id.input)).setText("   ");
        send(a, "请输入爱好");
        ((EditText) a.findViewById(R.id.input)).setText("篮球");
        send(a, null);
    }
}
