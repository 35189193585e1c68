/*
 * Shows a user's profile built entirely from local database rows that BH_TopicItemInfoActivity
 * cached before opening it, keyed by the "userId" extra. onCreate reads the id and creates the
 * call and report presenters, then loadUserInfo reads the user, score, photo and circle rows and
 * fills the views. The activity is the view for both presenters: a report dialog choice goes to
 * ReportPresenter, the call button goes to CallPresenter, and onUserDetail opens the chat route
 * with the returned user's id, nick and IM id.
 */
package com.bh.blackhole.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bh.blackhole.base.BH_DBManager;
import com.bh.blackhole.tools.BH_RoundIMGTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import core.base.common.util.UserManager;
import common.chat.core.mvp.report.ReportPresenter;
import common.chat.core.mvp.report.ReportView;
import common.chat.core.mvp.call.CallPresenter;
import common.chat.core.mvp.call.CallView;

import com.brivivio.bd.R;
import com.bh.blackhole.adapter.BH_CircleAdapter;
import com.bh.blackhole.databinding.BhActivityUserInfoBinding;
import com.bh.blackhole.db.BH_Circle;
import com.bh.blackhole.db.BH_CircleDao;
import com.bh.blackhole.db.BH_PhotoList;
import com.bh.blackhole.db.BH_PhotoListDao;
import com.bh.blackhole.db.BH_User;
import com.bh.blackhole.db.BH_UserDao;
import com.bh.blackhole.db.BH_Value;
import com.bh.blackhole.db.BH_ValueDao;
import com.bh.blackhole.tools.BH_RecyclerViewItemDecoration;
import com.bh.blackhole.base.BH_BaseActivity;
import com.miriria.base_self_innovate.base_network.NetWordResult;
import com.miriria.base_self_innovate.model.SelectModel;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;
import com.bh.blackhole.dialog.BH_ReportDialog;
import com.tencent.imsdk.TIMMessage;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class BH_UserInfoActivity extends BH_BaseActivity implements CallView, ReportView {

    public BhActivityUserInfoBinding binding;
    /**
     * Id of the profile being shown, from the "userId" extra; it is 0 when the extra is absent.
     */
    public Long userId;
    public BH_User user;
    public BH_Value value;
    public BH_PhotoList photoList;
    public List<BH_Circle> circles;
    public CallPresenter callPresenter;
    public ReportPresenter reportPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.bh_activity_user_info);

        binding.setClick(new UserInfoClickHandler());

        setStatusBarMode(this, false);

        userId = getIntent().getLongExtra("userId", 0);

        callPresenter = new CallPresenter(this);
        reportPresenter = new ReportPresenter(this);

        loadUserInfo();

    }

    public class UserInfoClickHandler {
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel:
                    finish();
                    break;

                case R.id.report:

                    new BH_ReportDialog(BH_UserInfoActivity.this, new BH_ReportDialog.OnSelectListener() {
                        @Override
                        public void onSelect(SelectModel model) {
                            // The chosen option's position is sent as the report reason, with an
                            // empty extra text.
                            reportPresenter.report(userId, model.getPos(), "");
                        }
                    }).show();


                    break;
                case R.id.call:
                    // Passes the logged-in user's id and the shown user's id; navigation to the
                    // chat screen happens in onUserDetail, not here.
                    callPresenter.call(UserManager.getInstance().getUserVo().getUserId(), userId);
                    break;
            }
        }
    }

    /**
     * Three of the four lookups take get(0) and so need a cached row: the user, the score row and
     * the photo row. Circles may be an empty list, which just shows no items. All these rows come
     * from cacheCircleInfo in BH_TopicItemInfoActivity.
     */
    public final void loadUserInfo() {

        QueryBuilder<BH_User> userQueryBuilder = BH_DBManager.getINSTANCE().getDaoSession().getBH_UserDao().queryBuilder();
        userQueryBuilder.where(BH_UserDao.Properties.UserId.eq(userId));

        user = userQueryBuilder.list().get(0);

        QueryBuilder<BH_Value> valueQueryBuilder = BH_DBManager.getINSTANCE().getDaoSession().getBH_ValueDao().queryBuilder();
        // Matched by ToUserId and the logged-in user, who cached it.
        valueQueryBuilder.where(BH_ValueDao.Properties.ToUserId.eq(userId));
        valueQueryBuilder.where(BH_ValueDao.Properties.UserId.eq(UserManager.getInstance().getUserVo().getUserId()));
        value = valueQueryBuilder.list().get(0);

        QueryBuilder<BH_PhotoList> photoListQueryBuilder = BH_DBManager.getINSTANCE().getDaoSession().getBH_PhotoListDao().queryBuilder();
        photoListQueryBuilder.where(BH_PhotoListDao.Properties.UserId.eq(userId));
        photoList = photoListQueryBuilder.list().get(0);

        QueryBuilder<BH_Circle> circleQueryBuilder = BH_DBManager.getINSTANCE().getDaoSession().getBH_CircleDao().queryBuilder();
        circleQueryBuilder.where(BH_CircleDao.Properties.UserId.eq(userId));
        circles = circleQueryBuilder.list();

        BH_CircleAdapter circleAdapter = new BH_CircleAdapter(R.layout.bh_recyclerview_circle_item, circles);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext());

        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(circleAdapter);
        binding.recyclerView.addItemDecoration(new BH_RecyclerViewItemDecoration(0, 20));


        binding.nick.setText(user.getNick());

        // A sex value of 1 shows the boy icon; any other value, including 0, shows the girl icon.
        binding.sex.setImageResource(user.getSex() == 1 ? R.drawable.bh_boy : R.drawable.bh_girl);

        binding.sign.setText(user.getSign());

        // The count text is always set to "0" here and is not computed from circles.
        binding.countText.setText("0");

        binding.compatibility.setText(value.getCompatibility() + "");

        // Puts the cached constellation in full-width parentheses after the fixed caption.
        binding.compatibilityLabel.setText("契合度" + "（" + value.getConstellation() + "）");

        // cacheCircleInfo stores "" for a missing first photo, so an author without photos has the
        // whole layout hidden; photos two and three are still loaded into their hidden views.
        binding.photoLayout.setVisibility(photoList.getPhotoOne().equals("") ? View.GONE : View.VISIBLE);

        Glide.with(getBaseContext()).load(user.getHeadPhoto()).centerCrop().into(binding.headPhoto);

        // Each photo gets the same BH_RoundIMGTool, built with 5.
        Glide.with(getBaseContext()).load(photoList.getPhotoOne())
                .apply(RequestOptions.bitmapTransform(new BH_RoundIMGTool(getBaseContext(), 5)))
                .into(binding.photoOne);

        Glide.with(getBaseContext()).load(photoList.getPhotoTwo())
                .apply(RequestOptions.bitmapTransform(new BH_RoundIMGTool(getBaseContext(), 5)))
                .into(binding.photoTwo);

        Glide.with(getBaseContext()).load(photoList.getPhotoThree())
                .apply(RequestOptions.bitmapTransform(new BH_RoundIMGTool(getBaseContext(), 5)))
                .into(binding.photoThree);

    }

    @Override
    public void onRequestBegin() {

    }

    @Override
    public void onUserDetail(UserDetailResponse response) {


        // Route arguments come from the response's user, not from the cached row, so the chat uses
        // the server's id, nick and IM id.
        ARouter.getInstance().build("/chat/chat")
                .withLong("toUserId", response.getUserVo().getUserId())
                .withString("toUserName", response.getUserVo().getNick())
                .withString("toUserImId", response.getUserVo().getImId())
                .navigation();
    }

    @Override
    public void onResult(NetWordResult result) {

    }

    @Override
    public void onImMessage(TIMMessage timMessage) {

    }

    @Override
    public void showMessage(String errorMsg) {
        // Presenter messages are shown as toasts; onError and the other empty callbacks drop their
        // input.
        showToast(errorMsg);
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onReportSubmitted() {
        // Shown when the report presenter reports that the submission went through.
        showToast("举报已提交,我们将尽快处理");
    }
}
