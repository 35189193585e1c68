/*
 * Runs a whole activity as a floating text editor. openDefaultEditor stores the callback and rule
 * in static fields before starting the activity. onCreate applies the rule to the input and passes
 * the root view to onAttached, and each button reports submit or cancel to the callback before
 * finishing.
 */
package com.bh.blackhole.floating_edit_box;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.brivivio.bd.R;

/**
 * 悬浮输入界面
 */
public class FloatEditorActivity extends Activity implements View.OnClickListener {

    // Activity 不能放进 Intent，回调与规则保存在静态字段中
    private static EditorCallback callback;
    /**
     * Read in onCreate, so openDefaultEditor must have run first in this process.
     */
    private static InputCheckRule rule;
    private EditText input;

    public static void openDefaultEditor(Context context, EditorCallback editorCallback, InputCheckRule checkRule) {
        callback = editorCallback;
        rule = checkRule;
        Intent intent = new Intent(context, FloatEditorActivity.class);
        // Starting an activity from a non-activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bh_activity_float_editor);
        input = findViewById(R.id.float_editor_input);
        input.setInputType(rule.getInputType());
        // Example: a rule with a maximum length of 20 makes the field reject typed or pasted text
        // beyond 20 characters.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(rule.getMaxLength())});
        findViewById(R.id.float_editor_submit).setOnClickListener(this);
        findViewById(R.id.float_editor_cancel).setOnClickListener(this);
        callback.onAttached(findViewById(R.id.float_editor_root));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.float_editor_submit) {
            callback.onSubmit(input.getText().toString());
        } else {
            callback.onCancel();
        }
        finish();
    }
}
