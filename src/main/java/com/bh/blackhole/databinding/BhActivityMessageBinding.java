/*
 * Looks up the back view and message list, with no handler or listeners set here.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivio.bd.R;

/** Binding of bh_activity_message. */
public abstract class BhActivityMessageBinding extends BhBinding {
    public final View back;
    public final RecyclerView msgRCV;

    protected BhActivityMessageBinding(DataBindingComponent component, View root) {
        super(component, root);
        back = find(R.id.back);
        msgRCV = find(R.id.msgRCV);
    }
}
