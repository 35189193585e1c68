/*
 * Concrete form of the abstract web binding; constructing it only runs BhBinding's root setup.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhActivityWebBindingImpl extends BhActivityWebBinding {
    public BhActivityWebBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
