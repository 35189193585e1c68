/*
 * Holds one BH__PHOTO_LIST row with an id, a userId and three photo text fields, all of them
 * nullable. BH_PhotoListDao stores null fields as SQL NULL.
 */
package com.bh.blackhole.db;

/** Entity of table BH__PHOTO_LIST. */
public class BH_PhotoList {

    private Long id;
    private Long userId;
    /**
     * These are three separate fields rather than a collection, so a row holds at most three
     * entries, each in its own column.
     */
    private String photoOne;
    private String photoTwo;
    private String photoThree;

    /**
     * The argument order matches the column order that BH_PhotoListDao.readEntity reads. The three
     * photo arguments share a type, so swapping them still compiles.
     */
    public BH_PhotoList(Long id, Long userId, String photoOne, String photoTwo, String photoThree) {
        this.id = id;
        this.userId = userId;
        this.photoOne = photoOne;
        this.photoTwo = photoTwo;
        this.photoThree = photoThree;
    }

    public BH_PhotoList() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getPhotoOne() {
        return this.photoOne;
    }

    public void setPhotoOne(String photoOne) {
        this.photoOne = photoOne;
    }

    public String getPhotoTwo() {
        return this.photoTwo;
    }

    public void setPhotoTwo(String photoTwo) {
        this.photoTwo = photoTwo;
    }

    public String getPhotoThree() {
        return this.photoThree;
    }

    public void setPhotoThree(String photoThree) {
        this.photoThree = photoThree;
    }
}
