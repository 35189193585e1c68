/*
 * Holds one BH__INDEX row with a nullable id, a nullable title and a primitive int icon. The DAO
 * stores the icon in a NOT NULL integer column, because an int cannot be null.
 */
package com.bh.blackhole.db;

/** Entity of table BH__INDEX. */
public class BH_Index {

    private Long id;
    private String title;
    private int icon;

    public BH_Index(Long id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public BH_Index() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return this.icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
