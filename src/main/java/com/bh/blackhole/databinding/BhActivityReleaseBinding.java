/*
 * Holds the photo view. setHandler routes back, photo and releaseBtn to onClick and the content id
 * to afterTextChanged.
 */
package com.bh.blackhole.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.bh.blackhole.activity.BH_ReleaseActivity;
import com.brivivio.bd.R;

/** Binding of bh_activity_release. */
public abstract class BhActivityReleaseBinding extends BhBinding {
    public final ImageView photo;
    protected BH_ReleaseActivity.ReleaseHandler mHandler;

    protected BhActivityReleaseBinding(DataBindingComponent component, View root) {
        super(component, root);
        photo = find(R.id.photo);
    }

    public void setHandler(BH_ReleaseActivity.ReleaseHandler handler) {
        mHandler = handler;
        // photo is both a field and a click target. A null handler throws NullPointerException
        // here.
        click(handler::onClick, R.id.back, R.id.photo, R.id.releaseBtn);
        watch(R.id.content, handler::afterTextChanged);
    }
}
