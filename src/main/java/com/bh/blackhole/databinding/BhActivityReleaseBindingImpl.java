/*
 * Concrete release binding whose constructor only forwards component and root upward.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhActivityReleaseBindingImpl extends BhActivityReleaseBinding {
    public BhActivityReleaseBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
