/*
 * Profile edit screen for the logged-in user. init loads that user's row once, and every edit path
 * changes the same object and writes it back with update. Tapping nick or sign sets inputType,
 * then opens the floating editor with this activity as callback, so onSubmit knows which field to
 * change. Tapping the head photo asks for storage read permission and then shows BH_PhotoDialog;
 * album and camera results come back through onActivityResult under codes 5002 and 5001. On
 * destroy it broadcasts "refreshData" with type 1 so other screens can reload.
 */
package com.bh.blackhole.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bh.blackhole.BH_MyApplication;
import com.brivivio.bd.R;
import com.bh.blackhole.base.BH_BaseActivity;
import com.bh.blackhole.base.BH_DBManager;
import com.bh.blackhole.databinding.BhActivityEditBinding;
import com.bh.blackhole.db.BH_User;
import com.bh.blackhole.db.BH_UserDao;
import com.bh.blackhole.dialog.BH_PhotoDialog;
import com.bh.blackhole.floating_edit_box.EditorCallback;
import com.bh.blackhole.floating_edit_box.FloatEditorActivity;
import com.bh.blackhole.floating_edit_box.InputCheckRule;
import com.bh.blackhole.headPhotoUtils.BH_PhotoToolUtil;
import com.bh.blackhole.tools.BH_RoundIMGTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 编辑界面
 */
public class BH_EditActivity extends BH_BaseActivity implements EditorCallback {

    private BhActivityEditBinding editBinding;
    /**
     * Loaded once in init and reused by onSubmit and onActivityResult, so every update writes this
     * same row.
     */
    private BH_User user;
    //呢称与签名   1:呢称  2:签名
    private int inputType = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editBinding = DataBindingUtil.setContentView(this,R.layout.bh_activity_edit);

        editBinding.setEditHandler(new EditHandler());
        init();
    }

    /**
     * 页面需要的初始化
     */
    private void init(){
        // get(0) requires a stored row for the logged-in id; an empty result throws
        // IndexOutOfBoundsException.
        user  = BH_DBManager.getINSTANCE().getDaoSession().getBH_UserDao().queryBuilder().where(BH_UserDao.Properties.UserId.eq(BH_MyApplication.getLoginUserId())).list().get(0);
        editBinding.nick.setText(user.getNick());
        editBinding.sign.setText(user.getSign());
        // The same head drawable serves as placeholder, as error image and for a null photo path,
        // and the image is cropped to a circle.
        Glide.with(BH_MyApplication.getmContext()).load(user.getHeadPhoto()).circleCrop().error(R.drawable.head).fallback(R.drawable.head).placeholder(R.drawable.head).into(editBinding.headPhoto);
    }

    /**
     * Description: 提交输入完的呢称与签名
     */
    @Override
    public void onSubmit(String text) {
        // inputType was set by the click that opened the editor: 1 edits the nick, and any other
        // value edits the sign.
        if (inputType == 1){
            editBinding.nick.setText(text.trim());
            // The trimmed text is used both for display and for storage, so the two never differ.
            user.setNick(text.trim());
        }else {
            editBinding.sign.setText(text.trim());
            user.setSign(text.trim());
        }
        // update rewrites the whole user row, including any earlier photo change held on the same
        // object.
        BH_DBManager.getINSTANCE().getDaoSession().getBH_UserDao().update(user);
    }

    /**
     * Description: 取消
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onAttached(ViewGroup dialogView) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5002 is the album result and 5001 the camera result; any other code is ignored.
        switch (requestCode) {
            //相册
            case 5002: {
                if (resultCode == RESULT_OK) {
                    Uri imageUriFromAlbum = data.getData();
                    // Keeps only the read and write grant bits from the returned Intent, as
                    // takePersistableUriPermission requires, so the saved URI string can still be
                    // opened later.
                    final int takeFlags = data.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    try {
                        if (imageUriFromAlbum != null) {
                            BH_MyApplication.getmContext().getContentResolver().takePersistableUriPermission(imageUriFromAlbum, takeFlags);
                        }
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }

                    if (imageUriFromAlbum != null) {
                        user.setHeadPhoto(imageUriFromAlbum.toString());
                        Glide.with(getActivity()).load(imageUriFromAlbum.toString()).apply(RequestOptions.bitmapTransform(new BH_RoundIMGTool(getBaseContext(), 10))).into(editBinding.headPhoto);
                        BH_DBManager.getINSTANCE().getDaoSession().getBH_UserDao().update(user);
                    }
                } else {
                    // Any result other than OK, including a cancel, shows the failure message and
                    // leaves the photo unchanged.
                    Toast.makeText(getBaseContext(), "获取图片失败", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            //拍照
            case 5001: {
                if (resultCode == RESULT_OK) {
                    // The camera returns no data, so the photo location comes from the static
                    // BH_PhotoToolUtil.imageUriFromCamera rather than from the result Intent.
                    user.setHeadPhoto(String.valueOf(BH_PhotoToolUtil.imageUriFromCamera));
                    Glide.with(getActivity()).load(String.valueOf(BH_PhotoToolUtil.imageUriFromCamera)).apply(RequestOptions.bitmapTransform(new BH_RoundIMGTool(getBaseContext(), 10))).into(editBinding.headPhoto);
                    BH_DBManager.getINSTANCE().getDaoSession().getBH_UserDao().update(user);
                } else {
                    Toast.makeText(getBaseContext(), "获取图片失败", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
        }
    }

    public class EditHandler {

        public void onClick (View view){
            switch (view.getId()){
                //关闭
                case R.id.back:
                    finish();
                    break;
                //编辑昵称
                case R.id.nick:
                    inputType = 1;
                    // inputType must be set before the editor opens, because onSubmit reads it to
                    // pick the field; this activity receives the callback.
                    FloatEditorActivity.openDefaultEditor(getActivity(),BH_EditActivity.this,new InputCheckRule(10, InputType.TYPE_CLASS_TEXT));
                    break;
                //编辑签名
                case R.id.signLl:
                    inputType = 2;
                    // Same editor flow for the sign, with 20 instead of 10 passed to
                    // InputCheckRule.
                    FloatEditorActivity.openDefaultEditor(getActivity(),BH_EditActivity.this,new InputCheckRule(20, InputType.TYPE_CLASS_TEXT));
                    break;
                //编辑头像
                case R.id.headLl:
                    // The photo dialog opens only once storage read permission is granted; a
                    // denial shows a prompt and nothing else.
                    RxPermissions.getInstance(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                //是否选择,或直接拍照
                                new BH_PhotoDialog(getActivity()).show();
                            } else {
                                Toast.makeText(getBaseContext(), "请授予权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    break;
                    default:
                        break;
            }
        }
    }

    /**
     * 当页面关闭时发送广播更新
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent on every close, whether or not anything was edited.
        Intent intent = new Intent("refreshData");
        intent.putExtra("type", 1);
        sendBroadcast(intent);
    }
}
