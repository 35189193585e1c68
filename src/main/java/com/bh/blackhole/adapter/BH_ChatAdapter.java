/*
 * Binds one chat message per row, showing either the sent-side or the received-side layout
 * depending on the message's send flag, with both avatars loaded through Glide as circles.
 */
package com.bh.blackhole.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bh.blackhole.BH_MyApplication;
import com.brivivio.bd.R;
import com.bh.blackhole.db.BH_Chat;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BH_ChatAdapter extends BaseQuickAdapter<BH_Chat, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder helper, BH_Chat item) {
        // setGone shows a view when its flag is true, so exactly one side is visible per row:
        // to_rl for received messages and my_rl for sent ones.
        helper.setGone(R.id.to_rl, !item.getIsSend());
        helper.setGone(R.id.my_rl, item.getIsSend());
        // myHead shows R.drawable.head while loading, on failure or for a null url; toHead has no
        // such fallback.
        Glide.with(BH_MyApplication.getmContext())
                .load(item.getUserHeadPhoto())
                .placeholder(R.drawable.head)
                .error(R.drawable.head)
                .fallback(R.drawable.head)
                .circleCrop()
                .into((ImageView) helper.getView(R.id.myHead));
        Glide.with(BH_MyApplication.getmContext())
                .load(item.getToUserHeadPhoto())
                .circleCrop()
                .into((ImageView) helper.getView(R.id.toHead));
        helper.setText(item.getIsSend() ? R.id.myContent : R.id.toContent, item.getContent());
    }

    public BH_ChatAdapter(int layoutResId, @Nullable List<BH_Chat> data) {
        super(layoutResId, data);
    }

    /**
     * Passes layout id 0 and no data list.
     */
    protected BH_ChatAdapter() {
        super(0);
    }

}
