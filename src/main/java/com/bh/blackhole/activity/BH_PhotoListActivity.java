/*
 * Lets the current user view and replace up to three photos stored in their BH_PhotoList row.
 * onCreate loads that row into the photoList field and shows it, and the gallery picker, the
 * delete buttons and confirm all work on that same field. Picked photos change only the field and
 * the views until confirm writes the row, while each delete writes the row at once. When the
 * activity is destroyed it broadcasts a refresh.
 */
package com.bh.blackhole.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.brivivio.bd.R;
import com.bh.blackhole.databinding.BhActivityPhotoListBinding;
import com.bh.blackhole.db.BH_PhotoList;
import com.bh.blackhole.db.BH_PhotoListDao;
import com.bh.blackhole.base.BH_BaseActivity;
import com.bh.blackhole.base.BH_DBManager;
import com.bh.blackhole.tools.BH_RoundIMGTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;

import core.base.common.util.UserManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.functions.Action1;

public class BH_PhotoListActivity extends BH_BaseActivity {

    public BhActivityPhotoListBinding binding;
    /**
     * The row loaded in loadPhotoList. Later handlers assume it is set, so loadPhotoList must run
     * before any click or result.
     */
    public BH_PhotoList photoList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(BH_PhotoListActivity.this, R.layout.bh_activity_photo_list);
        binding.setHandler(new PhotoListHandler());

        setStatusBarMode(this, false);

        loadPhotoList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    //成功
                    List<String> list = Matisse.obtainPathResult(data);
                    photoList.setPhotoOne(list.get(0));
                    // Slots are filled from the front and unused ones become empty. With two
                    // paths, slots one and two take them and slot three becomes "". The previous
                    // contents of all three slots are replaced.
                    photoList.setPhotoTwo(list.size() > 1 ? list.get(1) : "");
                    photoList.setPhotoThree(list.size() == 3 ? list.get(2) : "");

                    // A delete button is shown only for a non-empty slot; INVISIBLE keeps its
                    // space in the layout.
                    binding.oneDelete.setVisibility((photoList.getPhotoOne().equals("") ? View.INVISIBLE : View.VISIBLE));
                    binding.twoDelete.setVisibility((photoList.getPhotoTwo().equals("") ? View.INVISIBLE : View.VISIBLE));
                    binding.threeDelete.setVisibility((photoList.getPhotoThree().equals("") ? View.INVISIBLE : View.VISIBLE));

                    Glide.with(getActivity())
                            .load(photoList.getPhotoOne())
                            .apply(RequestOptions.bitmapTransform(new BH_RoundIMGTool(getActivity(), 4)))
                            .into(binding.photoOne);
                    Glide.with(getActivity())
                            .load(photoList.getPhotoTwo())
                            .apply(RequestOptions.bitmapTransform(new BH_RoundIMGTool(getActivity(), 4)))
                            .into(binding.photoTwo);
                    Glide.with(getActivity())
                            .load(photoList.getPhotoThree())
                            .apply(RequestOptions.bitmapTransform(new BH_RoundIMGTool(getActivity(), 4)))
                            .into(binding.photoThree);
                }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, whether through confirm, back or otherwise, as a broadcast named
        // refreshData with extra type 2.
        Intent intent = new Intent("refreshData");
        intent.putExtra("type", 2);
        sendBroadcast(intent);
    }

    public final void loadPhotoList() {
        // Queries BH_PhotoList rows whose UserId equals the logged-in user's id and takes the
        // first one; that row is created when the profile is completed in
        // BH_PerfectUserInfoActivity.
        QueryBuilder<BH_PhotoList> queryBuilder = BH_DBManager.getINSTANCE().getDaoSession().getBH_PhotoListDao().queryBuilder();
        queryBuilder.where(BH_PhotoListDao.Properties.UserId.eq(UserManager.getInstance().getUserVo().getUserId()));
        photoList = queryBuilder.list().get(0);

        binding.oneDelete.setVisibility((photoList.getPhotoOne().equals("") ? View.INVISIBLE : View.VISIBLE));
        binding.twoDelete.setVisibility((photoList.getPhotoTwo().equals("") ? View.INVISIBLE : View.VISIBLE));
        binding.threeDelete.setVisibility((photoList.getPhotoThree().equals("") ? View.INVISIBLE : View.VISIBLE));

        Glide.with(getActivity())
                .load(photoList.getPhotoOne())
                .apply(RequestOptions.bitmapTransform(new BH_RoundIMGTool(getActivity(), 4)))
                .into(binding.photoOne);
        Glide.with(getActivity())
                .load(photoList.getPhotoTwo())
                .apply(RequestOptions.bitmapTransform(new BH_RoundIMGTool(getActivity(), 4)))
                .into(binding.photoTwo);
        Glide.with(getActivity())
                .load(photoList.getPhotoThree())
                .apply(RequestOptions.bitmapTransform(new BH_RoundIMGTool(getActivity(), 4)))
                .into(binding.photoThree);
    }

    public class PhotoListHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.confirm:
                    // Writes the current field, including any photos picked during this visit, to
                    // the database before closing.
                    BH_DBManager.getINSTANCE().getDaoSession().getBH_PhotoListDao().update(photoList);
                    BH_PhotoListActivity.this.finish();
                    break;
                case R.id.back:
                    // Closes without an update, so a selection that was not confirmed is lost;
                    // deletions were already saved.
                    BH_PhotoListActivity.this.finish();
                    break;
                case R.id.selectPhoto:
                    // The picker opens only if storage read permission is granted; a refusal does
                    // nothing.
                    new RxPermissions(BH_PhotoListActivity.this)
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (granted) {
                                        SelectionCreator pictureSelector = Matisse.from(BH_PhotoListActivity.this)
                                                .choose(MimeType.ofImage());
                                        // Numbered selection of up to three images, returned with
                                        // request code 1001 to onActivityResult.
                                        pictureSelector.countable(true);
                                        pictureSelector.maxSelectable(3);
                                        pictureSelector.imageEngine(new GlideEngine());
                                        pictureSelector.forResult(1001);
                                    }
                                }
                            });
                    break;
                case R.id.oneDelete:
                    // Clearing a slot saves the row immediately, whereas a new selection waits for
                    // confirm.
                    photoList.setPhotoOne("");
                    binding.oneDelete.setVisibility(View.INVISIBLE);
                    BH_DBManager.getINSTANCE().getDaoSession().getBH_PhotoListDao().update(photoList);
                    break;

                case R.id.twoDelete:
                    photoList.setPhotoTwo("");
                    binding.twoDelete.setVisibility(View.INVISIBLE);
                    BH_DBManager.getINSTANCE().getDaoSession().getBH_PhotoListDao().update(photoList);
                    break;

                case R.id.threeDelete:
                    photoList.setPhotoThree("");
                    binding.threeDelete.setVisibility(View.INVISIBLE);
                    BH_DBManager.getINSTANCE().getDaoSession().getBH_PhotoListDao().update(photoList);
                    break;
            }
        }
    }
}
