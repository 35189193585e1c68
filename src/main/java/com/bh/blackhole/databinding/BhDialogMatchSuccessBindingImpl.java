/*
 * Concrete form of the abstract match-success binding; construction only runs the parent's four
 * view lookups.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhDialogMatchSuccessBindingImpl extends BhDialogMatchSuccessBinding {
    public BhDialogMatchSuccessBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
