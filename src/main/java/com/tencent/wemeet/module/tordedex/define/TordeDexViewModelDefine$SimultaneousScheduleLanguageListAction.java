/*
 * Marker annotation with no elements. It is retained only in source, so runtime code cannot
 * inspect it.
 */
package com.tencent.wemeet.module.tordedex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TordeDexViewModelDefine$SimultaneousScheduleLanguageListAction {
}
