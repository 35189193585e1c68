/*
 * Concrete form of the abstract my-fragment binding; construction only runs the parent's six view
 * lookups.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhFragmentMyBindingImpl extends BhFragmentMyBinding {
    public BhFragmentMyBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
