/*
 * Read-only holder for startup data: a static resource base URL, a unique id, and the ConfigVo and
 * SwitchVo objects, each exposed only through a getter.
 */
package com.bh.blackhole.entity;

import com.miriria.base_self_innovate.model.ConfigVo;
import com.miriria.base_self_innovate.model.SwitchVo;

/**
 * 启动时加载的配置数据
 */
public class LoadDataEntity {
    private String staticUrl;
    private long uniqueId;
    private ConfigVo configVo;
    private SwitchVo switchVo;

    public String getStaticUrl() {
        return staticUrl;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public ConfigVo getConfigVo() {
        return configVo;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }
}
