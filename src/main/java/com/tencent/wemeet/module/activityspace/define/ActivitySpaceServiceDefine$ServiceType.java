/*
 * Memberless annotation type; SOURCE retention means compiled code carries no trace of it.
 */
package com.tencent.wemeet.module.activityspace.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ActivitySpaceServiceDefine$ServiceType {
}
