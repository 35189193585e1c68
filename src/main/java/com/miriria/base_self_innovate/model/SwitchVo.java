/*
 * Feature switches; UserManager.getSwitchVo reads them from the load data.
 */
package com.miriria.base_self_innovate.model;

public class SwitchVo {
    private boolean hasVipEntrance;

    public boolean isHasVipEntrance() {
        return hasVipEntrance;
    }
}
