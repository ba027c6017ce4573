/*
 * Empty annotation with no elements whose SOURCE retention keeps it out of every class file.
 */
package com.tencent.wemeet.module.joinmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JoinMeetingViewModelDefine$WarmupMediaWarmupMediaMaterialType {}
