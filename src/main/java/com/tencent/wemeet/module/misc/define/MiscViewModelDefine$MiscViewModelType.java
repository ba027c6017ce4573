/*
 * Member-less annotation kept in source only and invisible to reflection.
 */
package com.tencent.wemeet.module.misc.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MiscViewModelDefine$MiscViewModelType {
}
