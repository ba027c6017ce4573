/*
 * Element-free marker annotation kept only in source, dropped during compilation.
 */
package com.tencent.wemeet.module.audio.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AudioServiceDefine$ServiceCallkitMicCallFunc {
    }
