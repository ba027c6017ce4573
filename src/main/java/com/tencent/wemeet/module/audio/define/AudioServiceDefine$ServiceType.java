/*
 * Empty annotation type whose SOURCE retention keeps it out of compiled classes.
 */
package com.tencent.wemeet.module.audio.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AudioServiceDefine$ServiceType {
    }
