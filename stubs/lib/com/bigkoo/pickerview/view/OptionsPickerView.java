package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView: show() lists the options in an AlertDialog and
 * a tap reports the option's position as options1.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final boolean outSideCancelable;
    private List<T> options;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        this.outSideCancelable = outSideCancelable;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    public void show() {
        CharSequence[] items = new CharSequence[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options.get(i));
        }
        // Unlike the library's wheel picker, which reports on its confirm button, tapping a list
        // item here reports straight away and closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(items, (d, which) -> listener.onOptionsSelect(which, 0, 0, null))
                .create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }
}
