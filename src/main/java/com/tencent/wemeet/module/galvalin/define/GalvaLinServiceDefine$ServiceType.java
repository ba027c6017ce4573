/*
 * Element-free marker annotation retained only in source, never visible at runtime.
 */
package com.tencent.wemeet.module.galvalin.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GalvaLinServiceDefine$ServiceType {
}
