/*
 * Looks up back and the list, which BH_MyTopicActivity fills with topics and wires to finish.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivio.bd.R;

/** Binding of bh_activity_my_topic. */
public abstract class BhActivityMyTopicBinding extends BhBinding {
    public final View back;
    /**
     * Gets its adapter and layout manager from the activity, not here.
     */
    public final RecyclerView recyclerView;

    protected BhActivityMyTopicBinding(DataBindingComponent component, View root) {
        super(component, root);
        back = find(R.id.back);
        recyclerView = find(R.id.recyclerView);
    }
}
