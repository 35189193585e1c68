/*
 * Binds topic cards with a title and a center-cropped cover photo. The participant count is random
 * and is not read from the item.
 */
package com.bh.blackhole.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import com.brivivio.bd.R;
import com.bh.blackhole.db.BH_Topic;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bh.blackhole.BH_MyApplication;

import java.util.List;
import java.util.Random;

public class BH_TopicAdapter extends BaseQuickAdapter<BH_Topic, BaseViewHolder> {

    public BH_TopicAdapter(int layoutResId, @Nullable List<BH_Topic> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BH_Topic item) {
        // nextInt(10000) gives 0 to 9999 followed by 人, drawn again on every bind, so the number
        // changes when a recycled row is rebound.
        helper.setText(R.id.people, new Random().nextInt(10000)+"人");
        helper.setText(R.id.title, item.getTitle());
        Glide.with(BH_MyApplication.getmContext())
                .load(item.getPhoto())
                .centerCrop()
                .into((ImageView) helper.getView(R.id.bg_photo));
    }
}
