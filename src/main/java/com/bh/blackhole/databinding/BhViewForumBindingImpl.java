/*
 * Concrete form of the abstract forum-view binding; construction only runs the parent's
 * RecyclerView lookup.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhViewForumBindingImpl extends BhViewForumBinding {
    public BhViewForumBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
