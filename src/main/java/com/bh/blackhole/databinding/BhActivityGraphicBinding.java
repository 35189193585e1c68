/*
 * Holds the photo preview. setHandler routes back, photo and send to one onClick and the text id
 * to onInputChanged.
 */
package com.bh.blackhole.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.bh.blackhole.activity.BH_GraphicActivity;
import com.brivivio.bd.R;

/** Binding of bh_activity_graphic. */
public abstract class BhActivityGraphicBinding extends BhBinding {
    public final ImageView photoImage;
    protected BH_GraphicActivity.GraphicActionHandler mHandler;

    protected BhActivityGraphicBinding(DataBindingComponent component, View root) {
        super(component, root);
        photoImage = find(R.id.photoImage);
    }

    public void setHandler(BH_GraphicActivity.GraphicActionHandler handler) {
        mHandler = handler;
        // The photo id is clicked while photoImage is the field kept. A null handler throws
        // NullPointerException here.
        click(handler::onClick, R.id.back, R.id.photo, R.id.send);
        watch(R.id.text, handler::onInputChanged);
    }
}
