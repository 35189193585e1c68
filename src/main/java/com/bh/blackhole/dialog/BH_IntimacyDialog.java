/*
 * Untitled dialog that shows a fixed intimacy notice layout; its only wired control, the close
 * view, dismisses it.
 */
package com.bh.blackhole.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.brivivio.bd.R;

/**
 * 亲密度不足提示
 */
public class BH_IntimacyDialog extends Dialog {

    public BH_IntimacyDialog(Activity activity) {
        super(activity, R.style.NoTitleDialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which would otherwise find no close view to
        // attach the listener to.
        setContentView(R.layout.bh_dialog_intimacy);
        findViewById(R.id.intimacy_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
