/*
 * Marker annotation without elements; source retention drops it during compilation.
 */
package com.tencent.wemeet.module.member.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MemberServiceDefine$ServiceType {
}
