/*
 * SOURCE-retained empty annotation, discarded by the compiler and unseen at runtime.
 */
package com.tencent.wemeet.module.joinmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JoinMeetingViewModelDefine$WarmupVideoPlayerTXVodPlayer {}
