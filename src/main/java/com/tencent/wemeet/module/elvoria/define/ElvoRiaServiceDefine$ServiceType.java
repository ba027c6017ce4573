/*
 * Source-retained marker annotation that reflection cannot detect at run time.
 */
package com.tencent.wemeet.module.elvoria.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ElvoRiaServiceDefine$ServiceType {
}
