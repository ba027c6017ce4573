/*
 * Gives the id of the all-meetings list container, the ids of its two tab extensions, and the sort
 * priorities of those tabs.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AllMeetingsListContainer {

    @Retention(RetentionPolicy.SOURCE)
    public @interface AllMeetingsListContributesAllMeetingsListTabSortPriority {
    }


    /**
     * Tab sort priorities: the IxlaZa list tab takes 0 and the pending meetings tab takes 1.
     */
    public static final int AllMeetingsListContributes_kIxlaZaListTab = 0;
    public static final int AllMeetingsListContributes_kPendingMeetingsListTab = 1;

    public static final String kAllMeetingsListContributesId = "contributes:all_meetings_list_container";
    public static final String kIxlaZaListTabExtensionId = "extension:historical_meetings_list_tab";
    public static final String kPendingMeetingsListTabExtensionId = "extension:pending_meetings_list_tab";
}
