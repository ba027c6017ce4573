/*
 * Element-free marker annotation kept only in source, dropped during compilation, never reflected.
 */
package com.tencent.wemeet.module.audio.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AudioViewModelDefine$AudioViewModelType {
    }
