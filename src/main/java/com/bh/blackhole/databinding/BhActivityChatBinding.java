/*
 * Holds the message list and text input from the root view. setChatHandler passes the handler's
 * onClick to click and its onAfterTextChanged to watch.
 */
package com.bh.blackhole.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bh.blackhole.activity.BH_ChatActivity;
import com.brivivio.bd.R;

/** Binding of bh_activity_chat. */
public abstract class BhActivityChatBinding extends BhBinding {
    public final RecyclerView chatRCV;
    public final EditText edit;
    protected BH_ChatActivity.ChatHandler mChatHandler;

    protected BhActivityChatBinding(DataBindingComponent component, View root) {
        super(component, root);
        chatRCV = find(R.id.chatRCV);
        edit = find(R.id.edit);
    }

    public void setChatHandler(BH_ChatActivity.ChatHandler handler) {
        mChatHandler = handler;
        // Back, more, phone and send all go to one onClick method. With a null handler, the bound
        // reference throws NullPointerException.
        click(handler::onClick, R.id.back, R.id.more, R.id.phone, R.id.send);
        watch(R.id.edit, handler::onAfterTextChanged);
    }
}
