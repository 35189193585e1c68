package com.bh.blackhole.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.data.base.db.DaoManager;
import c.f.a.b_2;
import core.data.base.image.BlurTransformation;

import com.brivivio.bd.R;
import com.bh.blackhole.db.BH_Like;
import com.bh.blackhole.db.BH_LikeDao;
import com.bh.blackhole.entity.BH_CircleResourceEntity;
import com.bh.blackhole.entity.BH_TotalCircleEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miriria.base_self_innovate.base_.BaseApplication;

import j.a.b.l.f_2;

import java.util.List;

/**
 * Binds one topic post: author, time, text, the first resource image blurred, and like state from
 * the local like table.
 */
public class BH_TopicInfoAdapter extends BaseQuickAdapter<BH_TotalCircleEntity, BaseViewHolder> {

    public BH_TopicInfoAdapter(int layoutResId, @Nullable List<BH_TotalCircleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BH_TotalCircleEntity item) {
        // Likes are queried by circle id on every bind. Only the first match is used, and no match
        // shows the unlike icon.
        f_2<BH_Like> queryBuilder = DaoManager.getInstance().getDaoSession().getBH_LikeDao()
                .queryBuilder();
        queryBuilder.a(BH_LikeDao.Properties.CircleId.a(item.getCircleVo().getId()));
        List<BH_Like> likeList = queryBuilder.c();
        // The photo view is visible only when the resource list is non-null. A non-null list must
        // then hold at least one entry for get(0).
        helper.setGone(R.id.photo, item.getCircleResourceVos() == null ? false : true);
        // With no resources, an empty string is passed as the source while the photo view is
        // hidden.
        b_2.d(BaseApplication.getContext())
                .a(item.getCircleResourceVos() == null ? "" : ((BH_CircleResourceEntity) item.getCircleResourceVos().get(0)).getUrl())
                .a(c.f.a.q.f_2.b(new BlurTransformation(BaseApplication.getContext(), 4)))
                .a((ImageView) helper.getView(R.id.photo));
        b_2.d(BaseApplication.getContext())
                .a(item.getUserVo().getFace())
                .c()
                .a((ImageView) helper.getView(R.id.headPhoto));
        helper.setImageResource(R.id.like, likeList.size() > 0 && likeList.get(0).getIsLike() ? R.drawable.bh_like : R.drawable.bh_unlike);
        helper.setText(R.id.nick, item.getUserVo().getNick());
        helper.setText(butterknife.R.id.time, item.getCircleVo().getTimeStr());
        // Sex code 1 picks the boy icon. Any other value shows the girl icon.
        helper.setImageResource(R.id.sex, item.getUserVo().getSex() == 1 ? R.drawable.bh_boy : R.drawable.bh_girl);
        helper.setText(R.id.content, item.getCircleVo().getContent());
        helper.addOnClickListener(R.id.commentLl);
        helper.addOnClickListener(R.id.likeLl);
        helper.addOnClickListener(R.id.reportLl);
        // A tap on the head photo also raises a child click, alongside the comment, like and
        // report areas.
        helper.addOnClickListener(R.id.headPhoto);
    }
}
