/*
 * Concrete binding for the base match layout that only forwards component and root upward.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhActivityBaseMatchBindingImpl extends BhActivityBaseMatchBinding {
    public BhActivityBaseMatchBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
