/*
 * Elementless annotation with source retention, so runtime reflection cannot detect it.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoViewModelDefine$LiveSettingWebViewClickType {
}
