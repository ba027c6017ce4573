package com.tencent.wemeet.module.breakoutroom.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 未分配列表参数
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BreakoutRoomViewModelDefine$BreakoutRoomUnassignedListProp {
}
