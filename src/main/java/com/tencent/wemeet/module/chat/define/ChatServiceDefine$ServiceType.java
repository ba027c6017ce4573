/*
 * Source-only marker annotation with no elements, discarded before class files.
 */
package com.tencent.wemeet.module.chat.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChatServiceDefine$ServiceType {
}
