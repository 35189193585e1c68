/*
 * Renders instant-messaging conversations by decoding the JSON payload of each conversation's last
 * message into MyMessage. Each row shows the other party's avatar and nick, an unread badge, the
 * last message time and a preview chosen by content type. convert does a full bind through
 * bindUserInfo. convertPayloads also serves partial refreshes and reloads the avatar only when no
 * payloads are given. Both methods repeat the same badge, time and preview logic, so a change to
 * one must be copied to the other.
 */
package com.bh.blackhole.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.json.base.util.JsonUtils;
import core.res.base.util.DateUtils;
import core.res.base.util.RoundTransform;

import com.brivivio.bd.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.yy.chat.model.MyMessage;
import com.yy.chat.model.chat.TextTipChat;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<TIMConversation, BaseViewHolder> {

    /**
     * Used as the Glide request context and for RoundTransform.
     */
    public Context context;

    public MessageAdapter(int layoutResId, @Nullable List<TIMConversation> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, TIMConversation item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        TIMMessage timMessage = item.getLastMsg();
        // Requires a last message whose first element is a TIMCustomElem; any other element type
        // makes this cast throw ClassCastException.
        TIMCustomElem customElem = (TIMCustomElem) timMessage.getElement(0);
        // The payload bytes are decoded with the platform default charset before parsing.
        MyMessage myMessage = JsonUtils.fromJson(new String(customElem.getData()), MyMessage.class);
        // If this user sent the last message, the peer is toUser; otherwise the peer is chatUser,
        // the sender.
        if (item.getLastMsg().isSelf()) {
            // Empty payloads mean a full rebind, so the avatar is reloaded; with payloads only the
            // nick is rewritten and no Glide request is made.
            if (payloads.isEmpty()) {
                Glide.with(context).load(myMessage.getToUser().getFace()).skipMemoryCache(false).apply(RequestOptions.bitmapTransform(new RoundTransform(context, 10))).into((ImageView) helper.getView(R.id.head_photo));
                helper.setText(R.id.nick, myMessage.getToUser().getNick());
            } else {
                helper.setText(R.id.nick, myMessage.getToUser().getNick());
            }
        } else {
            if (payloads.isEmpty()) {
                Glide.with(context).load(myMessage.getChatUser().getFace()).skipMemoryCache(false).apply(RequestOptions.bitmapTransform(new RoundTransform(context, 10))).into((ImageView) helper.getView(R.id.head_photo));
                helper.setText(R.id.nick, myMessage.getChatUser().getNick());
            } else {
                helper.setText(R.id.nick, myMessage.getChatUser().getNick());
            }
        }
        // The badge is visible only for a non-zero count: 3 shows "3", and 0 hides it.
        helper.setGone(R.id.new_msg_num, item.getUnreadMessageNum() != 0);
        helper.setText(R.id.new_msg_num, String.valueOf(item.getUnreadMessageNum()));
        // timestamp() is in seconds; multiplying by 1000L gives a long millisecond value for
        // DateUtils.
        helper.setText(R.id.time, DateUtils.formatTimestamp(item.getLastMsg().timestamp() * 1000L));
        // Types 0 and 5 show the content itself, 2 and 3 show fixed image and voice labels, 6
        // parses the content as TextTipChat JSON and shows its text, and any other type shows a
        // fixed fallback text.
        switch (myMessage.getContentType()) {
            default:
                helper.setText(R.id.content, "请升级新版本查看");
                break;
            case 0:
            case 5:
                helper.setText(R.id.content, (String) myMessage.getContent());
                break;
            case 2:
                helper.setText(R.id.content, "[图片]");
                break;
            case 3:
                helper.setText(R.id.content, "[语音]");
                break;
            case 6:
                helper.setText(R.id.content, JsonUtils.fromJson(myMessage.getContent(), TextTipChat.class).getContent());
                break;

        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TIMConversation item) {
        TIMMessage timMessage = item.getLastMsg();
        TIMCustomElem customElem = (TIMCustomElem) timMessage.getElement(0);
        MyMessage myMessage = JsonUtils.fromJson(new String(customElem.getData()), MyMessage.class);
        if (item.getLastMsg().isSelf()) {
            bindUserInfo(helper, myMessage.getToUser().getFace(), myMessage.getToUser().getNick());
        } else {
            bindUserInfo(helper, myMessage.getChatUser().getFace(), myMessage.getChatUser().getNick());
        }
        helper.setGone(R.id.new_msg_num, item.getUnreadMessageNum() != 0);
        helper.setText(R.id.new_msg_num, String.valueOf(item.getUnreadMessageNum()));
        helper.setText(R.id.time, DateUtils.formatTimestamp(item.getLastMsg().timestamp() * 1000L));
        switch (myMessage.getContentType()) {
            default:
                helper.setText(R.id.content, "请升级新版本查看");
                break;
            case 0:
            case 5:
                helper.setText(R.id.content, (String) myMessage.getContent());
                break;
            case 2:
                helper.setText(R.id.content, "[图片]");
                break;
            case 3:
                helper.setText(R.id.content, "[语音]");
                break;
            case 6:
                helper.setText(R.id.content, JsonUtils.fromJson(myMessage.getContent(), TextTipChat.class).getContent());
                break;

        }
    }


    /**
     * Loads face into head_photo with a RoundTransform of radius 10; skipMemoryCache(false) leaves
     * memory caching enabled.
     */
    public final void bindUserInfo(BaseViewHolder helper, String face, String nick) {
        Glide.with(context).load(face).skipMemoryCache(false).apply(RequestOptions.bitmapTransform(new RoundTransform(context, 10))).into((ImageView) helper.getView(R.id.head_photo));
        helper.setText(R.id.nick, nick);
    }
}
