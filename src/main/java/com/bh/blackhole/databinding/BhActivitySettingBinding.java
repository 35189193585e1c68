/*
 * Keeps no view fields. setHandler sends seven setting ids to the same onClick method.
 */
package com.bh.blackhole.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bh.blackhole.activity.BH_SettingActivity;
import com.brivivio.bd.R;

/** Binding of bh_activity_setting. */
public abstract class BhActivitySettingBinding extends BhBinding {
    protected BH_SettingActivity.SettingHandler mHandler;

    protected BhActivitySettingBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public void setHandler(BH_SettingActivity.SettingHandler handler) {
        mHandler = handler;
        // All seven ids share one method, and a null handler throws NullPointerException after
        // being stored.
        click(handler::onClick, R.id.back, R.id.privacy, R.id.agreement, R.id.feedback, R.id.callUs, R.id.logout, R.id.exit);
    }
}
