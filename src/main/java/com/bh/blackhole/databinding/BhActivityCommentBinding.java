/*
 * Holds the comment input and list. setHandler sends the handler's onClick to click for the send
 * id and its onInputChanged to watch on the same input.
 */
package com.bh.blackhole.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bh.blackhole.activity.BH_CommentActivity;
import com.brivivio.bd.R;

/** Binding of bh_activity_comment. */
public abstract class BhActivityCommentBinding extends BhBinding {
    public final EditText editText;
    public final RecyclerView recyclerView;
    /**
     * Null until setHandler runs.
     */
    protected BH_CommentActivity.CommentActionHandler mHandler;

    protected BhActivityCommentBinding(DataBindingComponent component, View root) {
        super(component, root);
        editText = find(R.id.editText);
        recyclerView = find(R.id.recyclerView);
    }

    public void setHandler(BH_CommentActivity.CommentActionHandler handler) {
        mHandler = handler;
        // A null handler is stored, then the bound method reference throws NullPointerException.
        click(handler::onClick, R.id.send);
        watch(R.id.editText, handler::onInputChanged);
    }
}
