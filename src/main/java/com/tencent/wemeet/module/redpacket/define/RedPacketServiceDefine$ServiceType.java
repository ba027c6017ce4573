/*
 * A marker annotation without elements; SOURCE retention keeps it out of bytecode.
 */
package com.tencent.wemeet.module.redpacket.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RedPacketServiceDefine$ServiceType {
}
