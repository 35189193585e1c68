/*
 * Non-cancelable dialog for the user agreement and privacy policy. The two links open
 * AgreementActivity with type 2 or 1 and leave the dialog open. Disagree and agree report 0 or 1
 * to the listener without dismissing, so the caller decides what follows.
 */
package com.bh.blackhole.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.bh.blackhole.activity.AgreementActivity;
import com.brivivio.bd.R;

/**
 * 用户协议与隐私政策确认对话框
 */
public class TermsDialog extends Dialog implements View.OnClickListener {

    public interface OnItemClickListener {
        /** 0 不同意, 1 同意 */
        void onClick(int code);
    }

    private Activity activity;
    private OnItemClickListener listener;

    public TermsDialog(Activity activity) {
        super(activity, R.style.NoTitleDialogTheme);
        this.activity = activity;
        // The back key cannot cancel it, and no click here dismisses it, so closing is left to the
        // caller.
        setCancelable(false);
    }

    /**
     * Must be set before the disagree or agree view is tapped, because onClick calls it directly.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bh_dialog_terms);
        findViewById(R.id.terms_agreement).setOnClickListener(this);
        findViewById(R.id.terms_privacy).setOnClickListener(this);
        findViewById(R.id.terms_disagree).setOnClickListener(this);
        findViewById(R.id.terms_agree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.terms_agreement:
                AgreementActivity.jump(activity, 2);
                break;
            case R.id.terms_privacy:
                AgreementActivity.jump(activity, 1);
                break;
            case R.id.terms_disagree:
                listener.onClick(0);
                break;
            case R.id.terms_agree:
                listener.onClick(1);
                break;
        }
    }
}
