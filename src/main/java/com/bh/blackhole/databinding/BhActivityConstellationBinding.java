/*
 * Holds the constellation list. setHandler passes one handler's onClick to click for both the back
 * and send ids.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bh.blackhole.activity.BH_ConstellationActivity;
import com.brivivio.bd.R;

/** Binding of bh_activity_constellation. */
public abstract class BhActivityConstellationBinding extends BhBinding {
    public final RecyclerView recyclerView;
    /**
     * Null until setHandler runs.
     */
    protected BH_ConstellationActivity.ConstellationActionHandler mHandler;

    protected BhActivityConstellationBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = find(R.id.recyclerView);
    }

    public void setHandler(BH_ConstellationActivity.ConstellationActionHandler handler) {
        mHandler = handler;
        // With a null handler, evaluating handler::onClick throws NullPointerException after the
        // field is set.
        click(handler::onClick, R.id.back, R.id.send);
    }
}
