/*
 * Concrete form of the abstract video binding; construction only runs the parent's lookup of the
 * cover view.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhActivityVideoBindingImpl extends BhActivityVideoBinding {
    public BhActivityVideoBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
