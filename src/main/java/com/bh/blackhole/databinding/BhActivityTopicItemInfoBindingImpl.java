/*
 * Concrete topic-detail binding whose constructor only forwards component and root upward.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhActivityTopicItemInfoBindingImpl extends BhActivityTopicItemInfoBinding {
    public BhActivityTopicItemInfoBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
