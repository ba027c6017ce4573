/*
 * Marker annotation without members, retained in source only and invisible to runtime reflection.
 */
package com.tencent.wemeet.module.joinmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JoinMeetingViewModelDefine$WarmupMediaWarmupMediaMusicType {}
