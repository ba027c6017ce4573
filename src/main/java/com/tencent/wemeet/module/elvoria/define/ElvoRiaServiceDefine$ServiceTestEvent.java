/*
 * Member-less annotation with SOURCE retention, so it never reaches class files.
 */
package com.tencent.wemeet.module.elvoria.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ElvoRiaServiceDefine$ServiceTestEvent {
}
