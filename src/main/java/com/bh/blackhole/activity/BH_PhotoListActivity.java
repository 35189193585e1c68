package com.bh.blackhole.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import c.f.a.q.f_2;
import c.s.a.c_2;

import com.brivivio.bd.R;
import com.bh.blackhole.databinding.BhActivityPhotoListBinding;
import com.bh.blackhole.db.BH_PhotoList;
import com.bh.blackhole.db.BH_PhotoListDao;
import com.miriria.base_self_innovate.base_.BaseActivity;

import core.base.common.util.UserManager;
import core.blackhole.common.db.DaoManager;
import core.blackhole.common.image.RoundedTransform;

import java.util.List;

/**
 * Edits the three photo slots of the signed-in user's BH_PhotoList. An empty string marks an empty
 * slot.
 */
public class BH_PhotoListActivity extends BaseActivity {

    public BhActivityPhotoListBinding binding;
    public BH_PhotoList photoList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(BH_PhotoListActivity.this, R.layout.bh_activity_photo_list);
        binding.setHandler(new PhotoListHandler());

        configureStatusBar(this, false);

        loadPhotoList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    //成功
                    List<String> list = c.s.a.a_2.a(data);
                    photoList.setPhotoOne(list.get(0));
                    // Slots fill from the start of the picked list, and any slot without an image
                    // is cleared. With two images, slots one and two are set and slot three
                    // becomes "". Slot three is set only when exactly three images come back.
                    photoList.setPhotoTwo(list.size() > 1 ? list.get(1) : "");
                    photoList.setPhotoThree(list.size() == 3 ? list.get(2) : "");

                    // Delete buttons use INVISIBLE so that empty slots keep their layout space.
                    binding.oneDelete.setVisibility((photoList.getPhotoOne().equals("") ? View.INVISIBLE : View.VISIBLE));
                    binding.twoDelete.setVisibility((photoList.getPhotoTwo().equals("") ? View.INVISIBLE : View.VISIBLE));
                    binding.threeDelete.setVisibility((photoList.getPhotoThree().equals("") ? View.INVISIBLE : View.VISIBLE));

                    c.f.a.b_2.a(getActivity())
                            .a(photoList.getPhotoOne())
                            .a(f_2.b(new RoundedTransform(getActivity(), 4)))
                            .a(binding.photoOne);
                    c.f.a.b_2.a(getActivity())
                            .a(photoList.getPhotoTwo())
                            .a(f_2.b(new RoundedTransform(getActivity(), 4)))
                            .a(binding.photoTwo);
                    c.f.a.b_2.a(getActivity())
                            .a(photoList.getPhotoThree())
                            .a(f_2.b(new RoundedTransform(getActivity(), 4)))
                            .a(binding.photoThree);
                }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every close, including back, broadcasts "refreshData" with type 2 so that listening
        // screens reload.
        Intent intent = new Intent("refreshData");
        intent.putExtra("type", 2);
        sendBroadcast(intent);
    }

    public final void loadPhotoList() {
        j.a.b.l.f_2<BH_PhotoList> queryBuilder = DaoManager.getInstance().getDaoSession().getBH_PhotoListDao().queryBuilder();
        queryBuilder.a(BH_PhotoListDao.Properties.UserId.a(UserManager.getInstance().getUserVo().getUserId()));
        // Uses the first row matching the user id. That row is inserted when the profile is
        // completed.
        photoList = queryBuilder.c().get(0);

        binding.oneDelete.setVisibility((photoList.getPhotoOne().equals("") ? View.INVISIBLE : View.VISIBLE));
        binding.twoDelete.setVisibility((photoList.getPhotoTwo().equals("") ? View.INVISIBLE : View.VISIBLE));
        binding.threeDelete.setVisibility((photoList.getPhotoThree().equals("") ? View.INVISIBLE : View.VISIBLE));

        c.f.a.b_2.a(getActivity())
                .a(photoList.getPhotoOne())
                .a(f_2.b(new RoundedTransform(getActivity(), 4)))
                .a(binding.photoOne);
        c.f.a.b_2.a(getActivity())
                .a(photoList.getPhotoTwo())
                .a(f_2.b(new RoundedTransform(getActivity(), 4)))
                .a(binding.photoTwo);
        c.f.a.b_2.a(getActivity())
                .a(photoList.getPhotoThree())
                .a(f_2.b(new RoundedTransform(getActivity(), 4)))
                .a(binding.photoThree);
    }

    public class PhotoListHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.confirm:
                    // Confirm saves the current slots. Back leaves without writing new picks,
                    // although deletions were already saved.
                    DaoManager.getInstance().getDaoSession().getBH_PhotoListDao().update(photoList);
                    BH_PhotoListActivity.this.finish();
                    break;
                case R.id.back:
                    BH_PhotoListActivity.this.finish();
                    break;
                case R.id.selectPhoto:
                    new c.p.a.b_2(BH_PhotoListActivity.this)
                            .c(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .a(new l.n.b_2<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (granted) {
                                        c_2 pictureSelector = c.s.a.a_2.a(BH_PhotoListActivity.this)
                                                .a(c.s.a.b_2.b());
                                        pictureSelector.a(true);
                                        pictureSelector.b(3);
                                        pictureSelector.a(new c.s.a.d.b.a_2());
                                        // 1001 is the request code handled in onActivityResult. If
                                        // permission is denied, nothing happens.
                                        pictureSelector.a(1001);
                                    }
                                }
                            });
                    break;
                case R.id.oneDelete:
                    photoList.setPhotoOne("");
                    binding.oneDelete.setVisibility(View.INVISIBLE);
                    // Deletions are written at once, unlike picks, which wait for confirm.
                    DaoManager.getInstance().getDaoSession().getBH_PhotoListDao().update(photoList);
                    break;

                case R.id.twoDelete:
                    photoList.setPhotoTwo("");
                    binding.twoDelete.setVisibility(View.INVISIBLE);
                    DaoManager.getInstance().getDaoSession().getBH_PhotoListDao().update(photoList);
                    break;

                case R.id.threeDelete:
                    photoList.setPhotoThree("");
                    binding.threeDelete.setVisibility(View.INVISIBLE);
                    DaoManager.getInstance().getDaoSession().getBH_PhotoListDao().update(photoList);
                    break;
            }
        }
    }
}
