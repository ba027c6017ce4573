/*
 * Integer codes for the media model: two call codes from 0 and three event codes from 0. The
 * single upload call (0) has two events by name, start (0) and finish (1).
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.media;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    public static final int Media_kCallFuncUploadImage = 0;
    public static final int Media_kCallFuncGetImgCosTempUrl = 1;
    public static final int Media_kEventUploadImageStart = 0;
    public static final int Media_kEventUploadImageFinish = 1;
    public static final int Media_kEventGetImgCosTempUrl = 2;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMediaCallFunc {}
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMediaEvent {}
}
