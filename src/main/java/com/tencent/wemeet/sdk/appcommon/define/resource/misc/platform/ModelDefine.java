/*
 * Assigns integer codes to the calls and events exchanged for the home tab, the assistant and the
 * account-switch menu, and groups each set under a source-retained IntDef so lint can check ints
 * annotated with it. Calls and events are separate numbering spaces that each start at 0. The same
 * action often has different numbers on the two sides, so a raw int means nothing until its group
 * is known. The class holds only compile-time constants and annotation types, with no state and no
 * required call order.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.misc.platform;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {
    /**
     * Home-tab call codes are 25 values between 0 and 28, with 2, 4, 5 and 6 unassigned. Retention
     * is SOURCE, so the annotation is gone after compilation. Passing 4 to an annotated parameter
     * is reported by lint, but nothing in these definitions rejects it at runtime.
     */
    @IntDef({
            HomeTab_kCallFuncShowHomeTab,
            HomeTab_kCallFuncTabSelect,
            HomeTab_kCallFuncRefreshMainUI,
            HomeTab_kCallFuncShowLoading,
            HomeTab_kCallFuncShowToast,
            HomeTab_kCallFuncSetHomePageBannerVisible,
            HomeTab_kCallFuncGetHomePageBannerVisible,
            HomeTab_kCallFuncGetMainPanelTimeHeaderAnimationConfig,
            HomeTab_kCallFuncNotifySolarDateUpdated,
            HomeTab_kCallFuncSetHomeWndActivateState,
            HomeTab_kCallFuncGetHomeWndActivateState,
            HomeTab_kCallFuncGetHomeGuideVisible,
            HomeTab_kCallFuncSetHomeGuideVisible,
            HomeTab_kCallFuncSetDebugAssistVisible,
            HomeTab_kCallFuncSetPageTabCanFold,
            HomeTab_kCallFuncSetSelectTab,
            HomeTab_kCallFuncGetCurrentTab,
            HomeTab_kCallFuncHotSwitchSuccess,
            HomeTab_kCallFuncNotifyHomeWndPosChanged,
            HomeTab_kCallFuncShowHomeNaviBar,
            HomeTab_kCallFuncBringHomeToTop,
            HomeTab_kCallFuncSetHomeWndVisible,
            HomeTab_kCallFuncGetHomeWndVisible,
            HomeTab_kCallFuncNotifyHomeWndFullScreenStateChanged,
            HomeTab_kCallFuncLeaveFullscreen,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHomeTabHomeTabCallFunc {}

    /**
     * Home-tab event codes run from 0 to 19 with no gaps, but no fixed offset maps them to the
     * call codes. TabSelect is 1 on both sides, ShowLoading is call 7 but event 5, and
     * LeaveFullscreen is call 28 while HomeWndLeaveFullscreen is event 19. Match a call to its
     * event by name, not by number.
     */
    @IntDef({
            // UpdateExtension (4) is listed before HomeTabChanged (3); an IntDef checks membership
            // only, so the order of this list has no effect.
            HomeTab_kEventShowHomeTab,
            HomeTab_kEventTabSelect,
            HomeTab_kEventRefreshMainUI,
            HomeTab_kEventUpdateExtension,
            HomeTab_kEventHomeTabChanged,
            HomeTab_kEventShowLoading,
            HomeTab_kEventShowToast,
            HomeTab_kEventHomeBannerVisibleChanged,
            HomeTab_kEventNotifySolarDateUpdated,
            HomeTab_kEventHomeWndActivateUpdated,
            HomeTab_kEventHomeGuideVisibleChanged,
            HomeTab_kEventPageTabCanFoldChanged,
            HomeTab_kEventSelectTab,
            HomeTab_kEventGetCurrentTab,
            HomeTab_kEventHotSwitchSuccess,
            HomeTab_kEventHomeWndPosChanged,
            HomeTab_kEventShowHomeNaviBar,
            HomeTab_kEventBringHomeToTop,
            HomeTab_kEventHomeWndFullScreenStateChanged,
            HomeTab_kEventHomeWndLeaveFullscreen,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHomeTabHomeTabEvent {}

    /**
     * Insert and remove are tab action kinds 0 and 1, the same numbers as ShowHomeTab and
     * TabSelect in both code groups above. The annotated parameter, not the value, decides which
     * meaning a 0 or 1 carries.
     */
    @IntDef({
            HomeTab_kTypeInsertTab,
            HomeTab_kTypeRemoveTab,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetHomeTabAction {}



    /**
     * Assistant event codes are 0 to 2; they reuse the numbers of the first three assistant call
     * codes but form a separate space.
     */
    @IntDef({
            Assistant_kEventServiceNotify,
            Assistant_kEventResponseNotify,
            Assistant_kEventOutlookAddinCommand,

    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAssistantEvent {}

    /**
     * Assistant call codes are 0, 1, 2 and 5, with 3 and 4 unassigned, so lint reports a 3 or 4 on
     * an annotated int. The add-in command is call 5 but event 2, so one cannot be converted to
     * the other by reusing the number.
     */
    @IntDef({
            Assistant_kCallFuncStartAssistant,
            Assistant_kCallFuncStopAssistant,
            Assistant_kCallFuncIsServiceStart,
            Assistant_kCallFuncSendOutlookAddinCommand,

    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetAssistantCallFunc {}

    /**
     * Account-switch event codes run from 0 to 6, one fewer than the call codes below.
     */
    @IntDef({
            MiscMessage_kEventSwitchAccountActivate,
            MiscMessage_kEventUpdateSwitchAccountAnchor,
            MiscMessage_kEventUpdateShowAccountSwitchList,
            MiscMessage_kEventUpdateAccountSwitchDataShow,
            MiscMessage_kEventMenuItemClick,
            MiscMessage_kEventMenuFocusOut,
            MiscMessage_kEventExcludeIdentityList,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMiscMessageEvent {}

    /**
     * Account-switch call codes run without gaps from 0 to 7. Call 2, GetSwitchAccountAnchor, has
     * no event of the same name, so from there on call equals event plus one. For example,
     * MenuItemClick is call 5 and event 4, and MenuExcludeIdentityList is call 7 while
     * ExcludeIdentityList is event 6.
     */
    @IntDef({
            MiscMessage_kCallFuncInitSwitchAccount,
            MiscMessage_kCallFuncUpdateSwitchAccountAnchor,
            MiscMessage_kCallFuncGetSwitchAccountAnchor,
            MiscMessage_kCallFuncUpdateShowAccountSwitchList,
            MiscMessage_kCallFuncUpdateAccountSwitchDataShow,
            MiscMessage_kCallFuncMenuItemClick,
            MiscMessage_kCallFuncMenuFocusOut,
            MiscMessage_kCallFuncMenuExcludeIdentityList,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetMiscMessageCallFunc {}


    // HomeTab
    // kMessage_IHomeTab_kCallFunc_ShowHomeTab
    public static final int HomeTab_kCallFuncShowHomeTab = 0;

    // kMessage_IHomeTab_kCallFunc_TabSelect
    public static final int HomeTab_kCallFuncTabSelect = 1;

    // kMessage_IHomeTab_kCallFunc_RefreshMainUI
    public static final int HomeTab_kCallFuncRefreshMainUI = 3;

    // kMessage_IHomeTab_kCallFunc_ShowLoading
    public static final int HomeTab_kCallFuncShowLoading = 7;

    // kMessage_IHomeTab_kCallFunc_ShowToast
    public static final int HomeTab_kCallFuncShowToast = 8;

    // kMessage_IHomeTab_kCallFunc_SetHomePageBannerVisible
    public static final int HomeTab_kCallFuncSetHomePageBannerVisible = 9;

    // kMessage_IHomeTab_kCallFunc_GetHomePageBannerVisible
    public static final int HomeTab_kCallFuncGetHomePageBannerVisible = 10;

    // kMessage_IHomeTab_kCallFunc_GetMainPanelTimeHeaderAnimationConfig
    public static final int HomeTab_kCallFuncGetMainPanelTimeHeaderAnimationConfig = 11;

    // kMessage_IHomeTab_kCallFunc_NotifySolarDateUpdated
    public static final int HomeTab_kCallFuncNotifySolarDateUpdated = 12;

    // kMessage_IHomeTab_kCallFunc_SetHomeWndActivateState
    public static final int HomeTab_kCallFuncSetHomeWndActivateState = 13;

    // kMessage_IHomeTab_kCallFunc_GetHomeWndActivateState
    public static final int HomeTab_kCallFuncGetHomeWndActivateState = 14;

    // kMessage_IHomeTab_kCallFunc_GetHomeGuideVisible
    public static final int HomeTab_kCallFuncGetHomeGuideVisible = 16;

    // kMessage_IHomeTab_kCallFunc_SetHomeGuideVisible
    public static final int HomeTab_kCallFuncSetHomeGuideVisible = 15;

    // kMessage_IHomeTab_kCallFunc_SetDebugAssistVisible
    public static final int HomeTab_kCallFuncSetDebugAssistVisible = 17;

    // kMessage_IHomeTab_kCallFunc_SetPageTabCanFold
    public static final int HomeTab_kCallFuncSetPageTabCanFold = 18;

    // kMessage_IHomeTab_kCallFunc_SetSelectTab
    public static final int HomeTab_kCallFuncSetSelectTab = 19;

    // kMessage_IHomeTab_kCallFunc_GetCurrentTab
    public static final int HomeTab_kCallFuncGetCurrentTab = 20;

    // kMessage_IHomeTab_kCallFunc_HotSwitchSuccess
    public static final int HomeTab_kCallFuncHotSwitchSuccess = 21;

    // kMessage_IHomeTab_kCallFunc_NotifyHomeWndPosChanged
    public static final int HomeTab_kCallFuncNotifyHomeWndPosChanged = 22;

    // kMessage_IHomeTab_kCallFunc_ShowHomeNaviBar
    public static final int HomeTab_kCallFuncShowHomeNaviBar = 23;

    // kMessage_IHomeTab_kCallFunc_BringHomeToTop
    public static final int HomeTab_kCallFuncBringHomeToTop = 24;

    // kMessage_IHomeTab_kCallFunc_SetHomeWndVisible
    public static final int HomeTab_kCallFuncSetHomeWndVisible = 25;

    // kMessage_IHomeTab_kCallFunc_GetHomeWndVisible
    public static final int HomeTab_kCallFuncGetHomeWndVisible = 26;

    // kMessage_IHomeTab_kCallFunc_NotifyHomeWndFullScreenStateChanged
    public static final int HomeTab_kCallFuncNotifyHomeWndFullScreenStateChanged = 27;

    // kMessage_IHomeTab_kCallFunc_LeaveFullscreen
    public static final int HomeTab_kCallFuncLeaveFullscreen = 28;

    // Event
    public static final int HomeTab_kEventShowHomeTab = 0;

    public static final int HomeTab_kEventTabSelect = 1;

    public static final int HomeTab_kEventRefreshMainUI = 2;

    /**
     * HomeTabChanged (3) and UpdateExtension (4) exist only as events; no call code carries either
     * name.
     */
    public static final int HomeTab_kEventHomeTabChanged = 3;

    public static final int HomeTab_kEventUpdateExtension = 4;

    /**
     * ShowLoading and ShowToast are events 5 and 6 but calls 7 and 8.
     */
    public static final int HomeTab_kEventShowLoading = 5;

    public static final int HomeTab_kEventShowToast = 6;

    /**
     * Banner visibility has one event here but two call codes, SetHomePageBannerVisible (9) and
     * GetHomePageBannerVisible (10).
     */
    public static final int HomeTab_kEventHomeBannerVisibleChanged = 7;

    public static final int HomeTab_kEventNotifySolarDateUpdated = 8;

    public static final int HomeTab_kEventHomeWndActivateUpdated = 9;

    /**
     * Guide visibility likewise has one event against two call codes, SetHomeGuideVisible (15) and
     * GetHomeGuideVisible (16).
     */
    public static final int HomeTab_kEventHomeGuideVisibleChanged = 10;

    public static final int HomeTab_kEventPageTabCanFoldChanged = 11;

    public static final int HomeTab_kEventSelectTab = 12;

    /**
     * GetCurrentTab is event 13 but call 20, though the names match.
     */
    public static final int HomeTab_kEventGetCurrentTab = 13;

    public static final int HomeTab_kEventHotSwitchSuccess = 14;

    public static final int HomeTab_kEventHomeWndPosChanged = 15;

    public static final int HomeTab_kEventShowHomeNaviBar = 16;

    /**
     * BringHomeToTop is event 17 and call 24.
     */
    public static final int HomeTab_kEventBringHomeToTop = 17;

    public static final int HomeTab_kEventHomeWndFullScreenStateChanged = 18;

    /**
     * This is the last home-tab event; the call code with the matching action is
     * HomeTab_kCallFuncLeaveFullscreen (28).
     */
    public static final int HomeTab_kEventHomeWndLeaveFullscreen = 19;

    // Type
    public static final int HomeTab_kTypeInsertTab = 0;

    /**
     * RemoveTab is 1, the same value as both TabSelect codes.
     */
    public static final int HomeTab_kTypeRemoveTab = 1;


// Assistant
    // kMessage_IAssistant_kCallFunc_StartAssistant
    public static final int Assistant_kCallFuncStartAssistant = 0;

    // kMessage_IAssistant_kCallFunc_StopAssistant
    public static final int Assistant_kCallFuncStopAssistant = 1;

    // kMessage_IAssistant_kCallFunc_IsServiceStart
    public static final int Assistant_kCallFuncIsServiceStart = 2;

    // kMessage_IAssistant_kCallFunc_SendOutlookAddinCommand
    public static final int Assistant_kCallFuncSendOutlookAddinCommand = 5;


    // Event
    public static final int Assistant_kEventServiceNotify = 0;

    public static final int Assistant_kEventResponseNotify = 1;

    public static final int Assistant_kEventOutlookAddinCommand = 2;


// MiscMessage
    /*
     * type: void
     * bubble: false
     * params: void
     */
    // kMessage_ISwitchAccount_kCallFunc_InitSwitchAccount
    public static final int MiscMessage_kCallFuncInitSwitchAccount = 0;

    /*
     * type: void
     */
    // kMessage_ISwitchAccount_kCallFunc_UpdateSwitchAccountAnchor
    public static final int MiscMessage_kCallFuncUpdateSwitchAccountAnchor = 1;

    /*
     * type: void
     */
    // kMessage_ISwitchAccount_kCallFunc_GetSwitchAccountAnchor
    public static final int MiscMessage_kCallFuncGetSwitchAccountAnchor = 2;

    /*
     * type: void
     */
    // kMessage_ISwitchAccount_kCallFunc_UpdateShowAccountSwitchList
    public static final int MiscMessage_kCallFuncUpdateShowAccountSwitchList = 3;

    /*
     * type: void
     */
    // kMessage_ISwitchAccount_kCallFunc_UpdateAccountSwitchDataShow
    public static final int MiscMessage_kCallFuncUpdateAccountSwitchDataShow = 4;

    /*
     * type: void
     */
    // kMessage_ISwitchAccount_kCallFunc_MenuItemClick
    public static final int MiscMessage_kCallFuncMenuItemClick = 5;

    /*
     * type: void
     */
    // kMessage_ISwitchAccount_kCallFunc_MenuFocusOut
    public static final int MiscMessage_kCallFuncMenuFocusOut = 6;

    /*
     * type: void
     */
    // kMessage_ISwitchAccount_kCallFunc_MenuExcludeIdentityList
    public static final int MiscMessage_kCallFuncMenuExcludeIdentityList = 7;


    // Event
    public static final int MiscMessage_kEventSwitchAccountActivate = 0;

    /**
     * Event 1 has the same number as the UpdateSwitchAccountAnchor call; from the next entry on,
     * each event is one below the call of the same name.
     */
    public static final int MiscMessage_kEventUpdateSwitchAccountAnchor = 1;

    public static final int MiscMessage_kEventUpdateShowAccountSwitchList = 2;

    public static final int MiscMessage_kEventUpdateAccountSwitchDataShow = 3;

    public static final int MiscMessage_kEventMenuItemClick = 4;

    public static final int MiscMessage_kEventMenuFocusOut = 5;

    /**
     * This is the highest account-switch event, while the call with the matching name,
     * MenuExcludeIdentityList, is 7.
     */
    public static final int MiscMessage_kEventExcludeIdentityList = 6;

}
