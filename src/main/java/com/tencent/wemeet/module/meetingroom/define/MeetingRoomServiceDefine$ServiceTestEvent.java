package com.tencent.wemeet.module.meetingroom.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 服务事件定义
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MeetingRoomServiceDefine$ServiceTestEvent {

}
