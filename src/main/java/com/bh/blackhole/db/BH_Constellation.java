/*
 * Holds one BH__CONSTELLATION row: a nullable id, a nullable text value and a primitive isSelect
 * flag, which BH_ConstellationDao stores as 1 or 0.
 */
package com.bh.blackhole.db;

/** Entity of table BH__CONSTELLATION. */
public class BH_Constellation {

    private Long id;
    private String constellation;
    /**
     * This field is primitive, so it defaults to false and can never be null, which matches the
     * NOT NULL column.
     */
    private boolean isSelect;

    public BH_Constellation(Long id, String constellation, boolean isSelect) {
        this.id = id;
        this.constellation = constellation;
        this.isSelect = isSelect;
    }

    public BH_Constellation() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getConstellation() {
        return this.constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
