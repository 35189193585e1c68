/*
 * Lists every topic stored in the local greenDAO table and opens a detail screen when a row is
 * tapped. onCreateView inflates the shared forum layout and then calls init. init reads the rows
 * synchronously, builds the adapter around that list and attaches it with a vertical layout and
 * spacing.
 */
package com.bh.blackhole.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivio.bd.R;
import com.bh.blackhole.activity.BH_TopicItemInfoActivity;
import com.bh.blackhole.adapter.BH_TopicAdapter;
import com.bh.blackhole.base.BH_DBManager;
import com.bh.blackhole.databinding.BhViewForumBinding;
import com.bh.blackhole.db.BH_Topic;
import com.bh.blackhole.tools.BH_RecyclerViewItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class BH_TopicView extends Fragment {
    public BhViewForumBinding viewForumBinding;
    public BH_TopicAdapter adapter;
    public List<BH_Topic> topics;
    private void init() {
        // All rows are read once per view creation, with no filter or order clause. Later changes
        // to the table show only after the view is rebuilt.
        topics = BH_DBManager.getINSTANCE().getDaoSession().getBH_TopicDao().queryBuilder().list();
        adapter = new BH_TopicAdapter(R.layout.bh_recyclerview_topic_item, topics);
        viewForumBinding.recyclerView.setBackgroundColor(Color.parseColor("#0F1017"));
        viewForumBinding.recyclerView.setAdapter(adapter);
        viewForumBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewForumBinding.recyclerView.addItemDecoration(new BH_RecyclerViewItemDecoration(20,25));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getContext(), BH_TopicItemInfoActivity.class);
                // Position indexes topics, the same list the adapter was given. The title is sent
                // under the extra key "logo", which the detail screen must read.
                intent.putExtra("logo",topics.get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewForumBinding = DataBindingUtil.inflate(inflater, R.layout.bh_view_forum, container, false);
        init();
        return viewForumBinding.getRoot();
    }
}
