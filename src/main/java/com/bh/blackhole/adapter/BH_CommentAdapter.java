package com.bh.blackhole.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.f.a.b_2;

import com.brivivio.bd.R;
import com.bh.blackhole.db.BH_Comment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miriria.base_self_innovate.base_.BaseApplication;

import java.util.List;

/**
 * Binds one comment per row with the commenter's nick, the time, the comment text and the head
 * photo.
 */
public class BH_CommentAdapter extends BaseQuickAdapter<BH_Comment, BaseViewHolder> {

    public BH_CommentAdapter(int layoutResId, @Nullable List<BH_Comment> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BH_Comment item) {
        holder.setText(R.id.nick, item.getUserNick());
        holder.setText(butterknife.R.id.time, item.getTime());
        holder.setText(R.id.comment, item.getComment());
        b_2.d(BaseApplication.getContext()).a(item.getUserHead())
                .c().a((ImageView) holder.getView(R.id.headPhoto));
    }
}
