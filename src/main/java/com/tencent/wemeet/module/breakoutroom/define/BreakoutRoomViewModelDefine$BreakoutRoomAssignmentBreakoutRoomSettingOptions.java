package com.tencent.wemeet.module.breakoutroom.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 讨论组设置项
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BreakoutRoomViewModelDefine$BreakoutRoomAssignmentBreakoutRoomSettingOptions {
}
