package com.tencent.wemeet.module.misc.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * MeetingInfoIcon模块
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MiscViewModelDefine$MeetingInfoIconAction {
}
