/*
 * Another empty, source-only annotation with no elements; it is gone by run time.
 */
package com.tencent.wemeet.module.settings.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SettingsServiceDefine$ServiceTestEvent {
}
