/*
 * Concrete feedback binding whose constructor only forwards component and root upward.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhActivityFeedbackBindingImpl extends BhActivityFeedbackBinding {
    public BhActivityFeedbackBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
