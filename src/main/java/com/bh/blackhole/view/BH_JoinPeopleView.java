/*
 * Shows a list of circles fetched from the server and lets the user toggle a like or a feeling on
 * each one, or open its comments. onCreateView inflates the binding first and then calls init,
 * which sets the list background and starts the request. The adapter, layout manager, spacing and
 * click handling are attached only once a successful, non-empty reply arrives. Like and feeling
 * state is kept locally in greenDAO as BH_Like rows keyed by circle id, looked up afresh on every
 * tap.
 */
package com.bh.blackhole.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivio.bd.R;
import com.bh.blackhole.BH_MyApplication;
import com.bh.blackhole.activity.BH_CommentActivity;
import com.bh.blackhole.adapter.BH_JoinAdapter;
import com.bh.blackhole.base.BH_DBManager;
import com.bh.blackhole.databinding.BhViewForumBinding;
import com.bh.blackhole.db.BH_Like;
import com.bh.blackhole.db.BH_LikeDao;
import com.bh.blackhole.db.BH_LikeManager;
import com.bh.blackhole.entity.BH_TotalCircleEntity;
import com.bh.blackhole.tools.BH_RecyclerViewItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.util.JsonUtils;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class BH_JoinPeopleView extends Fragment {
    /**
     * Binding for the shared bh_view_forum layout. It is null until onCreateView inflates it, and
     * init reads it, so init cannot run any earlier.
     */
    public BhViewForumBinding viewForumBinding;


    /**
     * Stays null until a successful, non-empty circle list has arrived.
     */
    public BH_JoinAdapter joinAdapter;
    private void init() {
        viewForumBinding.recyclerView.setBackgroundColor(Color.parseColor("#0F1017"));
        // The request is asynchronous: init returns at once, and the list has no adapter until
        // onSuccess runs.
        NetWorkRequest.getCircleList(0, 18, 0, 0, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(NetWordResult data) {
                // Only result code 1000 is handled. Any other code, or an empty list, returns
                // without attaching anything, so the screen stays an empty dark list.
                if (data.getCode()==1000){
                    // The click listener below captures circleList and indexes it by adapter
                    // position, so it must keep the same order as the adapter's data.
                    List<BH_TotalCircleEntity> circleList = JsonUtils.jsonToList(data.getData(), BH_TotalCircleEntity.class);
                    if (circleList.size()>0){
                        joinAdapter = new BH_JoinAdapter(R.layout.bh_recyclerview_join_item, circleList);
                        viewForumBinding.recyclerView.setAdapter(joinAdapter);
                        viewForumBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        viewForumBinding.recyclerView.addItemDecoration(new BH_RecyclerViewItemDecoration(20, 20));
                        joinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // The child id tells which control in the row was tapped. The
                                // row's circle id keys both the local like rows and the comment
                                // screen.
                                switch (view.getId()) {

                                    case R.id.like: {
                                        // The tapped row's ImageView is fetched so its icon can be
                                        // swapped at once, without rebinding the adapter.
                                        ImageView likeImage = (ImageView) adapter.getViewByPosition(viewForumBinding.recyclerView, position, R.id.like);
                                        // Looks up the stored rows for this circle; only the first
                                        // match, get(0), is ever read or changed.
                                        QueryBuilder<BH_Like> queryBuilder = BH_DBManager.getINSTANCE().getDaoSession().getBH_LikeDao().queryBuilder();
                                        queryBuilder.where(BH_LikeDao.Properties.CircleId.eq(circleList.get(position).getCircleVo().getId()));
                                        List<BH_Like> like = queryBuilder.list();
                                        // Clearing a like only clears its flag, so a feeling
                                        // flag stored on the same row stays.
                                        if (like.size()>0&& like.get(0).getIsLike()){
                                            likeImage.setImageResource(R.drawable.bh_unlike);
                                            like.get(0).setIsLike(false);
                                            BH_DBManager.getINSTANCE().getDaoSession().getBH_LikeDao().update(like.get(0));
                                        }else {
                                            // This branch runs when there is no row yet or the
                                            // row's like flag is false. It sets the liked icon
                                            // first and then stores the flag. Example: the first
                                            // tap on a circle with no row inserts one, and a
                                            // second tap finds that row with like true and clears
                                            // it.
                                            likeImage.setImageResource(R.drawable.bh_like);
                                            if (like.size()==0){
                                                // A new row gets a null key, and only the third
                                                // constructor argument is true; the feeling branch
                                                // below sets the fifth instead.
                                                BH_Like newLike=new BH_Like(null, circleList.get(position).getCircleVo().getId(), true, false, false);
                                                // Inserts go through BH_LikeManager, while updates
                                                // go straight to the DAO from BH_DBManager's
                                                // session.
                                                BH_LikeManager.getINSTANCE().insert(newLike);
                                            }else {
                                                like.get(0).setIsLike(true);
                                                BH_DBManager.getINSTANCE().getDaoSession().getBH_LikeDao().update(like.get(0));
                                            }

                                        }

                                        break;
                                    }
                                    // Mirrors the like case but reads and writes the feeling flag,
                                    // swapping between bh_s_feeling and bh_no_feeling.
                                    case R.id.feeling: {
                                        ImageView feelingImage = (ImageView) adapter.getViewByPosition(viewForumBinding.recyclerView, position, R.id.feeling);
                                        QueryBuilder<BH_Like> queryBuilder = BH_DBManager.getINSTANCE().getDaoSession().getBH_LikeDao().queryBuilder();
                                        queryBuilder.where(BH_LikeDao.Properties.CircleId.eq(circleList.get(position).getCircleVo().getId()));
                                        List<BH_Like> feelings = queryBuilder.list();
                                        // Same as likes: clearing a feeling keeps any like
                                        // stored with it.
                                        if (feelings.size()>0&&feelings.get(0).getIsFeeling()){
                                            feelingImage.setImageResource(R.drawable.bh_no_feeling);
                                            feelings.get(0).setIsFeeling(false);
                                            BH_DBManager.getINSTANCE().getDaoSession().getBH_LikeDao().update(feelings.get(0));
                                        }else {
                                            feelingImage.setImageResource(R.drawable.bh_s_feeling);
                                            if (feelings.size()==0){
                                                // Unlike the like branch, only the fifth constructor
                                                // argument is true here.
                                                BH_Like feeling=new BH_Like(null, circleList.get(position).getCircleVo().getId(), false, false, true);
                                                BH_LikeManager.getINSTANCE().insert(feeling);
                                            }else {
                                                feelings.get(0).setIsFeeling(true);
                                                BH_DBManager.getINSTANCE().getDaoSession().getBH_LikeDao().update(feelings.get(0));
                                            }

                                        }
                                        break;
                                    }
                                    // Opens the comment screen with the circle id under the
                                    // "circleId" extra key, which that activity has to read.
                                    case R.id.comment: {
                                        Intent intent = new Intent(getContext(), BH_CommentActivity.class);
                                        intent.putExtra("circleId", circleList.get(position).getCircleVo().getId());
                                        startActivity(intent);
                                        break;
                                    }

                                }

                            }
                        });
                    }
                }

            }

            @Override
            public void onFail(NetWordResult data, String errorMsg) {
                // The error text from the callback is shown as it is, also when the page has
                // been left by then.
                Toast.makeText(BH_MyApplication.getmContext(),errorMsg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onEnd() {

            }
        }));

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewForumBinding = DataBindingUtil.inflate(inflater, R.layout.bh_view_forum, container, false);
        // init runs after inflation because it uses viewForumBinding. The server reply may arrive
        // after this method has already returned the root.
        init();
        return viewForumBinding.getRoot();
    }
}
