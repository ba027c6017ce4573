/*
 * Source-only marker; it has no members and never reaches the class files.
 */
package com.tencent.wemeet.module.quatezo.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuateZoServiceDefine$ServiceType {}
