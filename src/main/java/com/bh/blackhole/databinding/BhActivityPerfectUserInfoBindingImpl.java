/*
 * Concrete user-info binding whose constructor only forwards component and root upward.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhActivityPerfectUserInfoBindingImpl extends BhActivityPerfectUserInfoBinding {
    public BhActivityPerfectUserInfoBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
