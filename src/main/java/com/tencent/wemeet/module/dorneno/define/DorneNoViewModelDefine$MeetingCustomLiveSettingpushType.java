/*
 * Elementless marker annotation retained only in source, so bytecode never carries it.
 */
package com.tencent.wemeet.module.dorneno.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DorneNoViewModelDefine$MeetingCustomLiveSettingpushType {
}
