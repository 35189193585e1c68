/*
 * Holds three photo slots, each paired with a delete view. setHandler routes back, confirm,
 * selectPhoto and all three deletes to one onClick.
 */
package com.bh.blackhole.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.bh.blackhole.activity.BH_PhotoListActivity;
import com.brivivio.bd.R;

/** Binding of bh_activity_photo_list. */
public abstract class BhActivityPhotoListBinding extends BhBinding {
    public final ImageView photoOne;
    public final ImageView photoTwo;
    public final ImageView photoThree;
    public final View oneDelete;
    public final View twoDelete;
    public final View threeDelete;
    /**
     * Null until setHandler runs.
     */
    protected BH_PhotoListActivity.PhotoListHandler mHandler;

    protected BhActivityPhotoListBinding(DataBindingComponent component, View root) {
        super(component, root);
        photoOne = find(R.id.photoOne);
        photoTwo = find(R.id.photoTwo);
        photoThree = find(R.id.photoThree);
        oneDelete = find(R.id.oneDelete);
        twoDelete = find(R.id.twoDelete);
        // Fields are paired by position: oneDelete belongs to photoOne, twoDelete to photoTwo and
        // threeDelete to photoThree.
        threeDelete = find(R.id.threeDelete);
    }

    public void setHandler(BH_PhotoListActivity.PhotoListHandler handler) {
        mHandler = handler;
        // The delete views are both fields and click ids, and the photo images are not clicked. A
        // null handler throws NullPointerException here.
        click(handler::onClick, R.id.back, R.id.confirm, R.id.selectPhoto, R.id.oneDelete, R.id.twoDelete, R.id.threeDelete);
    }
}
