/*
 * Receives the floating editor's results: the submitted text, a cancellation, or the editor's root
 * view once its content is set.
 */
package com.bh.blackhole.floating_edit_box;

import android.view.ViewGroup;

/**
 * 输入框回调
 */
public interface EditorCallback {
    void onSubmit(String text);

    void onCancel();

    /** 输入界面内容已设置 */
    void onAttached(ViewGroup root);
}
