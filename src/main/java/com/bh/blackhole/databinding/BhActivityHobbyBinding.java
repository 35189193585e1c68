/*
 * Keeps no view fields. setHandler sends back and send to onClick and the input id to
 * onInputChanged.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bh.blackhole.activity.BH_HobbyActivity;
import com.brivivio.bd.R;

/** Binding of bh_activity_hobby. */
public abstract class BhActivityHobbyBinding extends BhBinding {
    /**
     * Null until setHandler runs.
     */
    protected BH_HobbyActivity.HobbyActionHandler mHandler;

    protected BhActivityHobbyBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public void setHandler(BH_HobbyActivity.HobbyActionHandler handler) {
        mHandler = handler;
        click(handler::onClick, R.id.back, R.id.send);
        // The input view is reached only through its id here.
        watch(R.id.input, handler::onInputChanged);
    }
}
