/*
 * Collects a new user's avatar, nickname, signature and sex, then saves them and moves on to the
 * main screen. Each value arrives by its own route and is written to one of the shared fields:
 * avatar images through onActivityResult, the signature through the EditorCallback onSubmit from
 * the floating editor, the nickname through the bound afterTextChanged, and sex through
 * showSexPicker. The confirm click checks those fields. Only when all four are set does it insert
 * a BH_User and an empty BH_PhotoList for the current user id, then finish.
 */
package com.bh.blackhole.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bh.blackhole.BH_MyApplication;
import com.brivivio.bd.R;
import com.bh.blackhole.databinding.BhActivityPerfectUserInfoBinding;
import com.bh.blackhole.db.BH_PhotoList;
import com.bh.blackhole.db.BH_PhotoListManager;
import com.bh.blackhole.db.BH_User;
import com.bh.blackhole.db.BH_UserManager;
import com.bh.blackhole.dialog.BH_PhotoDialog;
import com.bh.blackhole.floating_edit_box.EditorCallback;
import com.bh.blackhole.floating_edit_box.FloatEditorActivity;
import com.bh.blackhole.floating_edit_box.InputCheckRule;
import com.bh.blackhole.headPhotoUtils.BH_PhotoToolUtil;
import com.bh.blackhole.base.BH_BaseActivity;
import com.bh.blackhole.tools.BH_RoundIMGTool;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions.RxPermissions;

import core.base.common.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class BH_PerfectUserInfoActivity extends BH_BaseActivity implements EditorCallback {

    public BhActivityPerfectUserInfoBinding binding;
    /**
     * An empty string means the value has not been given yet; the confirm check compares nick,
     * headPhoto and sign with "".
     */
    public String nick = "";
    public String headPhoto = "";
    public String sign = "";
    /**
     * 0 means no choice yet; showSexPicker stores 1 or 2.
     */
    public byte sex = 0;
    /**
     * Filled in onCreate with two entries, and their order fixes the stored code: index 0 becomes
     * sex 1 and index 1 becomes sex 2.
     */
    public List<String> sexOptions = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(BH_PerfectUserInfoActivity.this, R.layout.bh_activity_perfect_user_info);
        binding.setHandler(new UserInfoHandler());
        sexOptions.add("男");
        sexOptions.add("女");

    }

    @Override
    public void onAttached(ViewGroup decorView) {

    }

    @Override
    public void onSubmit(String sign) {
        // The field keeps the trimmed text, and that is what the confirm check sees, so a
        // signature of only spaces still counts as missing.
        this.sign = sign.trim();
        binding.sign.setText(sign);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // For 5001 the image location is read from BH_PhotoToolUtil, not from the returned
            // intent.
            case 5001:
                if (resultCode == RESULT_OK) {
                    // Stored as the string form of the Uri so that both the confirm check and
                    // BH_User.setHeadPhoto receive it.
                    headPhoto = String.valueOf(BH_PhotoToolUtil.imageUriFromCamera);
                    //图片
                    Glide.with(getActivity())
                            .load(String.valueOf(BH_PhotoToolUtil.imageUriFromCamera))
                            .apply(RequestOptions.bitmapTransform(new BH_RoundIMGTool(getBaseContext(), 10)))
                            .into(binding.headPhoto);
                } else {
                    Toast.makeText(getBaseContext(), "获取图片失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 5002:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // Keeps only the read and write grant bits from the result intent, since
                    // takePersistableUriPermission accepts just those.
                    int  takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    try {
                        if (uri != null) {
                            // A persistable grant lets the stored Uri string be opened again after
                            // this activity is gone. A SecurityException is printed and ignored,
                            // so the image is still shown and kept.
                            BH_MyApplication.getmContext().getContentResolver().takePersistableUriPermission(uri,takeFlags);
                        }
                    } catch(SecurityException e) {
                        e.printStackTrace();
                    }
                    if (uri != null) {
                        headPhoto = uri.toString();
                        //图片
                        Glide.with(getActivity())
                                .load(uri.toString())
                                .apply(RequestOptions.bitmapTransform(new BH_RoundIMGTool(getBaseContext(), 10)))
                                .into(binding.headPhoto);
                    }
                }else {
                    Toast.makeText(getBaseContext(), "获取图片失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public class UserInfoHandler {
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.confirm:

                    // The checks run in this order, and the first missing value shows its prompt
                    // and returns, so nothing is written until all four are set.
                    if (headPhoto.equals("")) {
                        showToast("请选择头像");
                        return;
                    }

                    if (nick.equals("")) {
                        showToast("请输入昵称");
                        return;
                    }

                    if (sign.equals("")) {
                        showToast("请输入个性签名");
                        return;
                    }

                    if (sex == 0) {
                        showToast("请选择性别");
                        return;
                    }

                    // The main screen is started before the database writes; both happen in the
                    // same click, and this activity finishes afterwards.
                    Intent intent = new Intent(getBaseContext(), BH_MainActivity.class);
                    startActivity(intent);

                    BH_User user = new BH_User();
                    user.setUserId(UserManager.getInstance().getUserVo().getUserId());
                    user.setNick(nick);
                    user.setHeadPhoto(headPhoto);
                    user.setSign(sign);
                    user.setSex(sex);

                    BH_UserManager.getINSTANCE().insert(user);

                    // Creates the per-user photo row with three empty slots. BH_PhotoListActivity
                    // reads the first BH_PhotoList row for this user id, so it relies on this
                    // insert.
                    BH_PhotoList photoList = new BH_PhotoList();
                    photoList.setUserId(UserManager.getInstance().getUserVo().getUserId());
                    photoList.setPhotoOne("");
                    photoList.setPhotoTwo("");
                    photoList.setPhotoThree("");

                    BH_PhotoListManager.getINSTANCE().insert(photoList);

                    BH_PerfectUserInfoActivity.this.finish();

                    break;
                case R.id.headPhoto:
                    // The photo dialog opens only after storage read permission is granted; a
                    // refusal shows a toast and nothing else.
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    rxPermissions
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (granted) {
                                        new BH_PhotoDialog(getActivity()).show();
                                    } else {
                                        Toast.makeText(getBaseContext(), "请授予读取权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                    break;
                case R.id.sign:
                    // Opens the floating editor with this activity as its EditorCallback, so the
                    // text comes back through onSubmit; InputCheckRule is given 50 and plain text
                    // input.
                    FloatEditorActivity.openDefaultEditor(getBaseContext(), BH_PerfectUserInfoActivity.this,
                            new InputCheckRule(50, InputType.TYPE_CLASS_TEXT));
                    break;

                case R.id.sex:
                    showSexPicker(sexOptions);
                    break;
            }
        }

        public void afterTextChanged(Editable editable) {
            // Trimmed on every edit, so the confirm check treats whitespace-only input as empty.
            nick = editable.toString().trim();
        }
    }

    /**
     * Shows a one-column picker over the given options, which cannot be dismissed by tapping
     * outside it.
     */
    public final void showSexPicker(List<String> options) {
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                binding.sex.setText(options.get(options1));
                // Maps the picked index to a 1-based code, which keeps 0 free for no choice:
                // picking the second option gives options1 = 1 and sex = 2.
                sex  = (byte) (options1 + 1);
            }
        }).setOutSideCancelable(false)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // An exception while setting the options is printed, and the picker is still shown.
        try { pickerView.setPicker(options); } catch (Exception e) { e.printStackTrace(); }
        pickerView.show();
    }
}
