package com.bh.blackhole.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shared base of the app's bindings (written by hand here; the data-binding compiler makes them in a
 * real build): views are found by id, and each setter wires the handler's methods to them.
 */
public abstract class BhBinding extends ViewDataBinding {

    /** Gets the text after each change of a watched view. */
    public interface TextChange {
        void afterTextChanged(Editable s);
    }

    protected BhBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
    }

    protected <T extends View> T find(int id) {
        return getRoot().findViewById(id);
    }

    protected void click(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            find(id).setOnClickListener(listener);
        }
    }

    protected void watch(int id, final TextChange change) {
        ((TextView) find(id)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                change.afterTextChanged(s);
            }
        });
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
