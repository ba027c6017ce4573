/*
 * Marker annotation with no elements, kept only in source code.
 */
package com.tencent.wemeet.module.caption.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CaptionServiceDefine$ServiceTestEvent {
}
