/*
 * Annotation with no members, kept in source only and discarded on compilation.
 */
package com.tencent.wemeet.module.tordedex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TordeDexViewModelDefine$TordeDexBriefIntroductionProp {
}
