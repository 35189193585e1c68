/*
 * Untitled dialog that, when created, builds one centered text row for each fixed report reason.
 * Tapping a row passes the row's position and text to the optional OnSelectListener, or shows a
 * toast when no listener is set. Either way the dialog closes, and the cancel view closes it too.
 */
package com.bh.blackhole.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivio.bd.R;
import com.miriria.base_self_innovate.model.SelectModel;

import core.base.common.util.ToastUtils;

/**
 * 举报原因选择对话框
 */
public class BH_ReportDialog extends Dialog {

    public interface OnSelectListener {
        void onSelect(SelectModel model);
    }

    /**
     * The array order sets both the on-screen order and the position sent in SelectModel; for
     * example, the third entry arrives with position 2.
     */
    private static final String[] REASONS = {"色情低俗", "政治敏感", "广告骚扰", "其他"};
    private Activity activity;
    private OnSelectListener listener;

    public BH_ReportDialog(Activity activity) {
        this(activity, null);
    }

    public BH_ReportDialog(Activity activity, OnSelectListener listener) {
        super(activity, R.style.NoTitleDialogTheme);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bh_dialog_report);
        ViewGroup list = findViewById(R.id.report_list);
        for (int i = 0; i < REASONS.length; i++) {
            // A final copy of the loop index is needed because the anonymous listener cannot
            // capture the changing loop variable.
            final int pos = i;
            TextView item = new TextView(getContext());
            item.setText(REASONS[i]);
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            // Padding of 30 pixels above and below sets each row's tap height.
            item.setPadding(0, 30, 0, 30);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 聊天页没有监听者，只提示举报成功
                    if (listener != null) {
                        listener.onSelect(new SelectModel(pos, REASONS[pos]));
                    } else {
                        ToastUtils.show(activity, "举报成功");
                    }
                    dismiss();
                }
            });
            // Rows are appended to report_list in array order, one for each of the four reasons.
            list.addView(item);
        }
        findViewById(R.id.report_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
