/*
 * Marker annotation with no members, kept in source only and dropped before class files are
 * written.
 */
package com.tencent.wemeet.module.elvoria.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ElvoRiaServiceDefine$ServiceTestCallFunc {
}
