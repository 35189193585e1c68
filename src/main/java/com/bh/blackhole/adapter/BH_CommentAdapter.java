/*
 * Binds each comment row with the commenter's nick, the time, the comment text and a
 * circle-cropped avatar.
 */
package com.bh.blackhole.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import com.brivivio.bd.R;
import com.bh.blackhole.db.BH_Comment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bh.blackhole.BH_MyApplication;

import java.util.List;

public class BH_CommentAdapter extends BaseQuickAdapter<BH_Comment, BaseViewHolder> {

    public BH_CommentAdapter(int layoutResId, @Nullable List<BH_Comment> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BH_Comment item) {
        holder.setText(R.id.nick, item.getUserNick());
        holder.setText(R.id.time, item.getTime());
        holder.setText(R.id.comment, item.getComment());
        // Glide is started from the application context, so the request follows the application's
        // lifecycle rather than that of the hosting screen.
        Glide.with(BH_MyApplication.getmContext()).load(item.getUserHead())
                .circleCrop().into((ImageView) holder.getView(R.id.headPhoto));
    }
}
