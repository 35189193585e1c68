/*
 * Holds the head photo and the nick and sign text views. setEditHandler routes four ids to the
 * handler's single onClick.
 */
package com.bh.blackhole.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bh.blackhole.activity.BH_EditActivity;
import com.brivivio.bd.R;

/** Binding of bh_activity_edit. */
public abstract class BhActivityEditBinding extends BhBinding {
    public final ImageView headPhoto;
    public final TextView nick;
    public final TextView sign;
    protected BH_EditActivity.EditHandler mEditHandler;

    protected BhActivityEditBinding(DataBindingComponent component, View root) {
        super(component, root);
        headPhoto = find(R.id.headPhoto);
        nick = find(R.id.nick);
        sign = find(R.id.sign);
    }

    public void setEditHandler(BH_EditActivity.EditHandler handler) {
        mEditHandler = handler;
        // nick is both a field and a click target, and sign is reached through signLl and the
        // photo through headLl. A null handler throws NullPointerException here.
        click(handler::onClick, R.id.back, R.id.nick, R.id.signLl, R.id.headLl);
    }
}
