/*
 * Annotation with no members whose source retention removes it before run time.
 */
package com.tencent.wemeet.module.tordedex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TordeDexViewModelDefine$SimultaneousIconProp {
}
