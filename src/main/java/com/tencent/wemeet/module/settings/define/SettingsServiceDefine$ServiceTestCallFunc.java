/*
 * Empty marker annotation kept only in source, so reflection cannot see it.
 */
package com.tencent.wemeet.module.settings.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SettingsServiceDefine$ServiceTestCallFunc {
}
