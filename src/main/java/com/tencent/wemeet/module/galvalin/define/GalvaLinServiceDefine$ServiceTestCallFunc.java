/*
 * Marker annotation with no elements, kept only in source, so absent at runtime.
 */
package com.tencent.wemeet.module.galvalin.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GalvaLinServiceDefine$ServiceTestCallFunc {
}
