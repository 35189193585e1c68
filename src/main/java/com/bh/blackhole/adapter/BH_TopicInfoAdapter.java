/*
 * Binds topic posts from the entity's circle, user and resource parts. The like icon does not come
 * from the entity: each bind looks up the local BH_Like record for the post's circle id. The first
 * attached resource is shown blurred, followed by the author's circular avatar, nick, sex and post
 * time. Child clicks are registered for the comment, like and report rows and for the avatar.
 */
package com.bh.blackhole.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bh.blackhole.base.BH_DBManager;
import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.BlurTransformation;

import com.brivivio.bd.R;
import com.bh.blackhole.db.BH_Like;
import com.bh.blackhole.db.BH_LikeDao;
import com.bh.blackhole.entity.BH_TotalCircleEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bh.blackhole.BH_MyApplication;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class BH_TopicInfoAdapter extends BaseQuickAdapter<BH_TotalCircleEntity, BaseViewHolder> {

    public BH_TopicInfoAdapter(int layoutResId, @Nullable List<BH_TotalCircleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BH_TotalCircleEntity item) {
        // The query runs synchronously on every bind, filtered by the circle id, and uses the same
        // table as the join adapter.
        QueryBuilder<BH_Like> queryBuilder = BH_DBManager.getINSTANCE().getDaoSession().getBH_LikeDao()
                .queryBuilder();
        queryBuilder.where(BH_LikeDao.Properties.CircleId.eq(item.getCircleVo().getId()));
        List<BH_Like> likeList = queryBuilder.list();
        // The photo view is visible only when the resource list holds at least one entry.
        boolean hasPhoto = item.getCircleResourceVos() != null && !item.getCircleResourceVos().isEmpty();
        helper.setGone(R.id.photo, hasPhoto);
        // Only the first resource's url is loaded, even when several are attached, and
        // BlurTransformation(4) blurs it with radius 4 before it is displayed.
        Glide.with(BH_MyApplication.getmContext())
                .load(hasPhoto ? item.getCircleResourceVos().get(0).getUrl() : "")
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(4)))
                .into((ImageView) helper.getView(R.id.photo));
        Glide.with(BH_MyApplication.getmContext())
                .load(item.getUserVo().getFace())
                .circleCrop()
                .into((ImageView) helper.getView(R.id.headPhoto));
        // Only the first like record counts; with no record, the icon shows bh_unlike.
        helper.setImageResource(R.id.like, likeList.size() > 0 && likeList.get(0).getIsLike() ? R.drawable.bh_like : R.drawable.bh_unlike);
        helper.setText(R.id.nick, item.getUserVo().getNick());
        helper.setText(R.id.time, item.getCircleVo().getTimeStr());
        // A sex value of 1 shows the boy icon; any other value shows the girl icon.
        helper.setImageResource(R.id.sex, item.getUserVo().getSex() == 1 ? R.drawable.bh_boy : R.drawable.bh_girl);
        helper.setText(R.id.content, item.getCircleVo().getContent());
        helper.addOnClickListener(R.id.commentLl);
        helper.addOnClickListener(R.id.likeLl);
        helper.addOnClickListener(R.id.reportLl);
        // Registering headPhoto lets the host react to avatar taps separately from the three
        // action rows.
        helper.addOnClickListener(R.id.headPhoto);
    }
}
