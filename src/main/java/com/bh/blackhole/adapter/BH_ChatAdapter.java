package com.bh.blackhole.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import c.f.a.b_2;

import com.brivivio.bd.R;
import com.bh.blackhole.db.BH_Chat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miriria.base_self_innovate.base_.BaseApplication;

/**
 * Binds one chat message per row. The send flag decides which side of the row is visible and which
 * content view gets the text.
 */
public class BH_ChatAdapter extends BaseQuickAdapter<BH_Chat, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder helper, BH_Chat item) {
        // to_rl shows only for received messages and my_rl only for sent ones. Both read the same
        // flag, so exactly one side is visible.
        helper.setGone(R.id.to_rl, !item.getIsSend());
        helper.setGone(R.id.my_rl, item.getIsSend());
        b_2.d(BaseApplication.getContext())
                .a(item.getUserHeadPhoto())
                .a(R.drawable.head)
                .b(R.drawable.head)
                .d(R.drawable.head)
                .c()
                .a((ImageView) helper.getView(R.id.myHead));
        b_2.d(BaseApplication.getContext())
                .a(item.getToUserHeadPhoto())
                .c()
                .a((ImageView) helper.getView(R.id.toHead));
        helper.setText(item.getIsSend() ? R.id.myContent : R.id.toContent, item.getContent());
    }

    protected BH_ChatAdapter() {
        super(0);
    }

}
