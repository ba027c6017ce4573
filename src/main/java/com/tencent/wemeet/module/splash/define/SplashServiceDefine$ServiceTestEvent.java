/*
 * Element-less annotation kept only in source, so reflection at run time never sees it.
 */
package com.tencent.wemeet.module.splash.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SplashServiceDefine$ServiceTestEvent {
}
