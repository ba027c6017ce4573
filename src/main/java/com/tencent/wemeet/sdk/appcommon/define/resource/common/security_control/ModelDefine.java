/*
 * Defines the SecurityControl codes: one control-state-update event, two calls (whether control
 * applies and fetching the control info), and the capabilities that can be controlled. Each group
 * is closed by a SOURCE-retained @IntDef for lint checking.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.security_control;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Event and call IDs begin at 0, but the control-item group begins at 1, so 0 is not a valid value
 * under wemeetSecurityControlControlItem. The call ID 1 and the annotation-operation item 1 share
 * a number only, not a meaning, so the annotation decides which group an int belongs to.
 */
public class ModelDefine {

    //
    // modelName: SecurityControl
    //
    // 订阅过来的事件
    //
    /**
     * 更新管控状态
     */
    public static final int SecurityControl_kEventControlStateUpdate = 0;

    /**
     * 订阅过来的事件
     */
    @IntDef({SecurityControl_kEventControlStateUpdate
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSecurityControlSecurityControlEvent{}

    /**
     * 是否受安全管控
     */
    public static final int SecurityControl_kCallIsUnderSecurityControl = 0;
    /**
     * 获取当前的控制字段会缓存
     */
    public static final int SecurityControl_kCallGetSecurityControlInfo = 1;

    /**
     * 提供的调用
     */
    @IntDef({SecurityControl_kCallIsUnderSecurityControl,SecurityControl_kCallGetSecurityControlInfo
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSecurityControlSecurityControlCallFunc{}

    /**
     * 标注操作
     */
    public static final int SecurityControl_kAnnotationOperation = 1;
    /**
     * 红包
     */
    public static final int SecurityControl_kRedPacket = 2;
    /**
     * 聊天
     */
    public static final int SecurityControl_kChat = 3;

    /**
     * 能力管控枚举定义
     */
    @IntDef({SecurityControl_kAnnotationOperation,SecurityControl_kRedPacket,SecurityControl_kChat
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSecurityControlControlItem{}

}
