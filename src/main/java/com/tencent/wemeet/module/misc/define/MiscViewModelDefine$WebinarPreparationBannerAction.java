/*
 * Element-free annotation type, kept only in source and absent from compiled output.
 */
package com.tencent.wemeet.module.misc.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MiscViewModelDefine$WebinarPreparationBannerAction {
}
