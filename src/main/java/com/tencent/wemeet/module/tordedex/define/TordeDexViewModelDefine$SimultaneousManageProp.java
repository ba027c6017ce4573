/*
 * Element-free marker annotation. Its source retention means class files do not carry it.
 */
package com.tencent.wemeet.module.tordedex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TordeDexViewModelDefine$SimultaneousManageProp {
}
