/*
 * Defines integer codes for a panelist-list view model: the steps of a floating user view change
 * and the kinds of list items. Both groups begin at 0 and are separate, so a value is meaningful
 * only with its group.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.webinar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPanelistListViewModelFloatingUserViewChangeEvent {
    }

    /**
     * The codes run from Start at 0 to End at 7, with six other entries numbered 1 to 6 between
     * them.
     */
    public static final int PanelistListViewModel_kFloatingUserViewChangeEventStart = 0;
    public static final int PanelistListViewModel_kFloatingUserViewChangeEventExposure = 1;
    public static final int PanelistListViewModel_kFloatingUserViewChangeEventHover = 2;
    public static final int PanelistListViewModel_kFloatingUserViewChangeEventClick = 3;
    public static final int PanelistListViewModel_kFloatingUserViewChangeEventMute = 4;
    public static final int PanelistListViewModel_kFloatingUserViewChangeEventCancelMute = 5;
    public static final int PanelistListViewModel_kFloatingUserViewChangeEventRename = 6;
    public static final int PanelistListViewModel_kFloatingUserViewChangeEventEnd = 7;
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPanelistListViewModelItemType {
    }

    /**
     * Item types run 0 to 4 without gaps, so a new type would take 5.
     */
    public static final int PanelistListViewModel_kSelfAttendeeItemType = 0;
    public static final int PanelistListViewModel_kPaneItemType = 1;
    public static final int PanelistListViewModel_kHeaderTextItemType = 2;
    public static final int PanelistListViewModel_kFooterTextItemType = 3;
    public static final int PanelistListViewModel_kVirtualMainItemType = 4;

}
