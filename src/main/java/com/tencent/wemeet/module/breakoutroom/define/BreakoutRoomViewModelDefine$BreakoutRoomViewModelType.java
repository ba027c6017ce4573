package com.tencent.wemeet.module.breakoutroom.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 视图模型类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BreakoutRoomViewModelDefine$BreakoutRoomViewModelType {
}
