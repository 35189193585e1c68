/*
 * Immutable pair of a maximum length and an input type, both read by FloatEditorActivity when it
 * sets up its text field.
 */
package com.bh.blackhole.floating_edit_box;

/**
 * 输入限制：最大长度与输入类型
 */
public class InputCheckRule {
    private int maxLength;
    private int inputType;

    public InputCheckRule(int maxLength, int inputType) {
        this.maxLength = maxLength;
        this.inputType = inputType;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getInputType() {
        return inputType;
    }
}
