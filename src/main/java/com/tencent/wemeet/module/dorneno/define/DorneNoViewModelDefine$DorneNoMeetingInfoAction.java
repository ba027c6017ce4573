/*
 * Source-only marker annotation without elements; nothing of it remains at runtime.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoViewModelDefine$DorneNoMeetingInfoAction {
}
