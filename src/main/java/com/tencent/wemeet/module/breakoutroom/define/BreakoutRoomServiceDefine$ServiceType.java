package com.tencent.wemeet.module.breakoutroom.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 服务类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BreakoutRoomServiceDefine$ServiceType {
}
