/*
 * Looks up the back view, title and tip from the root view and sets no listeners itself.
 */
package com.bh.blackhole.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivivio.bd.R;

/** Binding of bh_activity_empty. */
public abstract class BhActivityEmptyBinding extends BhBinding {
    public final View back;
    public final TextView title;
    public final TextView tip;

    protected BhActivityEmptyBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Each final field is assigned exactly once here, after super.
        back = find(R.id.back);
        title = find(R.id.title);
        tip = find(R.id.tip);
    }
}
