/*
 * Holds the topic photo, title, join count, add view and post list. setClick routes back, release
 * and add to one onClick.
 */
package com.bh.blackhole.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bh.blackhole.activity.BH_TopicItemInfoActivity;
import com.brivivio.bd.R;

/** Binding of bh_activity_topic_item_info. */
public abstract class BhActivityTopicItemInfoBinding extends BhBinding {
    public final ImageView topicPhoto;
    public final TextView title;
    public final TextView joinCount;
    public final TextView add;
    public final RecyclerView recyclerView;
    /**
     * Stays null until setClick runs, since the constructor never sets it.
     */
    protected BH_TopicItemInfoActivity.TopicItemClickHandler mClick;

    protected BhActivityTopicItemInfoBinding(DataBindingComponent component, View root) {
        super(component, root);
        topicPhoto = find(R.id.topicPhoto);
        title = find(R.id.title);
        joinCount = find(R.id.joinCount);
        add = find(R.id.add);
        // Each final field is assigned exactly once here, after super.
        recyclerView = find(R.id.recyclerView);
    }

    public void setClick(BH_TopicItemInfoActivity.TopicItemClickHandler handler) {
        mClick = handler;
        // add is both a field and a click id, and release is reached only by id. A null handler
        // throws NullPointerException here.
        click(handler::onClick, R.id.back, R.id.release, R.id.add);
    }
}
