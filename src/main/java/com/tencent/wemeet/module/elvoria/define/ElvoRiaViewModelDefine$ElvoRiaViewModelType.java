/*
 * Element-free annotation that is discarded after compilation because its retention is SOURCE
 * only.
 */
package com.tencent.wemeet.module.elvoria.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ElvoRiaViewModelDefine$ElvoRiaViewModelType {
}
