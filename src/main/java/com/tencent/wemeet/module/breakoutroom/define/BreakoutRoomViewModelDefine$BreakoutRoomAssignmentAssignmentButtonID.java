package com.tencent.wemeet.module.breakoutroom.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 分配按钮ID
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BreakoutRoomViewModelDefine$BreakoutRoomAssignmentAssignmentButtonID {
}
