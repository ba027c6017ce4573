/*
 * Element-free annotation kept only in source. Reflection at run time cannot observe it.
 */
package com.tencent.wemeet.module.tordedex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TordeDexViewModelDefine$SimultaneousScheduleLanguageListProp {
}
