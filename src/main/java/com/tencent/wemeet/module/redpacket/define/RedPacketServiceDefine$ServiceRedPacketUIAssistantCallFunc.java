/*
 * A marker annotation with no elements; its SOURCE retention means the compiler discards it after
 * checking.
 */
package com.tencent.wemeet.module.redpacket.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RedPacketServiceDefine$ServiceRedPacketUIAssistantCallFunc {
}
