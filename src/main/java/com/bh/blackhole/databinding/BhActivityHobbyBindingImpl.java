/*
 * Concrete hobby binding whose constructor only forwards component and root upward.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhActivityHobbyBindingImpl extends BhActivityHobbyBinding {
    public BhActivityHobbyBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
