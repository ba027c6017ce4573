/*
 * Marker annotation retained in source alone, so no class file carries its usages.
 */
package com.tencent.wemeet.module.elvoria.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ElvoRiaViewModelDefine$ElvoRiaSettingAction {
}
