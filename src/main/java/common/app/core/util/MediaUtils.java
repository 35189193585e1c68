/*
 * Turns a media reference into a File, and grabs the first frame of a video as a JPEG. toFile
 * accepts file URIs, plain paths and content URIs, which it copies into the cache folder.
 * compressTo writes the frame at time 0 to the given path and returns a File for it.
 */
package common.app.core.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.bh.blackhole.BH_MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 媒体文件工具
 */
public class MediaUtils {

    /**
     * 路径或 uri 转为文件；content uri 先复制到缓存目录
     */
    public static File toFile(String path) {
        Uri uri = Uri.parse(path);
        // A plain path such as /sdcard/a.jpg has no scheme and falls through to the last line.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if ("content".equals(uri.getScheme())) {
            // Named by millisecond time, so two copies made in the same millisecond share one
            // file.
            File file = new File(BH_MyApplication.getmContext().getCacheDir(), "media_" + System.currentTimeMillis());
            try (InputStream in = BH_MyApplication.getmContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return file;
        }
        return new File(path);
    }

    /**
     * 取视频第一帧保存为 JPEG
     */
    public static File compressTo(File video, String out) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getAbsolutePath());
            // Any failure here, including a missing frame, is printed, and the returned File may
            // point at nothing.
            Bitmap frame = retriever.getFrameAtTime(0);
            try (OutputStream os = new FileOutputStream(out)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 80, os);
            }
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new File(out);
    }
}
