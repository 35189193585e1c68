/*
 * Concrete constellation binding that only forwards component and root to its base.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhActivityConstellationBindingImpl extends BhActivityConstellationBinding {
    public BhActivityConstellationBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
