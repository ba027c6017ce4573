/*
 * Marker annotation with no elements, dropped at compilation and unseen by reflection.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoViewModelDefine$MeetingLivekMenuActionType {
}
