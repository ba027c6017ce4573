/*
 * Source-only annotation with no elements, so nothing of it exists after compilation.
 */
package com.tencent.wemeet.module.joinmeeting.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JoinMeetingServiceDefine$ServiceType {}
