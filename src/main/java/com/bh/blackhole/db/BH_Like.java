/*
 * Holds one BH__LIKE row: a nullable id, a nullable circleId and three primitive flags. BH_LikeDao
 * stores each flag as 1 or 0 in a NOT NULL integer column.
 */
package com.bh.blackhole.db;

/** Entity of table BH__LIKE. */
public class BH_Like {

    private Long id;
    /**
     * This field is nullable; a null value is stored as SQL NULL and read back as null.
     */
    private Long circleId;
    private boolean isLike;
    private boolean isCollect;
    private boolean isFeeling;

    /**
     * The argument order matches the column order that BH_LikeDao.readEntity reads. The three
     * flags are all boolean, so swapping two of them still compiles.
     */
    public BH_Like(Long id, Long circleId, boolean isLike, boolean isCollect, boolean isFeeling) {
        this.id = id;
        this.circleId = circleId;
        this.isLike = isLike;
        this.isCollect = isCollect;
        this.isFeeling = isFeeling;
    }

    public BH_Like() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCircleId() {
        return this.circleId;
    }

    public void setCircleId(Long circleId) {
        this.circleId = circleId;
    }

    public boolean getIsLike() {
        return this.isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean getIsCollect() {
        return this.isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public boolean getIsFeeling() {
        return this.isFeeling;
    }

    public void setIsFeeling(boolean isFeeling) {
        this.isFeeling = isFeeling;
    }
}
