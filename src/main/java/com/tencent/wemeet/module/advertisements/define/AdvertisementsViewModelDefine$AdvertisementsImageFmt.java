/*
 * Declares a memberless annotation that the compiler discards under SOURCE retention.
 */
package com.tencent.wemeet.module.advertisements.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AdvertisementsViewModelDefine$AdvertisementsImageFmt {
}
