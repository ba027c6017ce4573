package com.tencent.wemeet.module.breakoutroom.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * UI 类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BreakoutRoomViewModelDefine$BreakoutRoomUIUIType {
}
