/*
 * Starts head-photo capture or selection. Results return to the activity's onActivityResult under
 * request code 5001 for the camera and 5002 for the album.
 */
package com.bh.blackhole.headPhotoUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 头像拍照与相册选择
 */
public class BH_PhotoToolUtil {

    /** 拍照输出的图片地址 */
    public static Uri imageUriFromCamera;

    public static void openCamera(Activity activity) {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        // Kept static so the result handler can find the picture, since the camera writes to
        // EXTRA_OUTPUT; each openCamera call overwrites it.
        imageUriFromCamera = FileProvider.getUriForFile(activity, "com.brivivio.bd.fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        // The grant flags let the camera app write into the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 5001);
    }

    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 5002);
    }
}
