/*
 * Holds the head photo and the sex and sign views. setHandler routes confirm and those three ids
 * to onClick and the nick id to afterTextChanged.
 */
package com.bh.blackhole.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bh.blackhole.activity.BH_PerfectUserInfoActivity;
import com.brivivio.bd.R;

/** Binding of bh_activity_perfect_user_info. */
public abstract class BhActivityPerfectUserInfoBinding extends BhBinding {
    public final ImageView headPhoto;
    public final TextView sex;
    public final TextView sign;
    /**
     * Null until setHandler runs.
     */
    protected BH_PerfectUserInfoActivity.UserInfoHandler mHandler;

    protected BhActivityPerfectUserInfoBinding(DataBindingComponent component, View root) {
        super(component, root);
        headPhoto = find(R.id.headPhoto);
        sex = find(R.id.sex);
        sign = find(R.id.sign);
    }

    public void setHandler(BH_PerfectUserInfoActivity.UserInfoHandler handler) {
        mHandler = handler;
        // headPhoto, sex and sign are both fields and click targets, while nick is watched without
        // a field. A null handler throws NullPointerException here.
        click(handler::onClick, R.id.confirm, R.id.headPhoto, R.id.sign, R.id.sex);
        watch(R.id.nick, handler::afterTextChanged);
    }
}
