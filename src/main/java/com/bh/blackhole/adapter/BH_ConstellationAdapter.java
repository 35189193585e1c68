/*
 * Renders constellation choices as text chips whose text color and background both switch on the
 * item's selection flag.
 */
package com.bh.blackhole.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivio.bd.R;
import com.bh.blackhole.db.BH_Constellation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BH_ConstellationAdapter extends BaseQuickAdapter<BH_Constellation, BaseViewHolder> {

    public BH_ConstellationAdapter(int layoutResId, @Nullable List<BH_Constellation> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BH_Constellation item) {
        // Selected items get white text on bh_s_constellation, unselected ones #333333 on
        // bh_constellation, so a selection change shows only after that row is rebound.
        helper.setTextColor(R.id.constellation, Color.parseColor(item.getIsSelect() ? "#FFFFFF" : "#333333"));
        helper.setText(R.id.constellation, item.getConstellation());
        helper.setBackgroundRes(R.id.constellation, item.getIsSelect() ? R.drawable.bh_s_constellation : R.drawable.bh_constellation);
    }
}
