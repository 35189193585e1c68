/*
 * Lists conversations where each item is the list of chat messages with one peer. The first
 * message supplies the peer's avatar and nick, and the last one supplies the preview text and the
 * formatted time.
 */
package com.bh.blackhole.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bh.blackhole.BH_MyApplication;
import com.brivivio.bd.R;
import com.bh.blackhole.db.BH_Chat;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BH_MessageAdapter extends BaseQuickAdapter<List<BH_Chat>, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, List<BH_Chat> item) {
        // Each item must hold at least one message; an empty list makes get(0) throw.
        Glide.with(BH_MyApplication.getmContext()).load(item.get(0).getToUserHeadPhoto())
                .circleCrop()
                .into((ImageView) helper.getView(R.id.head));
        helper.setText(R.id.nick, item.get(0).getToUserNick());
        helper.setText(R.id.content, item.get(item.size() - 1).getContent());
        // getTime is treated as epoch milliseconds; a message sent at 14:05 local time shows
        // "14:05".
        helper.setText(R.id.time, formatTime(item.get(item.size() - 1).getTime(), "HH:mm"));
    }

    public static String formatTime(long time, String formatStr) {
        return formatDate(new Date(time), formatStr);
    }

    public static String formatDate(Date date, String formatStr) {
        // A new SimpleDateFormat is built per call using the device's default locale and time
        // zone.
        DateFormat format = new SimpleDateFormat(formatStr);
        return format.format(date);
    }

    public BH_MessageAdapter(int layoutResId, @Nullable List<List<BH_Chat>> data) {
        super(layoutResId, data);
    }

    protected BH_MessageAdapter() {
        super(0);
    }

}
