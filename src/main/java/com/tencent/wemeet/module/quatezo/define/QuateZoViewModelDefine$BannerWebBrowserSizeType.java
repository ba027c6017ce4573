/*
 * Source-retained empty annotation, which reflection cannot see at run time.
 */
package com.tencent.wemeet.module.quatezo.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuateZoViewModelDefine$BannerWebBrowserSizeType {}
