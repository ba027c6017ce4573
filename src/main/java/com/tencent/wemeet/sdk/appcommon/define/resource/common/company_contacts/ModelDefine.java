/*
 * Integer ids for company contacts: thirty-one call-func values 0 to 30 and twenty-three event
 * values 0 to 22, each group checked only at build time by a source-only @IntDef. The two groups
 * share numbers but not meanings. Many actions appear in both groups with different values, so a
 * value is only meaningful against its own group. Some call-funcs, such as the router-params pair,
 * have no event with a matching name, and some events have no call-func with a matching name.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.company_contacts;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ModelDefine {

    /**
     * native 提供给java调用的API名字
     */
    public static final int CompanyContacts_kCallFuncGetVisibleState = 0;
    /**
     * Call-func ids 0 to 30 are contiguous, so the next new one takes 31.
     */
    public static final int CompanyContacts_kCallFuncSetSelectedList = 1;
    public static final int CompanyContacts_kCallFuncGetSelectedList = 2;
    public static final int CompanyContacts_kCallFuncSetManageViewUrl = 3;
    /**
     * Set-from-allocate-guide is call-func 4, while the event constant with a similar name, which
     * lacks kEvent in its name, is 3.
     */
    public static final int CompanyContacts_kCallFuncSetFromAllocateGuide = 4;
    public static final int CompanyContacts_kCallFuncGetManageViewUrl = 5;
    public static final int CompanyContacts_kCallFuncExit = 6;
    public static final int CompanyContacts_kCallFuncSyncContacts = 7;
    public static final int CompanyContacts_kCallFuncOnDataLoadInfoComplete = 8;
    /**
     * These two ids drop Func from the prefix but still belong to the call-func set; no event
     * constant carries a router-params name.
     */
    public static final int CompanyContacts_kCallSaveRouterParams = 9;
    public static final int CompanyContacts_kCallGetRouterParams = 10;
    /**
     * Route (11), total count (12), init business (13) and data-load query (14) match events 6, 7,
     * 9 and 8 by name, so the last two swap order between the groups.
     */
    public static final int CompanyContacts_kCallFuncRouteToContactsManageView = 11;
    public static final int CompanyContacts_kCallFuncGetContactsTotalCount = 12;
    public static final int CompanyContacts_kCallFuncInitCompanyContactsBussiness = 13;
    public static final int CompanyContacts_kCallFuncQueryIsDataLoadComplete = 14;
    /**
     * From here through 22, each call-func matches by name an event exactly 5 lower; for example,
     * ready-to-receive is call-func 15 and event 10, and router-to-message-center is 22 and 17.
     */
    public static final int CompanyContacts_kCallFuncReadyToReceiveSelectedList = 15;
    public static final int CompanyContacts_kCallFuncAddSelectedList = 16;
    public static final int CompanyContacts_kCallFuncFetchSelectedListFailed = 17;
    public static final int CompanyContacts_kCallFuncUpdateSelectedListWithDiff = 18;
    public static final int CompanyContacts_kCallFuncResetAndWaitForSelectedList = 19;
    public static final int CompanyContacts_kCallFuncCancelSelect = 20;
    public static final int CompanyContacts_kCallFuncApplyOpenContacts = 21;
    public static final int CompanyContacts_kCallFuncRouterToMessageCenter = 22;
    /**
     * The confirm-new-invite set and get (23, 24) have no event with a matching name, and the
     * offset changes after them: more-menu is call-func 25 but event 18.
     */
    public static final int CompanyContacts_kCallFuncSetConfirmNewInviteUsers = 23;
    public static final int CompanyContacts_kCallFuncGetConfirmNewInviteUsers = 24;
    public static final int CompanyContacts_kCallFuncContactInfoMoreMenu = 25;
    public static final int CompanyContacts_kCallFuncResetCompanyContacts = 26;
    /**
     * Get-preload is call-func 27, and its event, named contacts-get-preload, is 19.
     */
    public static final int CompanyContacts_kCallFuncGetPreload = 27;
    public static final int CompanyContacts_kCallFuncCloseContactInvite = 28;
    public static final int CompanyContacts_kCallFuncInitCompanyContact = 29;
    /**
     * The last call-func, 30, matches by name the last event, 22.
     */
    public static final int CompanyContacts_kCallFuncNotifyProfileCallingAlertShow = 30;

    /**
     * List order differs from numeric order (13 before 12), but only membership matters, and all
     * thirty-one call-func constants above are listed.
     */
    @IntDef({
            CompanyContacts_kCallFuncGetVisibleState,
            CompanyContacts_kCallFuncSetSelectedList,
            CompanyContacts_kCallFuncGetSelectedList,
            CompanyContacts_kCallFuncSetManageViewUrl,
            CompanyContacts_kCallFuncSetFromAllocateGuide,
            CompanyContacts_kCallFuncGetManageViewUrl,
            CompanyContacts_kCallFuncExit,
            CompanyContacts_kCallFuncSyncContacts,
            CompanyContacts_kCallFuncOnDataLoadInfoComplete,
            CompanyContacts_kCallSaveRouterParams,
            CompanyContacts_kCallGetRouterParams,
            CompanyContacts_kCallFuncRouteToContactsManageView,
            CompanyContacts_kCallFuncInitCompanyContactsBussiness,
            CompanyContacts_kCallFuncGetContactsTotalCount,
            CompanyContacts_kCallFuncQueryIsDataLoadComplete,
            CompanyContacts_kCallFuncReadyToReceiveSelectedList,
            CompanyContacts_kCallFuncAddSelectedList,
            CompanyContacts_kCallFuncFetchSelectedListFailed,
            CompanyContacts_kCallFuncUpdateSelectedListWithDiff,
            CompanyContacts_kCallFuncResetAndWaitForSelectedList,
            CompanyContacts_kCallFuncCancelSelect,
            CompanyContacts_kCallFuncApplyOpenContacts,
            CompanyContacts_kCallFuncRouterToMessageCenter,
            CompanyContacts_kCallFuncSetConfirmNewInviteUsers,
            CompanyContacts_kCallFuncGetConfirmNewInviteUsers,
            CompanyContacts_kCallFuncContactInfoMoreMenu,
            CompanyContacts_kCallFuncResetCompanyContacts,
            CompanyContacts_kCallFuncGetPreload,
            CompanyContacts_kCallFuncCloseContactInvite,
            CompanyContacts_kCallFuncInitCompanyContact,
            CompanyContacts_kCallFuncNotifyProfileCallingAlertShow,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCompanyContactsCompanyContactsCallFunc {
    }

    /**
     * java 提供给native调用的API名字
     */
    public static final int CompanyContacts_kEventGetVisibleState = 0;
    /**
     * Event ids run from 0 to 22 with no gaps, so the next new event takes 23.
     */
    public static final int CompanyContacts_kEventUpdateSelectedList = 1;
    public static final int CompanyContacts_kEventNeedSyncContacts = 2;
    /**
     * Although kEvent is absent from its name, this constant is listed in the event annotation, so
     * it is event 3, not a call-func.
     */
    public static final int CompanyContacts_kSetFromAllocateGuide = 3;
    /**
     * Data-load-complete is event 4; the call-func matching it by name is
     * on-data-load-info-complete at 8.
     */
    public static final int CompanyContacts_kEventDataLoadComplete = 4;
    public static final int CompanyContacts_kEventExit = 5;
    public static final int CompanyContacts_kEventRouteToContactsManageView = 6;
    public static final int CompanyContacts_kEventGetContactsTotalCount = 7;
    public static final int CompanyContacts_kEventQueryIsDataLoadComplete = 8;
    public static final int CompanyContacts_kEventInitCompanyContactsBussiness = 9;
    public static final int CompanyContacts_kEventReadyToReceiveSelectedList = 10;
    public static final int CompanyContacts_kEventAddSelectedList = 11;
    public static final int CompanyContacts_kEventFetchSelectedListFailed = 12;
    public static final int CompanyContacts_kEventUpdateSelectedListWithDiff = 13;
    public static final int CompanyContacts_kEventResetAndWaitForSelectedList = 14;
    public static final int CompanyContacts_kEventCancelSelect = 15;
    public static final int CompanyContacts_kEventApplyOpenContacts = 16;
    public static final int CompanyContacts_kEventRouterToMessageCenter = 17;
    public static final int CompanyContacts_kEventContactInfoMoreMenu = 18;
    public static final int CompanyContacts_kEventContactsGetPreload = 19;
    /**
     * Home-page-select-contact-tab, 20, has no call-func with a matching name.
     */
    public static final int CompanyContacts_kEventHomePageSelectContactTab = 20;
    public static final int CompanyContacts_kEventCloseContactInvite = 21;
    public static final int CompanyContacts_kEventProfileCallingAlertShow = 22;

    /**
     * java端接受native事件
     */
    @IntDef({
            // Lists all twenty-three event constants; a new event must be added here too, or lint
            // flags it in annotated parameters.
            CompanyContacts_kEventGetVisibleState,
            CompanyContacts_kEventUpdateSelectedList,
            CompanyContacts_kEventNeedSyncContacts,
            CompanyContacts_kSetFromAllocateGuide,
            CompanyContacts_kEventDataLoadComplete,
            CompanyContacts_kEventExit,
            CompanyContacts_kEventRouteToContactsManageView,
            CompanyContacts_kEventGetContactsTotalCount,
            CompanyContacts_kEventQueryIsDataLoadComplete,
            CompanyContacts_kEventInitCompanyContactsBussiness,
            CompanyContacts_kEventReadyToReceiveSelectedList,
            CompanyContacts_kEventAddSelectedList,
            CompanyContacts_kEventFetchSelectedListFailed,
            CompanyContacts_kEventUpdateSelectedListWithDiff,
            CompanyContacts_kEventResetAndWaitForSelectedList,
            CompanyContacts_kEventCancelSelect,
            CompanyContacts_kEventApplyOpenContacts,
            CompanyContacts_kEventRouterToMessageCenter,
            CompanyContacts_kEventContactInfoMoreMenu,
            CompanyContacts_kEventContactsGetPreload,
            CompanyContacts_kEventHomePageSelectContactTab,
            CompanyContacts_kEventCloseContactInvite,
            CompanyContacts_kEventProfileCallingAlertShow,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetCompanyContactsCompanyContactsEvent {
    }
}
