/*
 * Holds the match-success dialog's head photo, nick, content and close views, found once by id on
 * the root; no clicks are wired here, so any listener on close is left to the caller.
 */
package com.bh.blackhole.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivivio.bd.R;

/** Binding of bh_dialog_match_success. */
public abstract class BhDialogMatchSuccessBinding extends BhBinding {
    public final ImageView headPhoto;
    public final TextView nick;
    public final TextView content;
    public final TextView close;

    protected BhDialogMatchSuccessBinding(DataBindingComponent component, View root) {
        super(component, root);
        headPhoto = find(R.id.headPhoto);
        nick = find(R.id.nick);
        content = find(R.id.content);
        close = find(R.id.close);
    }
}
