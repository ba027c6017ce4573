/*
 * Source-retained annotation with no members. Class files and runtime do not carry it.
 */
package com.tencent.wemeet.module.tordedex.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TordeDexViewModelDefine$TordeDexMeetingInfoAction {
}
