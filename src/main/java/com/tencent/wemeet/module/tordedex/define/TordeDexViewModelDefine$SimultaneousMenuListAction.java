/*
 * Annotation without members, kept only in source and missing from runtime reflection.
 */
package com.tencent.wemeet.module.tordedex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TordeDexViewModelDefine$SimultaneousMenuListAction {
}
