/*
 * Annotation without elements, kept only in source and not readable through reflection.
 */
package com.tencent.wemeet.module.elvoria.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ElvoRiaViewModelDefine$ElvoRiaProp {
}
