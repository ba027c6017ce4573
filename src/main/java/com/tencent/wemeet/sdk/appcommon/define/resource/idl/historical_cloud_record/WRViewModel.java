/*
 * Holds compile-time constants for a historical cloud record view model: int identifiers prefixed
 * Prop_ or Action_, and String field keys. Each String constant comes after a map-typed (kMap) or
 * array-typed (kArray) identifier, and its name repeats that identifier's segment, so each group
 * describes a map or list entry with named fields. The values are static final constants, so Java
 * inlines them into any class that reads them, and changing one requires recompiling those
 * classes.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.historical_cloud_record;

public class WRViewModel {
    /**
     * Six field keys follow with the UpdateList segment: one string, one boolean and four
     * integers.
     */
    public static final int Action_HistoricalCloudRecord_kMapUpdateList = 515546;

    /**
     * Each field key's value is its constant name with the Action_ or Prop_ prefix removed and the
     * next underscore dropped; for example,
     * Action_HistoricalCloudRecord_UpdateListFields_kStringMeetingId becomes
     * HistoricalCloudRecordUpdateListFields_kStringMeetingId.
     */
    public static final String Action_HistoricalCloudRecord_UpdateListFields_kStringMeetingId = "HistoricalCloudRecordUpdateListFields_kStringMeetingId";

    public static final String Action_HistoricalCloudRecord_UpdateListFields_kBooleanCanMenuShow = "HistoricalCloudRecordUpdateListFields_kBooleanCanMenuShow";

    /**
     * Position and size use four separate integer keys, X and Y then width and height.
     */
    public static final String Action_HistoricalCloudRecord_UpdateListFields_kIntegerButtonPosX = "HistoricalCloudRecordUpdateListFields_kIntegerButtonPosX";

    public static final String Action_HistoricalCloudRecord_UpdateListFields_kIntegerButtonPosY = "HistoricalCloudRecordUpdateListFields_kIntegerButtonPosY";

    public static final String Action_HistoricalCloudRecord_UpdateListFields_kIntegerButtonWidth = "HistoricalCloudRecordUpdateListFields_kIntegerButtonWidth";

    public static final String Action_HistoricalCloudRecord_UpdateListFields_kIntegerButtonHeight = "HistoricalCloudRecordUpdateListFields_kIntegerButtonHeight";

    /**
     * Refresh and load-more share one shape: a map with one boolean field, an Action_ start
     * identifier and a Prop_ stop identifier.
     */
    public static final int Prop_HistoricalCloudRecord_kMapRefreshListData = 733426;

    public static final String Prop_HistoricalCloudRecord_RefreshListDataFields_kBooleanEnable = "HistoricalCloudRecordRefreshListDataFields_kBooleanEnable";

    public static final int Action_HistoricalCloudRecord_kStartRefresh = 984707;

    public static final int Prop_HistoricalCloudRecord_kStopRefresh = 912452;

    public static final int Prop_HistoricalCloudRecord_kMapMoreListData = 148481;

    public static final String Prop_HistoricalCloudRecord_MoreListDataFields_kBooleanHasMore = "HistoricalCloudRecordMoreListDataFields_kBooleanHasMore";

    public static final int Action_HistoricalCloudRecord_kStartLoadMore = 684918;

    public static final int Prop_HistoricalCloudRecord_kStopLoadMore = 306277;

    public static final int Prop_HistoricalCloudRecord_kStringTitle = 170261;

    /**
     * Twelve field keys follow for this array's entries, each with CloudRecord right after its
     * kString, kBoolean or kInteger tag.
     */
    public static final int Prop_HistoricalCloudRecord_kArrayRecordList = 413506;

    public static final String Prop_HistoricalCloudRecord_RecordListFields_kStringCloudRecordTitle = "HistoricalCloudRecordRecordListFields_kStringCloudRecordTitle";

    public static final String Prop_HistoricalCloudRecord_RecordListFields_kStringCloudRecordTime = "HistoricalCloudRecordRecordListFields_kStringCloudRecordTime";

    public static final String Prop_HistoricalCloudRecord_RecordListFields_kStringCloudRecordContent = "HistoricalCloudRecordRecordListFields_kStringCloudRecordContent";

    public static final String Prop_HistoricalCloudRecord_RecordListFields_kStringCloudRecordTipsText = "HistoricalCloudRecordRecordListFields_kStringCloudRecordTipsText";

    public static final String Prop_HistoricalCloudRecord_RecordListFields_kBooleanCloudRecordIsTranscoding = "HistoricalCloudRecordRecordListFields_kBooleanCloudRecordIsTranscoding";

    public static final String Prop_HistoricalCloudRecord_RecordListFields_kStringCloudRecordPlayText = "HistoricalCloudRecordRecordListFields_kStringCloudRecordPlayText";

    public static final String Prop_HistoricalCloudRecord_RecordListFields_kStringCloudRecordSharePath = "HistoricalCloudRecordRecordListFields_kStringCloudRecordSharePath";

    public static final String Prop_HistoricalCloudRecord_RecordListFields_kStringCloudRecordShareId = "HistoricalCloudRecordRecordListFields_kStringCloudRecordShareId";

    public static final String Prop_HistoricalCloudRecord_RecordListFields_kBooleanCloudRecordTipsEnableClick = "HistoricalCloudRecordRecordListFields_kBooleanCloudRecordTipsEnableClick";

    public static final String Prop_HistoricalCloudRecord_RecordListFields_kIntegerCloudRecordUiState = "HistoricalCloudRecordRecordListFields_kIntegerCloudRecordUiState";

    public static final String Prop_HistoricalCloudRecord_RecordListFields_kBooleanCloudRecordIsMoreTips = "HistoricalCloudRecordRecordListFields_kBooleanCloudRecordIsMoreTips";

    public static final String Prop_HistoricalCloudRecord_RecordListFields_kBooleanCloudRecordShowUiState = "HistoricalCloudRecordRecordListFields_kBooleanCloudRecordShowUiState";

    /**
     * These two action identifiers carry their type tag in their own name and have no field keys.
     */
    public static final int Action_HistoricalCloudRecord_kBooleanCloudRecordListShowed = 965082;

    public static final int Action_HistoricalCloudRecord_kStringOpenCloudRecord = 212221;
}
