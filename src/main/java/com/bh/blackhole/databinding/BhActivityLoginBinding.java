/*
 * Holds the agreement checkbox. setLoginHandler routes the login button, privacy and agreement ids
 * to one onClick.
 */
package com.bh.blackhole.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;

import com.bh.blackhole.activity.BH_LoginActivity;
import com.brivivio.bd.R;

/** Binding of bh_activity_login. */
public abstract class BhActivityLoginBinding extends BhBinding {
    public final CheckBox checkbox;
    protected BH_LoginActivity.LoginHandler mLoginHandler;

    protected BhActivityLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
        checkbox = find(R.id.checkbox);
    }

    public void setLoginHandler(BH_LoginActivity.LoginHandler handler) {
        mLoginHandler = handler;
        // The checkbox is not among the click ids, and a null handler throws NullPointerException
        // here.
        click(handler::onClick, R.id.loginBtn, R.id.privacy, R.id.agreement);
    }
}
