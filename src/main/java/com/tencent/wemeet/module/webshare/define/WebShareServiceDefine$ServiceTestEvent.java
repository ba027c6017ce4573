/*
 * Element-free marker annotation kept only at source level; reflection cannot read it at runtime.
 */
package com.tencent.wemeet.module.webshare.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WebShareServiceDefine$ServiceTestEvent {
}
