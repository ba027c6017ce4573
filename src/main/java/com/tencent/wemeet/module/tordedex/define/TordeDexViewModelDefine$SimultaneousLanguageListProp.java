/*
 * Marker annotation with no elements. It exists only in source and is absent at runtime.
 */
package com.tencent.wemeet.module.tordedex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TordeDexViewModelDefine$SimultaneousLanguageListProp {
}
