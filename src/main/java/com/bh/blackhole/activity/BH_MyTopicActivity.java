/*
 * Lists the stored topics whose IsAdd is true and opens a topic's detail screen when one is
 * tapped.
 */
package com.bh.blackhole.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bh.blackhole.adapter.BH_TopicAdapter;
import com.bh.blackhole.base.BH_BaseActivity;
import com.bh.blackhole.base.BH_DBManager;
import com.bh.blackhole.databinding.BhActivityMyTopicBinding;
import com.bh.blackhole.db.BH_Topic;
import com.bh.blackhole.db.BH_TopicDao;
import com.brivivio.bd.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 我加入的话题
 */
public class BH_MyTopicActivity extends BH_BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BhActivityMyTopicBinding binding = DataBindingUtil.setContentView(this, R.layout.bh_activity_my_topic);
        // The query runs once, on the main thread, in onCreate. Topics joined later appear only
        // when the screen is created again.
        final List<BH_Topic> topics = BH_DBManager.getINSTANCE().getDaoSession().getBH_TopicDao().queryBuilder()
                .where(BH_TopicDao.Properties.IsAdd.eq(true)).list();
        BH_TopicAdapter adapter = new BH_TopicAdapter(R.layout.bh_recyclerview_topic_item, topics);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Inside the anonymous listener, this is the listener, so getActivity supplies the
                // Activity for the Intent.
                Intent intent = new Intent(getActivity(), BH_TopicItemInfoActivity.class);
                // position indexes the same topics list the adapter was given, and the title
                // travels under the extra key "logo".
                intent.putExtra("logo", topics.get(position).getTitle());
                startActivity(intent);
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes the screen, and onDestroy in the base class then unregisters it.
                finish();
            }
        });
    }
}
