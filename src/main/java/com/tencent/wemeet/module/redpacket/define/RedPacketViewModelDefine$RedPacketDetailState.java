/*
 * A marker annotation with no members, retained only in source and dropped by the compiler.
 */
package com.tencent.wemeet.module.redpacket.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RedPacketViewModelDefine$RedPacketDetailState {
}
