/*
 * Empty source-level annotation; neither class files nor runtime reflection carry it at all.
 */
package com.tencent.wemeet.module.advertisements.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AdvertisementsViewModelDefine$AdvertisementsClickHotpotType {
}
