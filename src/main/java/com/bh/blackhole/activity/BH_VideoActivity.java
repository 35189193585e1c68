/*
 * Lets the user pick one video from storage and preview it before sending. Tapping the video view
 * asks for storage permissions, then opens the Matisse picker with request code 11;
 * onActivityResult compresses the chosen file into the app's files directory and shows it as the
 * cover. Send only finishes with RESULT_OK once videoPath is set, and no path is put in the
 * result.
 */
package com.bh.blackhole.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import common.app.core.util.MediaUtils;

import com.brivivio.bd.R;
import com.bh.blackhole.databinding.BhActivityVideoBinding;
import com.bh.blackhole.base.BH_BaseActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;

import rx.functions.Action1;

public class BH_VideoActivity extends BH_BaseActivity {

    public BhActivityVideoBinding binding;
    /**
     * Empty until a pick succeeds; the send button checks for this empty value.
     */
    public String videoPath = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 11 matches forResult(11) below; a cancelled picker leaves videoPath unchanged.
        if (resultCode == RESULT_OK && requestCode == 11) {

            // Only the first selected path is used, which with maxSelectable(1) is the whole
            // selection; every pick targets the same fixed file name in getFilesDir().
            videoPath = MediaUtils.compressTo(MediaUtils.toFile(Matisse.obtainPathResult(data).get(0)), getFilesDir() + File.separator + "video.jpg").getAbsolutePath();

            Glide.with(getActivity()).load(videoPath).centerCrop().into(binding.cover);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.bh_activity_video);

        binding.setClick(new VideoClickHandler());

    }

    public class VideoClickHandler {
        public void onClick(View view) {

            switch (view.getId()) {

                case R.id.video:

                    new RxPermissions(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    // Both permissions must be granted; a refusal shows a toast
                                    // and the picker is not opened.
                                    if (granted) {

                                        SelectionCreator mediaPickerBuilder = Matisse.from(getActivity())
                                                .choose(MimeType.ofVideo());

                                        mediaPickerBuilder.countable(true);
                                        mediaPickerBuilder.maxSelectable(1);
                                        mediaPickerBuilder.imageEngine(new GlideEngine());

                                        mediaPickerBuilder.forResult(11);

                                    } else {
                                        Toast.makeText(getBaseContext(), "请授予权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                    break;

                case R.id.send:

                    if (videoPath.equals("")){
                        showToast("请选择视频");
                        return;
                    }

                    // The caller gets RESULT_OK with no intent data.
                    setResult(RESULT_OK);
                    finish();

                    break;

                case R.id.back:

                    finish();

                    break;

            }


        }
    }
}
