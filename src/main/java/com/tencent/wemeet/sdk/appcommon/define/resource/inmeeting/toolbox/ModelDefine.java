/*
 * Defines the integer codes of this toolbox package as compile-time constants under four
 * source-retained IntDef annotation types: event codes, call-function codes, a third-party app
 * layout type and a web-app window type. Each annotation lets lint flag an int outside its listed
 * constants where the annotation applies; at run time the values are plain ints and nothing is
 * checked. Declaration order, annotation order and numeric order differ in several places, so a
 * code's meaning comes only from its assigned number. Fields are inlined into readers at compile
 * time, so renumbering requires rebuilding every caller.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.toolbox;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    @IntDef(
        {
            // AddItem, RemoveItem, AutoOpenMenu and UpdateToolboxAppBtn are listed in that order,
            // yet they hold 5, 4, 3 and 6.
            ToolBox_kEventUpdateVisibilityChanged,
            ToolBox_kEventDataSourceUpdated,
            ToolBox_kEventWebAppItemsUpdate,
            ToolBox_kEventWebAppAddItem,
            ToolBox_kEventWebAppRemoveItem,
            ToolBox_kEventAutoOpenMenu,
            ToolBox_kEventUpdateToolboxAppBtn,
            ToolBox_kEventAutoOpenToolboxApp,
            ToolBox_kEventWebAppCollectComplete,
            ToolBox_kEventWebAppCollectSuccessTips,
            ToolBox_kEventWebAppLoadItem,
            ToolBox_kEventWebAppUnLoadItem,
            ToolBox_kEventWebAppInstallStateChanged,
            ToolBox_kEventWebAppCacheInfoUpdated,
            ToolBox_kEventWebAppCacheInfoQueryFailed,
            ToolBox_kEventNeedShowTipAfterAutoOpenApp,
            ToolBox_kEventShowTipAfterAutoOpenApp,
            ToolBox_kEventUpdateThirdPartAppVisible,
            ToolBox_kEventExtensionIdDidChanged,
            ToolBox_kEventExtensionRedDotInfoChanged,
            ToolBox_kEventWebAppRemoveComplete,
            ToolBox_kEventHadOpenWebAppShowFloatContainer,
            ToolBox_kEventOpenWebAppMarket,
            ToolBox_kEventHoldAppBeforeLeaveComplete,
            ToolBox_kEventShowAppListMenu,
            ToolBox_kEventSaveHoldAppInfoBeforeLeaveComplete
        }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolBoxToolBoxEvent { }

    /**
     * Event codes run from 0 to 25 with no gap, so 0, an int's default, is UpdateVisibilityChanged
     * rather than an empty value.
     */
    public static final int ToolBox_kEventUpdateVisibilityChanged = 0;

    public static final int ToolBox_kEventDataSourceUpdated = 1;

    public static final int ToolBox_kEventWebAppItemsUpdate = 2;

    public static final int ToolBox_kEventWebAppRemoveItem = 4;

    public static final int ToolBox_kEventWebAppAddItem = 5;

    public static final int ToolBox_kEventUpdateToolboxAppBtn = 6;

    /**
     * Declared after the codes 4 to 6 but holds 3, filling the gap they leave.
     */
    public static final int ToolBox_kEventAutoOpenMenu = 3;

    public static final int ToolBox_kEventAutoOpenToolboxApp = 7;

    public static final int ToolBox_kEventWebAppCollectComplete = 8;

    public static final int ToolBox_kEventWebAppCollectSuccessTips = 9;

    public static final int ToolBox_kEventWebAppLoadItem = 10;

    public static final int ToolBox_kEventWebAppUnLoadItem = 11;

    public static final int ToolBox_kEventWebAppInstallStateChanged = 12;

    public static final int ToolBox_kEventWebAppCacheInfoUpdated = 13;

    public static final int ToolBox_kEventWebAppCacheInfoQueryFailed = 14;

    /**
     * The tip events are 15 and 16, while the call functions of the same names are 16 and 17, one
     * higher each.
     */
    public static final int ToolBox_kEventNeedShowTipAfterAutoOpenApp = 15;

    public static final int ToolBox_kEventShowTipAfterAutoOpenApp = 16;

    public static final int ToolBox_kEventUpdateThirdPartAppVisible = 17;

    public static final int ToolBox_kEventExtensionIdDidChanged = 18;

    public static final int ToolBox_kEventExtensionRedDotInfoChanged = 19;

    public static final int ToolBox_kEventWebAppRemoveComplete = 20;

    public static final int ToolBox_kEventHadOpenWebAppShowFloatContainer = 21;

    /**
     * OpenWebAppMarket, HoldAppBeforeLeaveComplete, ShowAppListMenu and
     * SaveHoldAppInfoBeforeLeaveComplete are 22 to 25 here; their call-function counterparts by
     * name are 28, 29, 39 and 41, so no fixed offset converts between the sets.
     */
    public static final int ToolBox_kEventOpenWebAppMarket = 22;

    public static final int ToolBox_kEventHoldAppBeforeLeaveComplete = 23;

    public static final int ToolBox_kEventShowAppListMenu = 24;

    public static final int ToolBox_kEventSaveHoldAppInfoBeforeLeaveComplete = 25;

    /**
     * Same lint-only check as the event set, for call-function codes; several of these names lack
     * the kCallFunc part, which does not change the set they belong to.
     */
    @IntDef(
        {
            ToolBox_kUpdateDataSource,
            ToolBox_kGetMenuVisible,
            ToolBox_kGetExtensionItem,
            ToolBox_kGetExtensionItems,
            ToolBox_kGetFetchWebAppItems,
            ToolBox_kGetWebAppItems,
            ToolBox_kGetWebAppInfo,
            ToolBox_kMakeRouterToolboxAppParams,
            ToolBox_kGetCurrentOpenToolboxExtensionInfo,
            ToolBox_kSetCurrentOpenToolboxExtensionId,
            ToolBox_kCallFuncUpdateSwitchToolboxAppBtnVisibility,
            ToolBox_kUpdateWebAppCollectState,
            ToolBox_kCallFuncReportWebAppOpen,
            ToolBox_kCallFuncGetWebAppCollectAbility,
            ToolBox_kCallFuncUpdateLocalWebAppCollectState,
            ToolBox_kCallFuncNeedShowTipAfterAutoOpenApp,
            ToolBox_kCallFuncShowTipAfterAutoOpenApp,
            ToolBox_kCallFuncGetThirdPartAppVisible,
            ToolBox_kCallFuncSetThirdPartAppVisible,
            ToolBox_kCallFuncGetThirdPartAppLayoutType,
            ToolBox_kCallFuncHadCloseThirdWebApp,
            ToolBox_kCallFuncUpdateExtensionRedDotInfo,
            ToolBox_kGetAppTipsVisible,
            ToolBox_kGetCurrentOpenToolboxExtensionId,
            ToolBox_kSetClickCollectWebAppFrom,
            ToolBox_kCallFuncRemoveWebAppAbility,
            ToolBox_kCallFuncGetMoreAppTitle,
            ToolBox_kCallFuncOpenWebAppMarket,
            ToolBox_kCallFuncHoldAppBeforeMeetingLeaveComplete,
            ToolBox_kCallFuncGetHoldOnQuateZoEnableState,
            ToolBox_kCallFuncSetHoldOnQuateZoEnableState,
            ToolBox_kCallFuncGetQuateZoAppExtensionInfo,
            ToolBox_kCallFuncSetQuateZoAppExtensionInfo,
            ToolBox_kCallFuncSetResumedApp,
            ToolBox_kCallFuncRemoveApp,
            ToolBox_kCallFuncGetAppStackList,
            ToolBox_kCallFuncResetQuateZoAppExtensionInfo,
            ToolBox_kCallFuncCheckQuateZoAppExtensionInfoExist,
            ToolBox_kCallFuncShowAppListMenu,
            ToolBox_kCallFuncQueryThirdPartyTools,
            ToolBox_kCallFuncSaveHoldAppInfoBeforeMeetingLeaveComplete
        }
    )
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolBoxToolBoxCallFunc { }

    /**
     * Call-function codes cover 0 to 41 except 11, which no constant uses, so a literal 11 is
     * outside the set and lint rejects it where this annotation applies.
     */
    public static final int ToolBox_kUpdateDataSource = 0;

    public static final int ToolBox_kGetMenuVisible = 1;

    public static final int ToolBox_kGetExtensionItem = 2;

    public static final int ToolBox_kGetExtensionItems = 3;

    public static final int ToolBox_kGetFetchWebAppItems = 4;

    public static final int ToolBox_kGetWebAppItems = 5;

    public static final int ToolBox_kGetWebAppInfo = 6;

    /**
     * The annotation lists MakeRouterToolboxAppParams, GetCurrentOpenToolboxExtensionInfo and
     * SetCurrentOpenToolboxExtensionId before this constant, yet they hold 10, 9 and 8 against its
     * 7.
     */
    public static final int ToolBox_kCallFuncUpdateSwitchToolboxAppBtnVisibility = 7;

    /**
     * Get is 9 and Set is 8 for the current open extension, declared Get first.
     */
    public static final int ToolBox_kGetCurrentOpenToolboxExtensionInfo = 9;

    public static final int ToolBox_kSetCurrentOpenToolboxExtensionId = 8;

    public static final int ToolBox_kMakeRouterToolboxAppParams = 10;

    /**
     * 12 follows 10 directly because 11 is unused.
     */
    public static final int ToolBox_kUpdateWebAppCollectState = 12;

    public static final int ToolBox_kCallFuncReportWebAppOpen = 13;

    public static final int ToolBox_kCallFuncGetWebAppCollectAbility = 14;

    public static final int ToolBox_kCallFuncUpdateLocalWebAppCollectState = 15;

    public static final int ToolBox_kCallFuncNeedShowTipAfterAutoOpenApp = 16;

    public static final int ToolBox_kCallFuncShowTipAfterAutoOpenApp = 17;

    /**
     * Get is 20 and Set is 19, and SetClickCollectWebAppFrom, declared further down, takes 18, so
     * 18 to 22 appear out of order in the source.
     */
    public static final int ToolBox_kCallFuncGetThirdPartAppVisible = 20;

    public static final int ToolBox_kCallFuncSetThirdPartAppVisible = 19;

    public static final int ToolBox_kCallFuncGetThirdPartAppLayoutType = 21;

    public static final int ToolBox_kCallFuncHadCloseThirdWebApp = 22;

    public static final int ToolBox_kSetClickCollectWebAppFrom = 18;

    /**
     * 23 here, while the event ExtensionRedDotInfoChanged is 19.
     */
    public static final int ToolBox_kCallFuncUpdateExtensionRedDotInfo = 23;

    public static final int ToolBox_kGetAppTipsVisible = 24;

    /**
     * 25 is a separate code from GetCurrentOpenToolboxExtensionInfo at 9.
     */
    public static final int ToolBox_kGetCurrentOpenToolboxExtensionId = 25;

    public static final int ToolBox_kCallFuncRemoveWebAppAbility = 26;

    public static final int ToolBox_kCallFuncGetMoreAppTitle = 27;

    public static final int ToolBox_kCallFuncOpenWebAppMarket = 28;

    public static final int ToolBox_kCallFuncHoldAppBeforeMeetingLeaveComplete = 29;

    /**
     * Set is 30 and Get is 31, the reverse of the annotation list order; the
     * QuateZoAppExtensionInfo pair that follows does the same with 32 and 33.
     */
    public static final int ToolBox_kCallFuncSetHoldOnQuateZoEnableState = 30;

    public static final int ToolBox_kCallFuncGetHoldOnQuateZoEnableState = 31;

    public static final int ToolBox_kCallFuncSetQuateZoAppExtensionInfo = 32;

    public static final int ToolBox_kCallFuncGetQuateZoAppExtensionInfo = 33;

    /**
     * The ids from 34 to 38 are declared out of order: SetResumedApp 34, RemoveApp 35,
     * GetAppStackList 36, ResetQuateZo... 37, CheckQuateZo...Exist 38.
     */
    public static final int ToolBox_kCallFuncResetQuateZoAppExtensionInfo = 37;

    public static final int ToolBox_kCallFuncRemoveApp = 35;

    public static final int ToolBox_kCallFuncCheckQuateZoAppExtensionInfoExist = 38;

    /**
     * 39, and the two constants after it continue the sequence to 41 in declaration order.
     */
    public static final int ToolBox_kCallFuncShowAppListMenu = 39;

    public static final int ToolBox_kCallFuncSetResumedApp = 34;

    public static final int ToolBox_kCallFuncGetAppStackList = 36;

    public static final int ToolBox_kCallFuncQueryThirdPartyTools = 40;

    /**
     * 41 is the highest call-function code; a new one needs the next free number and an entry in
     * the annotation list, or lint reports its uses.
     */
    public static final int ToolBox_kCallFuncSaveHoldAppInfoBeforeMeetingLeaveComplete = 41;

    /**
     * Layout types start at 0, so an int field left at its default reads as the default layout.
     */
    @IntDef({ ToolBox_kThirdPartyAppLayoutTypeDefault, ToolBox_kThirdPartyAppLayoutTypeAudio })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolBoxThirdPartyAppLayoutType { }

    public static final int ToolBox_kThirdPartyAppLayoutTypeDefault = 0;

    public static final int ToolBox_kThirdPartyAppLayoutTypeAudio = 1;

    /**
     * 0 marks an unknown window type, so a default int falls on Unknown rather than on either real
     * window kind; inner and separate windows are 1 and 2.
     */
    @IntDef({ ToolBox_kWebAppWindowTypeUnknown, ToolBox_kWebAppWindowTypeInnerWindow, ToolBox_kWebAppWindowTypeSeparateWindow })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToolBoxWebAppWindowType { }

    public static final int ToolBox_kWebAppWindowTypeUnknown = 0;

    public static final int ToolBox_kWebAppWindowTypeInnerWindow = 1;

    public static final int ToolBox_kWebAppWindowTypeSeparateWindow = 2;
}
