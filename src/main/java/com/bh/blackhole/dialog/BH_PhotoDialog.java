/*
 * Untitled dialog offering camera, album and cancel. Camera and album pass the activity to
 * BH_PhotoToolUtil to start capture or picking, and every choice then closes the dialog.
 */
package com.bh.blackhole.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.bh.blackhole.headPhotoUtils.BH_PhotoToolUtil;
import com.brivivio.bd.R;

/**
 * 选择拍照或相册
 */
public class BH_PhotoDialog extends Dialog implements View.OnClickListener {

    /**
     * Passed to BH_PhotoToolUtil so it can start the camera or album from this activity.
     */
    private Activity activity;

    public BH_PhotoDialog(Activity activity) {
        super(activity, R.style.NoTitleDialogTheme);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bh_dialog_photo);
        findViewById(R.id.photo_camera).setOnClickListener(this);
        findViewById(R.id.photo_album).setOnClickListener(this);
        findViewById(R.id.photo_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo_camera:
                BH_PhotoToolUtil.openCamera(activity);
                break;
            case R.id.photo_album:
                BH_PhotoToolUtil.openAlbum(activity);
                break;
        }
        // Runs for all three buttons; cancel matches no case and only reaches this dismiss.
        dismiss();
    }
}
