/*
 * Source-only marker annotation with no elements, unreadable at runtime by reflection.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoViewModelDefine$MeetingCustomLiveSettingProp {
}
