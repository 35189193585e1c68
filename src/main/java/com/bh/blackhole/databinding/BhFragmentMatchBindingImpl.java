/*
 * Concrete form of the abstract match binding; construction only runs the parent's RecyclerView
 * lookup.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhFragmentMatchBindingImpl extends BhFragmentMatchBinding {
    public BhFragmentMatchBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
