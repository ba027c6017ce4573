/*
 * Source-only marker annotation with no elements, absent from class files and reflection.
 */
package com.tencent.wemeet.module.caption.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CaptionViewModelDefine$CaptionViewModelType {
}
