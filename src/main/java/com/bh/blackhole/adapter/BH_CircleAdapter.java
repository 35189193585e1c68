/*
 * Binds circle posts with avatar, nick, sex icon, time, content and like state. It also registers
 * child clicks on the like, comment and report controls, so the hosting screen handles those taps
 * through the adapter's item-child click listener.
 */
package com.bh.blackhole.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import com.brivivio.bd.R;
import com.bh.blackhole.db.BH_Circle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bh.blackhole.BH_MyApplication;

import java.util.List;

public class BH_CircleAdapter extends BaseQuickAdapter<BH_Circle, BaseViewHolder> {

    public BH_CircleAdapter(int layoutResId, @Nullable List<BH_Circle> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BH_Circle item) {
        Glide.with(BH_MyApplication.getmContext()).load(item.getHeadPhoto())
                .circleCrop()
                .into((ImageView) helper.getView(R.id.headPhoto));
        helper.setText(R.id.nick, item.getNick());
        // Only a sex value of 1 picks the boy icon; any other value, including 0, shows the girl
        // icon.
        helper.setImageResource(R.id.sex, item.getSex() == 1 ? R.drawable.bh_boy : R.drawable.bh_girl);
        helper.setText(R.id.time, item.getTime());
        helper.setText(R.id.content, item.getContent());
        helper.setImageResource(R.id.likeImg, item.getIsLike() ? R.drawable.bh_like : R.drawable.bh_unlike);
        // Both the text and the image of the comment and report controls are registered, so a tap
        // on either one reaches the same child-click listener.
        helper.addOnClickListener(R.id.likeLl);
        helper.addOnClickListener(R.id.commentText);
        helper.addOnClickListener(R.id.commentImg);
        helper.addOnClickListener(R.id.reportText);
        helper.addOnClickListener(R.id.reportImg);
    }
}
