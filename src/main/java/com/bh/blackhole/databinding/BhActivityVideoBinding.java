/*
 * Holds the video screen's cover image, found by id on the root, and sends clicks on the back,
 * video and send views to one handler through setClick; calling setClick again replaces those
 * listeners.
 */
package com.bh.blackhole.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.bh.blackhole.activity.BH_VideoActivity;
import com.brivivio.bd.R;

/** Binding of bh_activity_video. */
public abstract class BhActivityVideoBinding extends BhBinding {
    public final ImageView cover;
    protected BH_VideoActivity.VideoClickHandler mClick;

    protected BhActivityVideoBinding(DataBindingComponent component, View root) {
        super(component, root);
        cover = find(R.id.cover);
    }

    public void setClick(BH_VideoActivity.VideoClickHandler handler) {
        mClick = handler;
        click(handler::onClick, R.id.back, R.id.video, R.id.send);
    }
}
