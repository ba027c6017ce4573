/*
 * Integer codes for the splash message model and for startup task types, with each set grouped
 * under an @IntDef annotation so that lint can flag any int outside the listed values wherever a
 * parameter, field or return value carries that annotation. Retention is SOURCE, so the
 * annotations are dropped after compilation and the codes travel as plain ints.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.splash;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {


    //----- wemeetSplashMessageSplashMessageCallFunc -----

    public static final int SplashMessage_kCallFuncInvokeGetRouterSplashScheme = 0;
    public static final int SplashMessage_kCallFuncCheckShouldRouterSplash = 1;
    public static final int SplashMessage_kCallFuncFireSplashEndEvent = 2;
    public static final int SplashMessage_kCallFuncSetExternalLinkState = 3;
    public static final int SplashMessage_kCallFuncGetSplashInfo = 4;

    /**
     * Lint only accepts a call-function code that appears in this list, so a new code has to be
     * added both as a constant above and here, or annotated uses of it will be flagged.
     */
    @IntDef({SplashMessage_kCallFuncInvokeGetRouterSplashScheme,
        SplashMessage_kCallFuncCheckShouldRouterSplash,
        SplashMessage_kCallFuncFireSplashEndEvent,
        SplashMessage_kCallFuncSetExternalLinkState,
        SplashMessage_kCallFuncGetSplashInfo
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSplashMessageSplashMessageCallFunc {}

    //----- wemeetSplashMessageSplashMessageEvent -----

    public static final int SplashMessage_kEventGetRouterSplashScheme = 0;
    public static final int SplashMessage_kEventCheckShouldRouterSplash = 1;
    public static final int SplashMessage_kEventSplashEnd = 2;
    public static final int SplashMessage_kEventSetExternalLinkState = 3;
    public static final int SplashMessage_kEventGetNextSplash = 4;

    /**
     * Event codes reuse 0 to 4, the same numbers as the call-function codes, so a bare int does
     * not say which set it belongs to. Code 4 is GetSplashInfo as a call but GetNextSplash as an
     * event.
     */
    @IntDef({SplashMessage_kEventGetRouterSplashScheme,
        SplashMessage_kEventCheckShouldRouterSplash,
        SplashMessage_kEventSplashEnd,
        SplashMessage_kEventSetExternalLinkState,
        SplashMessage_kEventGetNextSplash
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSplashMessageSplashMessageEvent {}

    //----- wemeetSplashMessageSplashMediaType -----

    public static final int SplashMessage_kMediaTypeNone = 0;
    public static final int SplashMessage_kMediaTypeImage = 1;
    public static final int SplashMessage_kMediaTypeVideo = 2;
    public static final int SplashMessage_kMediaTypeCarousel = 3;
    public static final int SplashMessage_kMediaTypeAms = 4;

    /**
     * kMediaTypeNone is 0, the default value of an int field, so a media type that was never set
     * reads as None.
     */
    @IntDef({SplashMessage_kMediaTypeNone,
        SplashMessage_kMediaTypeImage,
        SplashMessage_kMediaTypeVideo,
        SplashMessage_kMediaTypeCarousel,
        SplashMessage_kMediaTypeAms
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetSplashMessageSplashMediaType {}

    //----- wemeetStartUpOperationSplashTaskType -----

    public static final int StartUpOperation_kTaskTypeNone = 0;
    public static final int StartUpOperation_kTaskTypeNewUserGuide = 1;
    public static final int StartUpOperation_kTaskTypeNewVersionIntroduce = 2;
    public static final int StartUpOperation_kTaskTypeRoutine = 3;
    public static final int StartUpOperation_kTaskTypeSplashAms = 4;

    /**
     * Task types form a separate set from the splash message codes, even though both run from 0 to
     * 4.
     */
    @IntDef({StartUpOperation_kTaskTypeNone,
        StartUpOperation_kTaskTypeNewUserGuide,
        StartUpOperation_kTaskTypeNewVersionIntroduce,
        StartUpOperation_kTaskTypeRoutine,
        StartUpOperation_kTaskTypeSplashAms
        })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetStartUpOperationSplashTaskType {}

}
