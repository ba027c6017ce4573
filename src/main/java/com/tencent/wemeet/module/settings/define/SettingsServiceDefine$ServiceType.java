/*
 * Element-free annotation retained only in source, not at run time.
 */
package com.tencent.wemeet.module.settings.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SettingsServiceDefine$ServiceType {
}
