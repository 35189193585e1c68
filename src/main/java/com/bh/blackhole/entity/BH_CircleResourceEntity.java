/*
 * Read-only holder of one resource URL, exposed through its only getter.
 */
package com.bh.blackhole.entity;

/**
 * 动态的图片/视频资源
 */
public class BH_CircleResourceEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
