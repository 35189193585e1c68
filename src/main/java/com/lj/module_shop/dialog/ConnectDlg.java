/*
 * Dialog showing a title and a text, with a copy button and a close button. Both buttons dismiss
 * it, and copy first passes the content text to Callback.onCopy.
 */
package com.lj.module_shop.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivivio.bd.R;

/**
 * 联系我们：显示标题与内容，可复制内容
 */
public class ConnectDlg extends Dialog implements View.OnClickListener {

    /**
     * Called only from the copy button, with the content given to the constructor.
     */
    public interface Callback {
        void onCopy(String text);
    }

    private String title;
    private String content;
    private Callback callback;

    public ConnectDlg(Activity activity, String title, String content, boolean cancelable, Callback callback) {
        super(activity, R.style.NoTitleDialogTheme);
        this.title = title;
        this.content = content;
        this.callback = callback;
        // false keeps back presses and outside touches from closing it, which leaves only the
        // buttons.
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text views are filled after setContentView, since findViewById finds nothing before
        // it.
        setContentView(R.layout.bh_dialog_connect);
        ((TextView) findViewById(R.id.connect_title)).setText(title);
        ((TextView) findViewById(R.id.connect_content)).setText(content);
        findViewById(R.id.connect_copy).setOnClickListener(this);
        findViewById(R.id.connect_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.connect_copy) {
            // callback is used without a null check, so it must be non-null whenever the copy
            // button can be pressed.
            callback.onCopy(content);
        }
        dismiss();
    }
}
