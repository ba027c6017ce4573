/*
 * Empty annotation type whose SOURCE retention leaves it invisible at run time.
 */
package com.tencent.wemeet.module.elvoria.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ElvoRiaViewModelDefine$ElvoRiaAction {
}
