/*
 * Gson model of the two agreement texts; missing ones stay null.
 */
package com.miriria.base_self_innovate.model;

public class ProtocolVo {
    private String userProtocol;
    private String secrecyProtocol;

    public String getUserProtocol() {
        return userProtocol;
    }

    public String getSecrecyProtocol() {
        return secrecyProtocol;
    }
}
