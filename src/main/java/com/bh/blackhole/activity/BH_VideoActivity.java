package com.bh.blackhole.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import c.f.a.h_2;
import common.app.core.util.MediaUtils;

import com.brivivio.bd.R;
import com.bh.blackhole.databinding.BhActivityVideoBinding;
import com.miriria.base_self_innovate.base_.BaseActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;

import rx.functions.Action1;

/**
 * Picks one video, saves a processed file, and returns RESULT_OK with no data Intent. The caller
 * gets only the result code.
 */
public class BH_VideoActivity extends BaseActivity {

    public BhActivityVideoBinding binding;
    public String videoPath = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 11 must match the request code given to the picker in the click handler.
        if (resultCode == RESULT_OK && requestCode == 11) {

            // Output always goes to the same file name in the files directory, so each pick
            // overwrites the previous one. A non-empty videoPath is what allows sending.
            videoPath = MediaUtils.compressTo(MediaUtils.toFile((String) c.s.a.a_2.a(data).get(0)), getFilesDir() + File.separator + "video.jpg").getAbsolutePath();

            ((h_2) c.f.a.b_2.a(getActivity()).a(videoPath).b()).a(binding.cover);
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

                    // The callback gets a single Boolean, which is true only if both storage
                    // permissions are granted.
                    new RxPermissions(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (granted) {

                                        c.s.a.c_2 mediaPickerBuilder = c.s.a.a_2.a(getActivity())
                                                .a(c.s.a.b_2.c());

                                        mediaPickerBuilder.a(true);
                                        mediaPickerBuilder.b(1);
                                        mediaPickerBuilder.a(new c.s.a.d.b.a_2());

                                        mediaPickerBuilder.a(11);

                                    } else {
                                        Toast.makeText(getBaseContext(), "请授予权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                    break;

                case R.id.send:

                    // Sending requires that a video was picked and processed first.
                    if (videoPath.equals("")){
                        showToast("请选择视频");
                        return;
                    }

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
