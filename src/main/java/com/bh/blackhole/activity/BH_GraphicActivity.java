/*
 * Builds a post from one image and one line of text. The photo button requests the storage
 * permissions through RxPermissions and, if they are granted, opens BH_PhotoDialog. The image then
 * arrives in onActivityResult under request code 5001 or 5002, which stores its URI string in
 * imagePath and shows it in photoImage through Glide. The text field feeds text through
 * onInputChanged, and send finishes with RESULT_OK only when both imagePath and text are
 * non-empty.
 */
package com.bh.blackhole.activity;

import android.Manifest;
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
import com.bh.blackhole.base.BH_BaseActivity;
import com.bh.blackhole.databinding.BhActivityGraphicBinding;
import com.bh.blackhole.dialog.BH_PhotoDialog;
import com.bh.blackhole.headPhotoUtils.BH_PhotoToolUtil;
import com.bh.blackhole.tools.BH_RoundIMGTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class BH_GraphicActivity extends BH_BaseActivity {

    /**
     * URI string of the chosen image; it stays empty until a request returns RESULT_OK with an
     * image, and the send check tests exactly that.
     */
    public String imagePath = "";

    public String text = "";

    public BhActivityGraphicBinding binding;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code other than 5001 and 5002 matches no case and is ignored.
        switch (requestCode){
            // Photo taken with the camera
            case 5001:
                if (resultCode == RESULT_OK){
                    // The camera writes to BH_PhotoToolUtil.imageUriFromCamera. Its string form serves both
                    // as the send check and as the image source.
                    imagePath = String.valueOf(BH_PhotoToolUtil.imageUriFromCamera);
                   Glide.with(getActivity()).load(String.valueOf(BH_PhotoToolUtil.imageUriFromCamera)).apply(RequestOptions.bitmapTransform(new BH_RoundIMGTool(getBaseContext(),10))).into(binding.photoImage);
                }else{
                    Toast.makeText(getBaseContext(),"获取图片失败",Toast.LENGTH_SHORT).show();
                }
                break;
            // Image picked from storage
            case 5002:
                if (resultCode == RESULT_OK){
                    Uri uri = data.getData();
                    // Keeps only the read and write grant bits present on the returned intent, the
                    // form that takePersistableUriPermission accepts.
                    int takeFlags = data.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    // A SecurityException from taking the persistable grant is only logged; the
                    // URI is still kept and the image still shown below.
                    try {
                        if (uri != null) {
                            BH_MyApplication.getmContext().getContentResolver().takePersistableUriPermission(uri, takeFlags);
                        }
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                    // A null URI leaves imagePath unchanged and shows no toast, unlike a result
                    // that is not RESULT_OK.
                    if (uri != null){
                        imagePath = uri.toString();
                       Glide.with(getActivity()).load(uri.toString()).apply(RequestOptions.bitmapTransform(new BH_RoundIMGTool(getBaseContext(),10))).into(binding.photoImage);
                    }
                }else{
                    Toast.makeText(getBaseContext(),"获取图片失败",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bh_activity_graphic);
        binding.setHandler(new GraphicActionHandler());
    }

    public class GraphicActionHandler{

        public void onClick(View view){
            switch (view.getId()){
                case R.id.back:
                    finish();
                    break;
                case R.id.photo:
                    // Both storage permissions are requested together; RxPermissions request
                    // delivers a single Boolean that is true only when all of them are granted.
                    final RxPermissions rxPermissions = new RxPermissions(getActivity());
                    rxPermissions
                            .request(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (granted) {
                                        BH_PhotoDialog dialog = new BH_PhotoDialog(getActivity());
                                        dialog.show();
                                    }else{
                                        Toast.makeText(getBaseContext(),"请授予权限",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                    break;
                case R.id.send:
                    // The image is checked before the text, so with neither set only the image
                    // toast appears.
                    if (imagePath.equals("")){
                        showToast("请选择图片");
                        return;
                    }
                    if (text.equals("")){
                        showToast("请输入文字");
                        return;
                    }
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }

        public void onInputChanged(Editable editable){
            // Trimmed, so text made only of spaces is rejected at send.
            text = editable.toString().trim();
        }
    }
}
