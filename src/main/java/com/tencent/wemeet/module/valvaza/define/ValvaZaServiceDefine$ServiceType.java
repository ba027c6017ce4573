/*
 * Elementless annotation with source retention, so it never reaches bytecode.
 */
package com.tencent.wemeet.module.valvaza.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ValvaZaServiceDefine$ServiceType {
}
