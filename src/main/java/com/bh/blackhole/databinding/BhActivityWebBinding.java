/*
 * Binding for the web screen that finds no views and wires no clicks; BhBinding only tags the
 * root.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of bh_activity_web. */
public abstract class BhActivityWebBinding extends BhBinding {

    protected BhActivityWebBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
