/*
 * Concrete empty-screen binding that only forwards component and root to its base.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhActivityEmptyBindingImpl extends BhActivityEmptyBinding {
    public BhActivityEmptyBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
