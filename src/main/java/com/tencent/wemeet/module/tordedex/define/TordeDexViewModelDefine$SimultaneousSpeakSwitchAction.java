/*
 * Annotation with no members whose source retention drops it from compiled classes.
 */
package com.tencent.wemeet.module.tordedex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TordeDexViewModelDefine$SimultaneousSpeakSwitchAction {
}
