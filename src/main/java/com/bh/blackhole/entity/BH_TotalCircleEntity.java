/*
 * Read-only container that groups a feed entry's post data, its author as a UserVo, and its
 * resource list. The nested CircleVo carries the post id, the text and a preformatted time string.
 */
package com.bh.blackhole.entity;

import com.miriria.base_self_innovate.model.vo.UserVo;

import java.util.List;

/**
 * 动态：内容、作者与图片资源
 */
public class BH_TotalCircleEntity {
    private CircleVo circleVo;
    private UserVo userVo;
    /**
     * Returned as held rather than copied, so every caller of the getter sees the same list.
     */
    private List<BH_CircleResourceEntity> circleResourceVos;

    public CircleVo getCircleVo() {
        return circleVo;
    }

    public UserVo getUserVo() {
        return userVo;
    }

    public List<BH_CircleResourceEntity> getCircleResourceVos() {
        return circleResourceVos;
    }

    public static class CircleVo {
        private long id;
        private String content;
        private String timeStr;

        public long getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getTimeStr() {
            return timeStr;
        }
    }
}
