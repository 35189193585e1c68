/*
 * Shows one topic, read from the local database by the title passed in the "logo" extra, together
 * with a list of circles fetched from the network. onCreate binds the layout, then loadTopic fills
 * the header and calls loadCircleList, whose success callback builds the adapter and wires the
 * item clicks. Clicking an author's head photo first copies that author's data into four local
 * tables with cacheCircleInfo and then opens BH_UserInfoActivity, which reads those rows back.
 * Likes and the topic's joined flag are kept only in local database rows.
 */
package com.bh.blackhole.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bh.blackhole.base.BH_DBManager;
import com.common.base.util.JsonUtils;
import core.base.common.util.UserManager;

import com.brivivio.bd.R;
import com.bh.blackhole.adapter.BH_TopicInfoAdapter;
import com.bh.blackhole.databinding.BhActivityTopicItemInfoBinding;
import com.bh.blackhole.db.BH_Circle;
import com.bh.blackhole.db.BH_CircleManager;
import com.bh.blackhole.db.BH_Like;
import com.bh.blackhole.db.BH_LikeDao;
import com.bh.blackhole.db.BH_LikeManager;
import com.bh.blackhole.db.BH_PhotoList;
import com.bh.blackhole.db.BH_PhotoListManager;
import com.bh.blackhole.db.BH_Topic;
import com.bh.blackhole.db.BH_TopicDao;
import com.bh.blackhole.db.BH_User;
import com.bh.blackhole.db.BH_UserManager;
import com.bh.blackhole.db.BH_Value;
import com.bh.blackhole.db.BH_ValueManager;
import com.bh.blackhole.entity.BH_TotalCircleEntity;
import com.bh.blackhole.tools.BH_RecyclerViewItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bh.blackhole.base.BH_BaseActivity;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.request.NetWorkRequest;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;
import java.util.Random;

public class BH_TopicItemInfoActivity extends BH_BaseActivity {

    public BhActivityTopicItemInfoBinding binding;
    public BH_Topic topic;
    public BH_TopicInfoAdapter adapter;

