/*
 * Untitled confirmation dialog for account cancellation. The confirm view calls the listener given
 * at construction, and both confirm and cancel then dismiss the dialog.
 */
package com.bh.blackhole.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.brivivio.bd.R;

/**
 * 注销账号确认
 */
public class CancellationDlg extends Dialog implements View.OnClickListener {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Required: onClick calls it directly when confirm is tapped.
     */
    private OnConfirmListener listener;

    public CancellationDlg(Activity activity, OnConfirmListener listener) {
        super(activity, R.style.NoTitleDialogTheme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bh_dialog_cancellation);
        findViewById(R.id.cancellation_confirm).setOnClickListener(this);
        findViewById(R.id.cancellation_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancellation_confirm) {
            // Called before dismiss, so the listener runs while the dialog is still showing.
            listener.onConfirm();
        }
        dismiss();
    }
}
