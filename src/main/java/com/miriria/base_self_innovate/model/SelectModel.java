package com.miriria.base_self_innovate.model;

/**
 * One option of a selection list: its position and text.
 */
public class SelectModel {
    private int pos;
    private String name;

    public SelectModel(int pos, String name) {
        this.pos = pos;
        this.name = name;
    }

    public int getPos() {
        return pos;
    }

    public String getName() {
        return name;
    }
}
