/*
 * Declares no members or targets, and its source retention drops it from the bytecode.
 */
package com.tencent.wemeet.module.quatezo.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuateZoViewModelDefine$CloseMeetingContainerContainerViewType {}
