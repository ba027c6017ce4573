/*
 * SOURCE-retention annotation with no elements, so only tools that read source code see it.
 */
package com.tencent.wemeet.module.elvoria.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ElvoRiaViewModelDefine$ElvoRiaSettingProp {
}
