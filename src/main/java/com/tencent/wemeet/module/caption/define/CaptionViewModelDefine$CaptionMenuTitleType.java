/*
 * Marker annotation with no elements, retained only in source, never in class files.
 */
package com.tencent.wemeet.module.caption.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CaptionViewModelDefine$CaptionMenuTitleType {
}
