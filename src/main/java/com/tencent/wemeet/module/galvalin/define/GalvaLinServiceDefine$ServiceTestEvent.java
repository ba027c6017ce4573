/*
 * Marker annotation without elements, retained only in source and invisible at runtime.
 */
package com.tencent.wemeet.module.galvalin.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GalvaLinServiceDefine$ServiceTestEvent {
}
