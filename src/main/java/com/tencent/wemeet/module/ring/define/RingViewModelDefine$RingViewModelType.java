/*
 * Marker annotation with no elements, visible only to source-level tools and compilers.
 */
package com.tencent.wemeet.module.ring.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RingViewModelDefine$RingViewModelType {
}
