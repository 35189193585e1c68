/*
 * Concrete comment binding whose constructor only forwards component and root upward.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhActivityCommentBindingImpl extends BhActivityCommentBinding {
    public BhActivityCommentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
