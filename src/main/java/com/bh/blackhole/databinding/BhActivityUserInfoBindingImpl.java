/*
 * Concrete form of the abstract user-info binding; it adds nothing, so construction runs only the
 * parent's view lookups.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhActivityUserInfoBindingImpl extends BhActivityUserInfoBinding {
    public BhActivityUserInfoBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
