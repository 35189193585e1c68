/*
 * Holds the match fragment's RecyclerView, found by id on the root; no clicks are wired, so the
 * adapter and listeners are left to the caller.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivio.bd.R;

/** Binding of bh_fragment_match. */
public abstract class BhFragmentMatchBinding extends BhBinding {
    public final RecyclerView recyclerView;

    protected BhFragmentMatchBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = find(R.id.recyclerView);
    }
}
