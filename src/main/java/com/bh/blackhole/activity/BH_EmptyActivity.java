/*
 * Placeholder page for an empty message category, showing the title from the "title" extra and a
 * tip chosen from three fixed texts. The back button closes it.
 */
package com.bh.blackhole.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivivio.bd.R;
import com.bh.blackhole.base.BH_BaseActivity;
import com.bh.blackhole.databinding.BhActivityEmptyBinding;

/**
 * 消息空提示界面
 */
public class BH_EmptyActivity extends BH_BaseActivity {
    private BhActivityEmptyBinding emptyBinding;
    private String title = "";
    private String tip = "";
    // 消息显示类别：亲密、互动、客服消息
    private String intimate = "暂时还没有亲密的人哦~";
    private String interactive = "暂时还没有互动的人哦~";
    private String systemMsg = "暂无客服消息";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emptyBinding = DataBindingUtil.setContentView(this, R.layout.bh_activity_empty);
        title = getIntent().getStringExtra("title");
        // init calls tip.equals, so callers must pass a "tip" extra; a missing one is null and
        // throws there.
        tip = getIntent().getStringExtra("tip");
        init();
    }

    private void init() {
        emptyBinding.title.setText(title);
        // A tip equal to the intimate or interactive text is shown as given; any other value, e.g.
        // some unrelated text, shows the customer-service message instead.
        emptyBinding.tip.setText(tip.equals(intimate) ? intimate : (tip.equals(interactive) ? interactive : systemMsg));
        emptyBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
