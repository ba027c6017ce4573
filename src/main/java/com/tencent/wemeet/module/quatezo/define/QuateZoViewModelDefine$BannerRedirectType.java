/*
 * Member-less banner redirect type annotation that the compiler discards after compiling.
 */
package com.tencent.wemeet.module.quatezo.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuateZoViewModelDefine$BannerRedirectType {}
