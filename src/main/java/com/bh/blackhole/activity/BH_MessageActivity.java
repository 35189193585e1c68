/*
 * Lists past conversations. Chats are read from the chat table, grouped into one list per
 * nickname, and ordered for a RecyclerView whose adapter is given adapterMsgList. init builds
 * everything on create. The receiver registered in onCreate rebuilds the same fields when a
 * "refresh_message" broadcast arrives and tells the adapter to redraw. onDestroy unregisters that
 * receiver. Tapping a row opens the chat screen for that group's toUserId.
 */
package com.bh.blackhole.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivio.bd.R;
import com.bh.blackhole.adapter.BH_MessageAdapter;
import com.bh.blackhole.base.BH_BaseActivity;
import com.bh.blackhole.base.BH_DBManager;
import com.bh.blackhole.databinding.BhActivityMessageBinding;
import com.bh.blackhole.db.BH_Chat;
import com.bh.blackhole.db.BH_ChatDao;
import com.bh.blackhole.tools.BH_RecyclerViewItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Conversation list. It reads the newest 100 chats, groups them by the other side's nickname and
 * shows the most recent conversation first.
 */
public class BH_MessageActivity extends BH_BaseActivity {
    private BhActivityMessageBinding messageBinding;
    private BH_MessageAdapter messageAdapter;
    /**
     * Built by init and refresh, which clear and refill this same list object before
     * notifyDataSetChanged instead of assigning a new list.
     */
    private ArrayList<List<BH_Chat>> adapterMsgList = new ArrayList<>();
    private Map<String, List<BH_Chat>> messageMap;
    private List<BH_Chat> allChatData;
    /**
     * Uses allChatData, messageMap and messageAdapter, which are set by init() inside onCreate.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "refresh_message")) {
                // Clearing allChatData and then calling addAll reuses the list that init created.
                // messageMap is replaced a few lines below anyway.
                allChatData.clear();
                messageMap.clear();
                adapterMsgList.clear();
                // Only the newest 100 rows are read, in ascending id order.
                allChatData.addAll(BH_DBManager.getINSTANCE().getDaoSession().getBH_ChatDao().queryBuilder().offset(Math.max(0, (int) BH_DBManager.getINSTANCE().getDaoSession().getBH_ChatDao().count() - 100)).limit(100).orderAsc(BH_ChatDao.Properties.Id).list());
                messageBinding.msgRCV.setVisibility(allChatData.size() == 0 ? View.GONE : View.VISIBLE);
                // This block repeats the grouping and ordering steps in init().
                messageMap = getMessageListGroup(allChatData);
                for (Map.Entry<String, List<BH_Chat>> entry : messageMap.entrySet()) {
                    adapterMsgList.add(entry.getValue());
                }
                Collections.sort(adapterMsgList, new Comparator<List<BH_Chat>>() {
                    @Override
                    public int compare(List<BH_Chat> o1, List<BH_Chat> o2) {
                        return o1.get(0).getId().compareTo(o2.get(0).getId());
                    }
                });
                Collections.reverse(adapterMsgList);
                messageAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageBinding = DataBindingUtil.setContentView(BH_MessageActivity.this, R.layout.bh_activity_message);
        //注册广播
        registerReceiver(broadcastReceiver, new IntentFilter("refresh_message"));
        messageBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, so the receiver does not outlive
        // the activity.
        unregisterReceiver(broadcastReceiver);
    }

    private void init() {
        // Worked example: with 250 chats the offset is 150, so rows 151 to 250 are read. With 40
        // chats, Math.max gives offset 0 and all 40 are read.
        allChatData = BH_DBManager.getINSTANCE().getDaoSession().getBH_ChatDao().queryBuilder().offset(Math.max(0, (int) BH_DBManager.getINSTANCE().getDaoSession().getBH_ChatDao().count() - 100)).limit(100).orderAsc(BH_ChatDao.Properties.Id).list();
        messageBinding.msgRCV.setVisibility(allChatData.size() == 0 ? View.GONE : View.VISIBLE);
        // HashMap iteration order is arbitrary, so the groups copied out next must be sorted.
        messageMap = getMessageListGroup(allChatData);
        for (Map.Entry<String, List<BH_Chat>> entry : messageMap.entrySet()) {
            adapterMsgList.add(entry.getValue());
        }
        Collections.sort(adapterMsgList, new Comparator<List<BH_Chat>>() {
            @Override
            public int compare(List<BH_Chat> o1, List<BH_Chat> o2) {
                // Groups are compared by the id of their first, and therefore oldest read, chat.
                // Every group is created with one chat, so get(0) always exists.
                return o1.get(0).getId().compareTo(o2.get(0).getId());
            }
        });
        // Sorting ascending and then reversing gives descending order. Groups whose first ids are
        // 3 and 7 sort to [3, 7] and end as [7, 3].
        Collections.reverse(adapterMsgList);
        messageAdapter = new BH_MessageAdapter(R.layout.bh_recyclerview_message_item, adapterMsgList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        messageBinding.msgRCV.setLayoutManager(layoutManager);
        messageBinding.msgRCV.setAdapter(messageAdapter);
        messageBinding.msgRCV.addItemDecoration(new BH_RecyclerViewItemDecoration(0, 25));
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getBaseContext(), BH_ChatActivity.class);
                // The target id comes from the group's first chat, because groups are keyed by
                // nickname, not by id.
                intent.putExtra("toUserId", adapterMsgList.get(position).get(0).getToUserId());
                startActivity(intent);
            }
        });
    }

    /**
     * Input is in ascending id order and chats are appended in that order, so each group stays
     * oldest first. HashMap accepts a null key, so all chats with a null nickname fall into one
     * group.
     */
    private static Map<String, List<BH_Chat>> getMessageListGroup(List<BH_Chat> messageList) {
        Map<String, List<BH_Chat>> messageMap = new HashMap<>();
        for (int i = 0; i < messageList.size(); i++) {
            BH_Chat chat = messageList.get(i);
            if (!messageMap.containsKey(chat.getToUserNick())) {
                List<BH_Chat> group = new ArrayList<>();
                group.add(chat);
                messageMap.put(chat.getToUserNick(), group);
            } else {
                messageMap.get(chat.getToUserNick()).add(chat);
            }
        }
        return messageMap;
    }
}
