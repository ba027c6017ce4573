/*
 * Groups small integer codes for alerts, navigation calls, extension-view calls and router events,
 * each group introduced by a source-only marker annotation. Most groups start at zero and build
 * later members by adding to earlier ones, so moving one value shifts every value defined from it.
 */
package com.tencent.wemeet.sdk.appcommon.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UiViewModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface AlertType {}
    /**
     * Alert types take 1, 2, 4, 8 and 9. The audio-capture value is tips plus one, so 9 shares
     * bits with both 8 and 1, and these types must be compared for equality rather than masked.
     */
    public static final int Alert_kTypeNormal = 1;
    public static final int Alert_kTypeApplicationOverlay = Alert_kTypeNormal + 1;
    public static final int Alert_kTypeActionSheet = 4;
    public static final int Alert_kTypeTipsAlert = 8;
    public static final int Alert_kTypeAudioCaptureMonitorAlert = Alert_kTypeTipsAlert + 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface AlertFontType {}
    /**
     * The font and width groups each hold two values: 0 for the default and 1 for the alternative.
     */
    public static final int Alert_kFontTypeRegular = 0;
    public static final int Alert_KFontTypeMedium = Alert_kFontTypeRegular + 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface AlertRightButtonStyleWidthType {}
    public static final int Alert_kDefaultWidth = 0;
    public static final int Alert_kWidth320 = Alert_kDefaultWidth + 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigatorCallFunc {}
    /**
     * Push is 0, Pop is 1 and PageDipPop is 2, and each later entry adds one to the previous. This
     * leaves PageDipPush at 7 rather than beside PageDipPop.
     */
    public static final int kNavigatorCallFuncPush = 0;
    public static final int kNavigatorCallFuncPop = kNavigatorCallFuncPush + 1;
    public static final int kNavigatorCallFuncPageDipPop = kNavigatorCallFuncPush + 2;
    public static final int kNavigatorCallFuncQueryTopScheme = kNavigatorCallFuncPageDipPop + 1;
    public static final int kNavigatorCallFuncQuerySchemeView = kNavigatorCallFuncQueryTopScheme + 1;
    public static final int kNavigatorCallFuncCaptureSchemeView = kNavigatorCallFuncQuerySchemeView + 1;
    public static final int kNavigatorCallFuncQuerySchemeExists = kNavigatorCallFuncCaptureSchemeView + 1;
    public static final int kNavigatorCallFuncPageDipPush = kNavigatorCallFuncQuerySchemeExists + 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ExtensionViewServiceCallFunc {}
    public static final int kExtensionViewCallGetItemView = 0;
    public static final int kExtensionViewCallSetItemView = kExtensionViewCallGetItemView + 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ExtensionViewEvent {}
    /**
     * These event codes mirror the call codes above, with 0 for get and 1 for set.
     */
    public static final int kExtensionViewGetItem = 0;
    public static final int kExtensionViewSetItem = kExtensionViewGetItem + 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {}
    public static final int kEventRouterProperty = 0;
    public static final int kEventRouterNavigation = kEventRouterProperty + 1;
    public static final int kEventRouterToBrowser = kEventRouterProperty + 2;
    public static final int kEventRouterToFilePath = kEventRouterProperty + 3;
    public static final int kEventRouterToOpenFile = kEventRouterProperty + 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigatorServiceCallFunc {}
    /**
     * Service codes run from 0 to 6 and diverge from the call-function codes above after Pop:
     * kNavigatorQuerySchemeView is 3 here but kNavigatorCallFuncQuerySchemeView is 4, so the two
     * sets cannot be swapped.
     */
    public static final int kNavigatorPushEvent = 0;
    public static final int kNavigatorPopEvent = kNavigatorPushEvent + 1;
    public static final int kNavigatorQuerySchemeEvent = kNavigatorPushEvent + 2;
    public static final int kNavigatorQuerySchemeView = kNavigatorQuerySchemeEvent + 1;
    public static final int kNavigatorCaptureSchemeView = kNavigatorQuerySchemeView + 1;
    public static final int kNavigatorQuerySchemeExists = kNavigatorCaptureSchemeView + 1;
    public static final int kNavigatorDidPopEvent = kNavigatorQuerySchemeExists + 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigateEvent {}
    /**
     * Router call codes run from 0 to 5. FromView takes 4, which pushes ToOpenFile to 5, whereas
     * kEventRouterToOpenFile above is 4.
     */
    public static final int kCallFuncRouterProperty = 0;
    public static final int kCallFuncRouterNavigation = kCallFuncRouterProperty + 1;
    public static final int kCallFuncRouterToBrowser = kCallFuncRouterNavigation + 1;
    public static final int kCallFuncRouterToFilePath = kCallFuncRouterToBrowser + 1;
    public static final int kCallFuncRouterFromView = kCallFuncRouterToFilePath + 1;
    public static final int kCallFuncRouterToOpenFile = kCallFuncRouterFromView + 1;
}
