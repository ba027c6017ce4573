/*
 * Marker annotation without elements; source retention keeps it out of compiled classes.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoViewModelDefine$MeetingCustomLiveSettingAction {
}
