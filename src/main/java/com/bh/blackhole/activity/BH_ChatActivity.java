/*
 * Chat screen for one conversation between the logged-in user and the user whose id arrives in the
 * "toUserId" extra. init loads both user rows and their saved messages from the local DAO session
 * and shows them in a RecyclerView. Layout events reach the inner ChatHandler through the data
 * binding: text changes keep the content field current, and a send tap posts a network request.
 * Only when the server answers with code 1000 is the message saved locally and appended to the
 * list. onDestroy cancels pending requests and broadcasts "refresh_message" so a message list
 * elsewhere can reload.
 */
package com.bh.blackhole.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bh.blackhole.BH_MyApplication;
import com.brivivio.bd.R;
import com.bh.blackhole.adapter.BH_ChatAdapter;
import com.bh.blackhole.base.BH_DBManager;
import com.bh.blackhole.databinding.BhActivityChatBinding;
import com.bh.blackhole.db.BH_Chat;
import com.bh.blackhole.db.BH_ChatDao;
import com.bh.blackhole.db.BH_ChatManager;
import com.bh.blackhole.db.BH_User;
import com.bh.blackhole.db.BH_UserDao;
import com.bh.blackhole.dialog.BH_IntimacyDialog;
import com.bh.blackhole.dialog.BH_ReportDialog;
import com.bh.blackhole.network.BH_BaseNetWork;
import com.bh.blackhole.network.BH_NetWorkApi;
import com.bh.blackhole.tools.BH_RecyclerViewItemDecoration;
import com.miriria.base_self_innovate.base_network.NetWordResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 聊天界面
 */
@Route(path = "/chat/chat")
public class BH_ChatActivity extends Activity {
    private BhActivityChatBinding chatBinding;
    /**
     * Stays 0 if the starting Intent carries no "toUserId" extra.
     */
    private Long toUserId = 0L;
    private BH_ChatAdapter chatAdapter;
    private List<BH_Chat> chatList;
    private BH_User toUser;
    private BH_User user;
    /**
     * Trimmed copy of the input field, refreshed on every text change; the send branch reads it
     * rather than the view.
     */
    private String content = "";
    /**
     * Collects each send request's subscription so onDestroy can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatBinding = DataBindingUtil.setContentView(BH_ChatActivity.this, R.layout.bh_activity_chat);

        // Assigns the binding's chatHandler variable, through which the layout's click and
        // text-change events reach ChatHandler.
        chatBinding.setChatHandler(new ChatHandler());
        chatBinding.edit.setFocusable(true);
        chatBinding.edit.setFocusableInTouchMode(true);
        chatBinding.edit.requestFocus();

        // Read before init because every query there filters on this id.
        toUserId = getIntent().getLongExtra("toUserId", 0);
        init();
    }

    /**
     * init()初始化信息
     */
    private void init() {
        // get(0) requires a stored user with this id; an empty result throws
        // IndexOutOfBoundsException.
        toUser = BH_DBManager.getINSTANCE().getDaoSession().getBH_UserDao().queryBuilder().where(BH_UserDao.Properties.UserId.eq(toUserId)).list().get(0);
        // Same lookup for the logged-in user, whose head photo goes on each sent message.
        user = BH_DBManager.getINSTANCE().getDaoSession().getBH_UserDao().queryBuilder().where(BH_UserDao.Properties.UserId.eq(BH_MyApplication.getLoginUserId())).list().get(0);

        //显示聊天列表
        chatList = BH_DBManager.getINSTANCE().getDaoSession().getBH_ChatDao().queryBuilder()
                .where(BH_ChatDao.Properties.ToUserId.eq(toUserId))
                .where(BH_ChatDao.Properties.UserId.eq(BH_MyApplication.getLoginUserId())).list();
        // The two where clauses are combined with AND, so only messages from the logged-in user to
        // toUserId are loaded. chatList is both the adapter's data and the list onNext appends to,
        // so both must stay the same instance.
        chatAdapter = new BH_ChatAdapter(R.layout.bh_recyclerveiw_chat_item, chatList);
        chatBinding.chatRCV.setAdapter(chatAdapter);
        chatBinding.chatRCV.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        chatBinding.chatRCV.addItemDecoration(new BH_RecyclerViewItemDecoration(0, 15));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any send still in flight, so its callbacks do not touch views after
        // the screen is gone.
        disposables.dispose();
        /**
         * 发送广播通知刷新消息列表
         */
        sendBroadcast(new Intent("refresh_message"));
    }

    /**
     * Inner, not static, so it reads and writes the activity's fields such as content, chatList
     * and the binding.
     */
    public class ChatHandler {

        public void onClick(View view) {
            switch (view.getId()) {
                //发送消息
                case R.id.send:
                    // content is trimmed, so input made only of spaces counts as empty and shows
                    // the prompt.
                    if (content.equals("")) {
                        Toast.makeText(getBaseContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                    } else {
                        // Snapshot of the text at tap time; content can change while the request
                        // is in flight, and the saved message uses this copy.
                        final String sent = content;
                        HashMap<String, String> params = new HashMap<>();
                        // The request carries only "sex" set to "0"; the message text itself is
                        // never sent, and the response only decides whether it is saved.
                        params.put("sex", "0");
                        // The request runs on the io scheduler and its callbacks come back on the
                        // main thread, where the views can be changed.
                        BH_BaseNetWork.getInstance().createService(BH_NetWorkApi.class).chat(BH_MyApplication.setParams(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NetWordResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(NetWordResult result) {
                                //1000:请求成功
                                if (result.getCode() == 1000) {
                                    // Builds the local record as a sent message (isSend true)
                                    // stamped with the current time in milliseconds.
                                    BH_Chat chat = new BH_Chat();
                                    chat.setUserId(BH_MyApplication.getLoginUserId());
                                    chat.setUserHeadPhoto(user.getHeadPhoto());
                                    chat.setToUserId(toUserId);
                                    chat.setToUserNick(toUser.getNick());
                                    chat.setToUserHeadPhoto(toUser.getHeadPhoto());
                                    chat.setContent(sent);
                                    chat.setTime(System.currentTimeMillis());
                                    chat.setIsSend(true);
                                    // Stored in the database first, so the message is still there
                                    // when the chat is reopened.
                                    BH_ChatManager.getINSTANCE().insert(chat);

                                    chatList.add(chat);
                                    // The new item is always last: with 3 messages, size becomes 4
                                    // after add and position 3 is announced and scrolled to.
                                    chatAdapter.notifyItemInserted(chatList.size() - 1);
                                    chatBinding.chatRCV.scrollToPosition(chatList.size() - 1);
                                    chatBinding.edit.setText("");
                                } else {
                                    // Any other code shows the server's message and keeps the
                                    // typed text.
                                    Toast.makeText(getBaseContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a network error the text is cleared even though nothing was
                                // saved.
                                Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                chatBinding.edit.setText("");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }
                    break;
                //关闭
                case R.id.back:
                    finish();
                    break;
                //举报
                case R.id.more:
                    // Opens the report dialog over this chat.
                    new BH_ReportDialog(BH_ChatActivity.this).show();
                    break;
                //亲密度
                case R.id.phone:
                    // Opens the intimacy dialog over this chat.
                    new BH_IntimacyDialog(BH_ChatActivity.this).show();
                    break;
                default:
                    break;
            }
        }

        public void onAfterTextChanged(Editable s) {
            // Trims the text so leading and trailing spaces never count toward the empty check.
            content = s.toString().trim();
        }
    }
}
