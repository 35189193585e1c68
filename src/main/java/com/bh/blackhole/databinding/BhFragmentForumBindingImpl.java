/*
 * Concrete form of the abstract forum binding; construction only runs the parent's view lookups.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhFragmentForumBindingImpl extends BhFragmentForumBinding {
    public BhFragmentForumBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
