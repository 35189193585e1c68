/*
 * Shows and adds comments for one circle in a full-width window pinned to the bottom of the
 * screen. onCreate reads the circle id from the intent, then loadComments queries the stored
 * comments for that id and binds them to the list. The input handler keeps commentText equal to
 * the trimmed field text. A send click builds a comment from the current user, stores it through
 * BH_CommentManager and appends it to the same list the adapter holds. loadComments must run
 * before any send, because it sets user, comments and adapter.
 */
package com.bh.blackhole.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import core.base.common.util.UserManager;

import com.brivivio.bd.R;
import com.bh.blackhole.adapter.BH_CommentAdapter;
import com.bh.blackhole.databinding.BhActivityCommentBinding;
import com.bh.blackhole.db.BH_Comment;
import com.bh.blackhole.db.BH_CommentDao;
import com.bh.blackhole.db.BH_CommentManager;
import com.miriria.base_self_innovate.model.vo.UserVo;
import com.bh.blackhole.adapter.BH_MessageAdapter;
import com.bh.blackhole.base.BH_DBManager;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class BH_CommentActivity extends Activity {

    /**
     * Trimmed text of the input field, written by onInputChanged; the empty starting value makes
     * send refuse until something is typed.
     */
    public String commentText = "";

    /**
     * Circle whose comments are shown and tagged; it is 0 when the intent has no "circleId" extra,
     * since that is the default passed to getLongExtra.
     */
    public Long circleId =0L;

    public UserVo user;

    public List<BH_Comment> comments;

    public BH_CommentAdapter adapter;

    public BhActivityCommentBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.bh_activity_comment);
        binding.setHandler(new CommentActionHandler());
        // Together with the gravity below, this turns the window into a full-width panel at the
        // bottom whose height follows its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        binding.editText.setFocusable(true);
        binding.editText.setFocusableInTouchMode(true);
        binding.editText.requestFocus();
        circleId = getIntent().getLongExtra("circleId",0);
        loadComments();
    }

    public final void loadComments(){
        QueryBuilder<BH_Comment> queryBuilder = BH_DBManager.getINSTANCE().getDaoSession().getBH_CommentDao().queryBuilder();
        // Only comments whose CircleId equals the current circleId are listed, in the order the
        // query returns them.
        queryBuilder.where(BH_CommentDao.Properties.CircleId.eq(circleId));
        comments = queryBuilder.list();
        user = UserManager.getInstance().getUserVo();
       // The adapter receives the same list object, so later additions to comments appear once the
       // adapter is notified.
       adapter = new BH_CommentAdapter(R.layout.bh_recyclerview_comment,comments);
       binding.recyclerView.setAdapter(adapter);
       binding.recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
    }

    public class CommentActionHandler{
        public void onClick(View view){
            switch (view.getId()){
                case R.id.send:
                    // Because commentText is trimmed, input made only of spaces also counts as
                    // empty here.
                    if (commentText.equals("")){
                        Toast.makeText(getBaseContext(),"请输入内容",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    BH_Comment comment = new BH_Comment();
                    comment.setCircleId(circleId);
                    comment.setUserId(user.getUserId());
                    comment.setUserNick(user.getNick());
                    comment.setUserHead(user.getFace());
                    String time = BH_MessageAdapter.formatTime(System.currentTimeMillis(),"yyyy-MM-dd HH:mm");
                    comment.setTime(time);
                    comment.setComment(commentText);
                    BH_CommentManager.getINSTANCE().insert(comment);
                    // The new comment is added to the in-memory list as well as the database, so
                    // the list updates without a new query. With 4 comments shown, it lands at
                    // index 4, which is both the inserted position and the scroll target.
                    comments.add(comment);
                    adapter.notifyItemInserted(comments.size()-1);
                    binding.recyclerView.scrollToPosition(comments.size()-1);
                    binding.editText.setText("");
                    break;
            }
        }

        public void onInputChanged(Editable editable){
            commentText = editable.toString().trim();
        }
    }


}
