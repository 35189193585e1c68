/*
 * Plain data holder for one topic row, with a nullable id key, title and photo text, and an added
 * flag. BH_TopicDao fills it when reading rows and reads it when binding.
 */
package com.bh.blackhole.db;

/** Entity of table BH__TOPIC. */
public class BH_Topic {

    /**
     * Null until the row is inserted; BH_TopicDao then writes the generated row id back here.
     */
    private Long id;
    private String title;
    private String photo;
    private boolean isAdd;

    public BH_Topic(Long id, String title, String photo, boolean isAdd) {
        this.id = id;
        this.title = title;
        this.photo = photo;
        this.isAdd = isAdd;
    }

    public BH_Topic() {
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

    public String getPhoto() {
        return this.photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean getIsAdd() {
        return this.isAdd;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
}
