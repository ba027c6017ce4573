/*
 * Element-free marker annotation retained only in source, never visible at runtime.
 */
package com.tencent.wemeet.module.jalvavel.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JalvaVelServiceDefine$ServiceType {
}
