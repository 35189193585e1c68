/*
 * Holds the contact input. setHandler sends back and confirm to onClick and the content id to
 * onInputChanged.
 */
package com.bh.blackhole.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.bh.blackhole.activity.BH_FeedBackActivity;
import com.brivivio.bd.R;

/** Binding of bh_activity_feedback. */
public abstract class BhActivityFeedbackBinding extends BhBinding {
    public final EditText contactInput;
    protected BH_FeedBackActivity.FeedBackActionHandler mHandler;

    protected BhActivityFeedbackBinding(DataBindingComponent component, View root) {
        super(component, root);
        contactInput = find(R.id.contactInput);
    }

    public void setHandler(BH_FeedBackActivity.FeedBackActionHandler handler) {
        mHandler = handler;
        click(handler::onClick, R.id.back, R.id.confirm);
        // The content id is watched but not kept as a field, while contactInput is a field that is
        // not watched here.
        watch(R.id.content, handler::onInputChanged);
    }
}
