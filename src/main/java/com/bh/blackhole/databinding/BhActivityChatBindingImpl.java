/*
 * Concrete chat binding whose constructor only forwards component and root to the base.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BhActivityChatBindingImpl extends BhActivityChatBinding {
    public BhActivityChatBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
