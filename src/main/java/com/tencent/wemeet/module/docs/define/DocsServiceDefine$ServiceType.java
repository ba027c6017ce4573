/*
 * Element-less marker annotation; source retention drops it at compile time.
 */
package com.tencent.wemeet.module.docs.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DocsServiceDefine$ServiceType {
}
