/*
 * Shows match entries as a title over a background, where the item's icon value is used directly
 * as a drawable resource id.
 */
package com.bh.blackhole.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivio.bd.R;

import com.bh.blackhole.db.BH_Index;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BH_MatchAdapter extends BaseQuickAdapter<BH_Index, BaseViewHolder> {

    public BH_MatchAdapter(int layoutResId, @Nullable List<BH_Index> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BH_Index item) {
        helper.setText(R.id.title, item.getTitle());
        // getIcon must return a valid drawable resource id, because setBackgroundRes resolves it
        // as one.
        helper.setBackgroundRes(R.id.item_bg, item.getIcon());
    }
}
