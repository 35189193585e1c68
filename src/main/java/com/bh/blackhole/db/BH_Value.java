/*
 * Plain data holder for one row of the BH__VALUE table, written and read by BH_ValueDao through
 * these getters and setters. id stays null until the DAO's insert fills it in from the new row id.
 */
package com.bh.blackhole.db;

public class BH_Value {

    /**
     * Primary key. Null marks an object not yet inserted, which is exactly what BH_ValueDao.hasKey
     * tests.
     */
    public Long id ;

    //被添加者id
    public Long toUserId ;

    //添加者id
    public Long userId ;

    //暗恋值
    public int intimacy ;

    //配对值
    public int compatibility ;

    //星座
    public String constellation ;


    /**
     * BH_ValueDao.readEntity calls this with the arguments in column order. toUserId, userId and
     * constellation must be non-null before insert, because bindValues unboxes the ids and the
     * table declares every non-id column NOT NULL.
     */
    public BH_Value(Long id, Long toUserId, Long userId,
            int intimacy, int compatibility, String constellation) {
        this.id = id;
        this.toUserId = toUserId;
        this.userId = userId;
        this.intimacy = intimacy;
        this.compatibility = compatibility;
        this.constellation = constellation;
    }

    /**
     * Leaves the ids and constellation null and both ints at 0, so callers must set the non-id
     * fields before insert.
     */
    public BH_Value() {
    }


    public int getCompatibility() {
        return this.compatibility;
    }


    public String getConstellation() {
        return this.constellation;
    }


    public Long getId() {
        return this.id;
    }


    public int getIntimacy() {
        return this.intimacy;
    }


    public Long getToUserId() {
        return this.toUserId;
    }


    public Long getUserId() {
        return this.userId;
    }


    public void setCompatibility(int compatibility) {
        this.compatibility = compatibility;
    }


    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }


    public void setId(Long id) {
        this.id = id;
    }


    public void setIntimacy(int intimacy) {
        this.intimacy = intimacy;
    }


    public void setToUserId(Long toUserId) {
        this.toUserId = toUserId;
    }


    public void setUserId(Long userId) {
        this.userId = userId;
    }


}
