/*
 * Lets the user write a post with an optional picture and submit it. The text reaches content
 * through the bound afterTextChanged. The picture is picked through BH_PhotoDialog and returned to
 * onActivityResult, which shows it in the preview. Submitting only checks that the text is not
 * empty, shows a confirmation toast and closes; nothing is saved or sent in this code.
 */
package com.bh.blackhole.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bh.blackhole.BH_MyApplication;
import com.brivivio.bd.R;
import com.bh.blackhole.databinding.BhActivityReleaseBinding;
import com.bh.blackhole.dialog.BH_PhotoDialog;
import com.bh.blackhole.base.BH_BaseActivity;
import com.bh.blackhole.headPhotoUtils.BH_PhotoToolUtil;
import com.bh.blackhole.tools.BH_RoundIMGTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class BH_ReleaseActivity extends BH_BaseActivity {

    public BhActivityReleaseBinding binding;
    /**
     * Trimmed text of the input; an empty string means nothing has been entered.
     */
    public String content = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(BH_ReleaseActivity.this, R.layout.bh_activity_release);
        binding.setHandler(new ReleaseHandler());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 5001:
                if (resultCode == RESULT_OK) {
                    // The picked image is only shown in the preview and is not kept on the
                    // activity.
                    //图片
                    Glide.with(getActivity())
                            .load(String.valueOf(BH_PhotoToolUtil.imageUriFromCamera))
                            .apply(RequestOptions.bitmapTransform(new BH_RoundIMGTool(getBaseContext(), 10)))
                            .into(binding.photo);
                } else {
                    Toast.makeText(getBaseContext(), "获取图片失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5002:
                if (resultCode == RESULT_OK) {
                    // This path takes the image Uri from the returned intent, unlike code 5001,
                    // which reads it from BH_PhotoToolUtil.
                    Uri uri = data.getData();
                    int  takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    try {
                        if (uri != null) {
                            // A failure to take the persistable grant is printed, and the preview
                            // is still loaded.
                            BH_MyApplication.getmContext().getContentResolver().takePersistableUriPermission(uri,takeFlags);
                        }
                    } catch(SecurityException e) {
                        e.printStackTrace();
                    }
                    if (uri != null) {
                        //图片
                        Glide.with(getActivity())
                                .load(uri.toString())
                                .apply(RequestOptions.bitmapTransform(new BH_RoundIMGTool(getBaseContext(), 10)))
                                .into(binding.photo);
                    }
                }else {
                    Toast.makeText(getBaseContext(), "获取图片失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public class ReleaseHandler {
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.back:
                    BH_ReleaseActivity.this.finish();
                    break;

                case R.id.photo:
                    new BH_PhotoDialog(getActivity()).show();
                    break;

                case R.id.releaseBtn:
                    // Whitespace-only input counts as empty because content is trimmed in
                    // afterTextChanged.
                    if (content.equals("")) {
                        showToast("请输入内容");
                        return;
                    }

                    Toast.makeText(getBaseContext(), "发布成功，请等待审核~", Toast.LENGTH_SHORT).show();

                    BH_ReleaseActivity.this.finish();

                    break;
            }
        }

        public void afterTextChanged(Editable editable) {
            content = editable.toString().trim();
        }
    }
}
