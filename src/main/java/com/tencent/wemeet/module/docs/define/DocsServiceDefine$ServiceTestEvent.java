/*
 * Marker annotation without elements, kept only in source, never in compiled classes.
 */
package com.tencent.wemeet.module.docs.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DocsServiceDefine$ServiceTestEvent {
}
