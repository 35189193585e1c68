/*
 * Binds circle entries, each with its content, an expiry label, feeling and like icons, and child
 * clicks on comment, feeling and like. The icon state is not taken from the entity but from a
 * local BH_Like record looked up by the circle's id on every bind. The expiry hours are generated
 * randomly at bind time.
 */
package com.bh.blackhole.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bh.blackhole.base.BH_DBManager;

import com.brivivio.bd.R;
import com.bh.blackhole.db.BH_Like;
import com.bh.blackhole.db.BH_LikeDao;
import com.bh.blackhole.entity.BH_TotalCircleEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;
import java.util.Random;

public class BH_JoinAdapter extends BaseQuickAdapter<BH_TotalCircleEntity, BaseViewHolder> {

    public BH_JoinAdapter(int layoutResId, @Nullable List<BH_TotalCircleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BH_TotalCircleEntity item) {
        // Each bind runs a synchronous database query on the BH_Like table on the thread binding
        // the row, which for RecyclerView is the main thread.
        QueryBuilder<BH_Like> queryBuilder=BH_DBManager.getINSTANCE().getDaoSession().getBH_LikeDao()
                .queryBuilder();
        queryBuilder.where(BH_LikeDao.Properties.CircleId.eq(item.getCircleVo().getId()));
        List<BH_Like> likeList=queryBuilder.list();
        helper.setText(R.id.content,item.getCircleVo().getContent());
        // new Random().nextInt(3) yields 0, 1 or 2, drawn again on every bind, so the same row can
        // show a different number after it scrolls back into view.
        helper.setText(R.id.time,"还有"+new Random().nextInt(3)+"小时失效");
        // Only the first matching like record is read; when none exists, both the feeling and like
        // icons fall back to their unset drawables.
        helper.setImageResource(R.id.feeling, likeList.size() > 0&&likeList.get(0).getIsFeeling() ? R.drawable.bh_s_feeling : R.drawable.bh_no_feeling);
        helper.setImageResource(R.id.like, likeList.size() > 0&&likeList.get(0).getIsLike() ? R.drawable.bh_like : R.drawable.bh_unlike);
        helper.addOnClickListener(R.id.comment);
        helper.addOnClickListener(R.id.feeling);
        helper.addOnClickListener(R.id.like);
    }
}
