/*
 * Untitled share dialog. Confirm opens the system share chooser with a plain-text invitation that
 * includes the app name from string resources, and either button then dismisses the dialog.
 */
package com.bh.blackhole.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivivio.bd.R;

/**
 * 分享给好友
 */
public class BH_SendDialog extends Dialog implements View.OnClickListener {

    private Activity activity;

    public BH_SendDialog(Activity activity) {
        super(activity, R.style.NoTitleDialogTheme);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bh_dialog_send);
        findViewById(R.id.send_confirm).setOnClickListener(this);
        findViewById(R.id.send_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.send_confirm) {
            // ACTION_SEND with the text/plain type lets any app that accepts text appear in the
            // chooser.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "我在用" + activity.getString(R.string.app_name) + "，快来一起玩吧~");
            // createChooser shows the picker every time instead of going to a remembered default
            // app.
            activity.startActivity(Intent.createChooser(intent, "分享到"));
        }
        dismiss();
    }
}
