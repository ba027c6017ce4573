/*
 * An element-less marker annotation; SOURCE retention means it never reaches class files.
 */
package com.tencent.wemeet.module.redpacket.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RedPacketViewModelDefine$RedPacketWxAuthStage {
}
