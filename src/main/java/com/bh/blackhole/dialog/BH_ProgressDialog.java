/*
 * Loading dialog whose theme and cancelability come from the caller; it only sets the progress
 * layout.
 */
package com.bh.blackhole.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.brivivio.bd.R;

/**
 * 加载中对话框
 */
public class BH_ProgressDialog extends Dialog {

    public BH_ProgressDialog(Context context, int theme, boolean cancelable) {
        super(context, theme);
        // With false, the back key cannot close it, so the caller must dismiss it.
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bh_dialog_progress);
    }
}
