/*
 * Holds the match button from the root view. setClick stores a voice handler and passes its
 * onClick to click for the back id.
 */
package com.bh.blackhole.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.bh.blackhole.activity.BH_VoiceActivity;
import com.brivivio.bd.R;

/** Binding of bh_activity_base_match. */
public abstract class BhActivityBaseMatchBinding extends BhBinding {
    public final Button matchButton;
    /**
     * Stays null until setClick runs, since the constructor never sets it.
     */
    protected BH_VoiceActivity.VoiceClickHandler mClick;

    protected BhActivityBaseMatchBinding(DataBindingComponent component, View root) {
        super(component, root);
        matchButton = find(R.id.matchButton);
    }

    public void setClick(BH_VoiceActivity.VoiceClickHandler handler) {
        mClick = handler;
        // A null handler is stored first, then evaluating handler::onClick throws
        // NullPointerException.
        click(handler::onClick, R.id.back);
    }
}
