/*
 * Annotation without elements whose source retention excludes it from class files.
 */
package com.tencent.wemeet.module.misc.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MiscViewModelDefine$RoomsMeetingProp {
}