    /**
     * Title used as the database key in loadTopic; onCreate replaces this empty default with the
     * "logo" extra before loadTopic runs, and the value is null if that extra is absent.
     */
    public String topicTitle = "";



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.bh_activity_topic_item_info);

        // The layout's click binding routes back, release and add taps to TopicItemClickHandler by
        // view id.
        binding.setClick(new TopicItemClickHandler());

        topicTitle = getIntent().getStringExtra("logo");

        setStatusBarMode(this, false);

        loadTopic();
    }

    public class TopicItemClickHandler{
        public void onClick(View view){

            switch (view.getId()){

                case R.id.back:

                    finish();

                    break;

                case R.id.release:

                    Intent intent = new Intent(getBaseContext(), BH_ReleaseActivity.class);

                    startActivity(intent);

                    break;

                case R.id.add:

                    // Marks the loaded topic as joined and writes it back, so loadTopic shows the
                    // joined label the next time this topic opens; tapping again just rewrites
                    // true, as nothing here clears the flag.
                    topic.setIsAdd(true);

                    BH_DBManager.getINSTANCE().getDaoSession().getBH_TopicDao().update(topic);

                    binding.add.setText("已加入");



                    break;


            }

        }
    }

    /**
     * Requires at least one BH_Topic whose title equals topicTitle: the first match is used, and
     * an empty result makes get(0) throw. The header is filled before loadCircleList starts, so it
     * shows while the network request is pending.
     */
    public final void loadTopic() {
        QueryBuilder<BH_Topic> topicQueryBuilder = BH_DBManager.getINSTANCE().getDaoSession().getBH_TopicDao().queryBuilder();

        topicQueryBuilder.where(BH_TopicDao.Properties.Title.eq(topicTitle));

        topic = topicQueryBuilder.list().get(0);

        Glide.with(getActivity()).load(topic.getPhoto()).centerCrop().into(binding.topicPhoto);

        binding.title.setText(topicTitle);

        // The join count is not stored: each call draws a new number from 0 to 9999, so reopening
        // the screen shows a different count.
        binding.joinCount.setText((new Random().nextInt(10000))+"人加入");

        // The label follows the stored isAdd flag and matches the text the add button sets.
        binding.add.setText(topic.getIsAdd()?"已加入":"加入");

        loadCircleList();



    }

    public final void loadCircleList(){

        // The four numeric arguments are passed through unchanged; only onSuccess has a body, so a
        // failed request leaves the list empty with no message.
        NetWorkRequest.getCircleList(0, 20, 0, 1, new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onSuccess(NetWordResult result) {

                // Only code 1000 builds the list; any other code shows the server message as a
                // toast, and an empty data list leaves the recycler without an adapter.
                if (result.getCode() == 1000) {

                    final List<BH_TotalCircleEntity> circleList = JsonUtils.jsonToList(result.getData(), BH_TotalCircleEntity.class);

                    if (circleList.size() > 0) {

                        adapter = new BH_TopicInfoAdapter(R.layout.bh_recyclerview_topic_info_item, circleList);

                       binding.recyclerView.setAdapter(adapter);
                       binding.recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                       binding.recyclerView.addItemDecoration(new BH_RecyclerViewItemDecoration(0, 20));

                        // Click positions index this same list that the adapter was built from.
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                switch (view.getId()){

                                    case R.id.headPhoto:

                                        // Runs before the intent starts, so the rows that
                                        // BH_UserInfoActivity queries by userId already exist when
                                        // it opens.
                                        cacheCircleInfo(circleList.get(position));

                                        Intent intent = new Intent(getBaseContext(), BH_UserInfoActivity.class);

                                        // The author's id is the key that every row written by
                                        // cacheCircleInfo carries.
                                        intent.putExtra("userId", circleList.get(position).getUserVo().getUserId());

                                        startActivity(intent);

                                        break;

                                    case R.id.commentLl:

                                        Intent commentIntent = new Intent(getBaseContext(), BH_CommentActivity.class);

                                        // Only the circle id is handed to BH_CommentActivity;
                                        // nothing is cached for this path.
                                        commentIntent.putExtra("circleId", circleList.get(position).getCircleVo().getId());

                                        startActivity(commentIntent);

                                        break;

                                    case R.id.likeLl:

                                        // The like icon is swapped directly on the row view found
                                        // by position, not through the adapter's data.
                                        ImageView imageView = (ImageView) adapter.getViewByPosition(binding.recyclerView, position, R.id.like);

                                        QueryBuilder<BH_Like> likeQueryBuilder = BH_DBManager.getINSTANCE().getDaoSession().getBH_LikeDao().queryBuilder();

                                        likeQueryBuilder.where(BH_LikeDao.Properties.CircleId.eq(circleList.get(position).getCircleVo().getId()));

                                        List<BH_Like> likes = likeQueryBuilder.list();

                                        // Only the first like row for the circle is checked. An
                                        // active like is set to false, keeping the row's feeling.
                                        // Otherwise a new row is inserted, or the existing row's
                                        // flag is set to true.
                                        if (likes.size() > 0 && likes.get(0).getIsLike()){

                                            imageView.setImageResource(R.drawable.bh_unlike);

                                            likes.get(0).setIsLike(false);
                                            BH_DBManager.getINSTANCE().getDaoSession().getBH_LikeDao().update(likes.get(0));

                                        }else {

                                            imageView.setImageResource(R.drawable.bh_like);

                                            if (likes.size() == 0) {

                                                BH_Like like = new BH_Like(null, circleList.get(position).getCircleVo().getId(), true, false, false);

                                                BH_LikeManager.getINSTANCE().insert(like);

                                            }else {

                                                likes.get(0).setIsLike(true);

                                                BH_DBManager.getINSTANCE().getDaoSession().getBH_LikeDao().update(likes.get(0));

                                            }

                                        }

                                        break;

                                    default:
                                        break;

                                }

                            }
                        });


                    }
                }else {

                    Toast.makeText(getBaseContext(), result.getMessage(), Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFail(NetWordResult result, String error) {

            }

            @Override
            public void onEnd() {

            }
        }));

    }

    // Stores the circle author's data locally so the user info page can read it from the database.
    public final void cacheCircleInfo(BH_TotalCircleEntity bh_totalCircleEntity) {

        BH_Value value = new BH_Value();
        // The row is keyed by the logged-in user and the author, as BH_UserInfoActivity looks it up.
        value.setUserId(UserManager.getInstance().getUserVo().getUserId());
        value.setToUserId(bh_totalCircleEntity.getUserVo().getUserId());
        // Both scores are drawn at random from 0 to 99 when cached, not taken from the server;
        // BH_UserInfoActivity displays the compatibility.
        value.setIntimacy(new Random().nextInt(100));
        value.setCompatibility(new Random().nextInt(100));
        value.setConstellation(bh_totalCircleEntity.getUserVo().getConstellation());
        BH_ValueManager.getINSTANCE().insert(value);

        BH_User user = new BH_User();
        user.setUserId(bh_totalCircleEntity.getUserVo().getUserId());
        user.setNick(bh_totalCircleEntity.getUserVo().getNick());
        user.setHeadPhoto(bh_totalCircleEntity.getUserVo().getFace());
        user.setSign(bh_totalCircleEntity.getUserVo().getSign());
        user.setSex(bh_totalCircleEntity.getUserVo().getSex());
        BH_UserManager.getINSTANCE().insert(user);

        BH_PhotoList photoList = new BH_PhotoList();
        photoList.setUserId(bh_totalCircleEntity.getUserVo().getUserId());
        // Up to three photos are copied, with an empty string for each missing slot; for example a
        // list of two photos gives photoThree "". BH_UserInfoActivity hides its photo layout when
        // photoOne is empty, that is when the author has no photos.
        photoList.setPhotoOne(bh_totalCircleEntity.getUserVo().getPhotoList().size() >= 1 ? bh_totalCircleEntity.getUserVo().getPhotoList().get(0).toString() : "");
        photoList.setPhotoTwo(bh_totalCircleEntity.getUserVo().getPhotoList().size() >= 2 ? bh_totalCircleEntity.getUserVo().getPhotoList().get(1).toString() : "");
        photoList.setPhotoThree(bh_totalCircleEntity.getUserVo().getPhotoList().size() >= 3 ? bh_totalCircleEntity.getUserVo().getPhotoList().get(2).toString() : "");
        BH_PhotoListManager.getINSTANCE().insert(photoList);

        BH_Circle circle = new BH_Circle();
        circle.setCircleId(bh_totalCircleEntity.getCircleVo().getId());
        circle.setUserId(bh_totalCircleEntity.getUserVo().getUserId());
        circle.setHeadPhoto(bh_totalCircleEntity.getUserVo().getFace());
        circle.setNick(bh_totalCircleEntity.getUserVo().getNick());
        circle.setSex(bh_totalCircleEntity.getUserVo().getSex());
        circle.setContent(bh_totalCircleEntity.getCircleVo().getContent());
        // The cached circle starts unliked whatever BH_Like rows exist for it, since likes are
        // tracked in their own table.
        circle.setIsLike(false);
        circle.setTime(bh_totalCircleEntity.getCircleVo().getTimeStr());
        BH_CircleManager.getINSTANCE().insert(circle);
    }


}
