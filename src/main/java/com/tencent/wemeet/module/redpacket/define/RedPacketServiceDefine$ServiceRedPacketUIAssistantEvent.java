/*
 * An element-less marker annotation kept only in source, because RetentionPolicy.SOURCE drops it
 * from compiled classes.
 */
package com.tencent.wemeet.module.redpacket.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RedPacketServiceDefine$ServiceRedPacketUIAssistantEvent {
}
