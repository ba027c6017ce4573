/*
 * Defines the fixed identifiers for a stored custom meeting layout list: integer ids for
 * properties and actions, and string keys for the fields inside structured property values. The
 * class holds only public static final constants and has no methods or mutable state, so nothing
 * here sets a call order. Every constant is a compile-time constant, so Java copies its literal
 * value into any class compiled against it. Changing a number or a key string therefore affects
 * only code that is recompiled. Already compiled code keeps the old value and can stop matching
 * the new one.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.meeting_custom_layout_stored_list;

/**
 * Only constants are declared here, so the values are read straight from the class and no instance
 * is needed for any of them.
 */
public class WRViewModel {
    /**
     * Property ids start here. The twenty-two integer ids in this class (props and actions
     * together) are all distinct, so none can be mistaken for another. Their order in the source
     * says nothing about their values, which are not sequential. If you add an id, check that it
     * differs from every existing one.
     */
    public static final int Prop_MeetingCustomLayoutStoredList_kIntegerCustomLayoutStoredListType = 505522;
    public static final int Prop_MeetingCustomLayoutStoredList_kArrayInitItemDatas = 584108;
    public static final int Prop_MeetingCustomLayoutStoredList_kMapInitUIData = 632715;
    public static final int Prop_MeetingCustomLayoutStoredList_kArrayUpdateItemStates = 694017;
    public static final int Prop_MeetingCustomLayoutStoredList_kMapUpdateCornerImage = 831583;
    public static final int Prop_MeetingCustomLayoutStoredList_kMapUpdateDisplayImage = 446486;
    public static final int Prop_MeetingCustomLayoutStoredList_kMapUpdateItemImage = 361761;
    public static final int Prop_MeetingCustomLayoutStoredList_kMapUpdatePageData = 223471;
    /**
     * This history-items property has its own field-key group (HistoryItemDataFields) further
     * down. It is separate from the InitItemDatasFields group even though the two groups use the
     * same field suffixes.
     */
    public static final int Prop_MeetingCustomLayoutStoredList_kArrayHistoryItemData = 303811;
    public static final int Prop_MeetingCustomLayoutStoredList_kBooleanPrevBtnVisible = 543144;
    public static final int Prop_MeetingCustomLayoutStoredList_kBooleanNextBtnVisible = 801232;
    public static final int Prop_MeetingCustomLayoutStoredList_kBooleanMoreBtnVisible = 595713;
    /**
     * The largest integer here, together with the action id 1044692, still fits easily in an int.
     * So widening the constant type is not needed if values of a similar size are added.
     */
    public static final int Prop_MeetingCustomLayoutStoredList_kBooleanToCreateBtnVisible = 1055854;
    /**
     * Action ids start here and run through the switch-segment id below. They are plain ints like
     * the property ids, so only the values in this class tell a property id from an action id.
     */
    public static final int Action_MeetingCustomLayoutStoredList_kNextPage = 472250;
    public static final int Action_MeetingCustomLayoutStoredList_kPrevPage = 750969;
    public static final int Action_MeetingCustomLayoutStoredList_kMore = 540498;
    /**
     * The kString in this action's name is just part of the identifier. The constant itself is an
     * int id like its neighbours, and nothing in this class ties a value type to it.
     */
    public static final int Action_MeetingCustomLayoutStoredList_kStringSelectedLayout = 672707;
    public static final int Action_MeetingCustomLayoutStoredList_kApplyLayout = 715501;
    public static final int Action_MeetingCustomLayoutStoredList_kStringSwitchLayout = 702645;
    public static final int Action_MeetingCustomLayoutStoredList_kToCreate = 908474;
    /**
     * This is the last action id. Everything after it, up to the final line, is a String key
     * rather than an integer id.
     */
    public static final int Action_MeetingCustomLayoutStoredList_kSwitchSegment = 1044692;
    /**
     * Field keys start here. Each key string is the constant's name with the leading Prop_ removed
     * and the underscore before the group name dropped. For example,
     * Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataId becomes
     * "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataId". Keep to that pattern
     * when adding keys so that names and values stay aligned.
     */
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataId = "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataId";
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataContent = "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataContent";
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataCornerIconUrl = "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataCornerIconUrl";
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataCornerIconPath = "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataCornerIconPath";
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataCornerIconMd5 = "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataCornerIconMd5";
    /**
     * The kInteger segment sits inside the key text itself. Since matching goes by the whole
     * string, renaming that segment in the value produces a different key.
     */
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kIntegerItemDataTemplateId = "MeetingCustomLayoutStoredListInitItemDatasFields_kIntegerItemDataTemplateId";
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kIntegerItemDataState = "MeetingCustomLayoutStoredListInitItemDatasFields_kIntegerItemDataState";
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kIntegerItemDataAmountType = "MeetingCustomLayoutStoredListInitItemDatasFields_kIntegerItemDataAmountType";
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kIntegerItemDataSeatNum = "MeetingCustomLayoutStoredListInitItemDatasFields_kIntegerItemDataSeatNum";
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kIntegerItemDataPayType = "MeetingCustomLayoutStoredListInitItemDatasFields_kIntegerItemDataPayType";
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kIntegerItemDataActivityType = "MeetingCustomLayoutStoredListInitItemDatasFields_kIntegerItemDataActivityType";
    /**
     * The InitItemDatasFields group has eighteen keys, from this area down to ImageMd5. The
     * HistoryItemDataFields group repeats the same eighteen suffixes. Keep the two groups in step
     * if one gains or loses a field.
     */
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataReddotPath = "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataReddotPath";
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataToolTip = "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataToolTip";
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataShowTagIcon = "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataShowTagIcon";
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataDisplayImageUrl = "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataDisplayImageUrl";
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataDisplayImageMd5 = "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataDisplayImageMd5";
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataImageUrl = "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataImageUrl";
    public static final String Prop_MeetingCustomLayoutStoredList_InitItemDatasFields_kStringItemDataImageMd5 = "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataImageMd5";
    /**
     * UI-data keys start here. Nine are String fields and the last two are Boolean fields, and all
     * share the InitUIDataFields prefix.
     */
    public static final String Prop_MeetingCustomLayoutStoredList_InitUIDataFields_kStringUIDataTitle = "MeetingCustomLayoutStoredListInitUIDataFields_kStringUIDataTitle";
    public static final String Prop_MeetingCustomLayoutStoredList_InitUIDataFields_kStringUIDataSubTitle = "MeetingCustomLayoutStoredListInitUIDataFields_kStringUIDataSubTitle";
    public static final String Prop_MeetingCustomLayoutStoredList_InitUIDataFields_kStringUIDataApplyText = "MeetingCustomLayoutStoredListInitUIDataFields_kStringUIDataApplyText";
    public static final String Prop_MeetingCustomLayoutStoredList_InitUIDataFields_kStringUIDataMoreButtonText = "MeetingCustomLayoutStoredListInitUIDataFields_kStringUIDataMoreButtonText";
    public static final String Prop_MeetingCustomLayoutStoredList_InitUIDataFields_kStringUIDataSpeakerLayoutText = "MeetingCustomLayoutStoredListInitUIDataFields_kStringUIDataSpeakerLayoutText";
    public static final String Prop_MeetingCustomLayoutStoredList_InitUIDataFields_kStringUIDataAllTogetherText = "MeetingCustomLayoutStoredListInitUIDataFields_kStringUIDataAllTogetherText";
    public static final String Prop_MeetingCustomLayoutStoredList_InitUIDataFields_kStringUIDataRecentTogetherText = "MeetingCustomLayoutStoredListInitUIDataFields_kStringUIDataRecentTogetherText";
    public static final String Prop_MeetingCustomLayoutStoredList_InitUIDataFields_kStringUIDataTableLayoutText = "MeetingCustomLayoutStoredListInitUIDataFields_kStringUIDataTableLayoutText";
    public static final String Prop_MeetingCustomLayoutStoredList_InitUIDataFields_kStringUIDataBusinessIconText = "MeetingCustomLayoutStoredListInitUIDataFields_kStringUIDataBusinessIconText";
    /**
     * The two Boolean keys are set apart only by their suffix text. Like the rest, they are plain
     * String values and carry no boolean value of their own.
     */
    public static final String Prop_MeetingCustomLayoutStoredList_InitUIDataFields_kBooleanUIDataBusinessIconVisible = "MeetingCustomLayoutStoredListInitUIDataFields_kBooleanUIDataBusinessIconVisible";
    public static final String Prop_MeetingCustomLayoutStoredList_InitUIDataFields_kBooleanUIDataMoreButtonVisible = "MeetingCustomLayoutStoredListInitUIDataFields_kBooleanUIDataMoreButtonVisible";
    /**
     * The three image groups (corner, display and item) each define the same four suffixes: Url,
     * Path, Id and Title. The keys still differ because the group name is part of each string. For
     * example, the corner Url key is
     * "MeetingCustomLayoutStoredListUpdateCornerImageFields_kStringImageDataUrl" and the display
     * one is "MeetingCustomLayoutStoredListUpdateDisplayImageFields_kStringImageDataUrl".
     */
    public static final String Prop_MeetingCustomLayoutStoredList_UpdateCornerImageFields_kStringImageDataUrl = "MeetingCustomLayoutStoredListUpdateCornerImageFields_kStringImageDataUrl";
    public static final String Prop_MeetingCustomLayoutStoredList_UpdateCornerImageFields_kStringImageDataPath = "MeetingCustomLayoutStoredListUpdateCornerImageFields_kStringImageDataPath";
    public static final String Prop_MeetingCustomLayoutStoredList_UpdateCornerImageFields_kStringImageDataId = "MeetingCustomLayoutStoredListUpdateCornerImageFields_kStringImageDataId";
    public static final String Prop_MeetingCustomLayoutStoredList_UpdateCornerImageFields_kStringImageDataTitle = "MeetingCustomLayoutStoredListUpdateCornerImageFields_kStringImageDataTitle";
    /**
     * These are display-image keys. They match the corner-image keys above except for the group
     * segment, so copying a key from one group to another without changing that segment would make
     * two constants share one string.
     */
    public static final String Prop_MeetingCustomLayoutStoredList_UpdateDisplayImageFields_kStringImageDataUrl = "MeetingCustomLayoutStoredListUpdateDisplayImageFields_kStringImageDataUrl";
    public static final String Prop_MeetingCustomLayoutStoredList_UpdateDisplayImageFields_kStringImageDataPath = "MeetingCustomLayoutStoredListUpdateDisplayImageFields_kStringImageDataPath";
    public static final String Prop_MeetingCustomLayoutStoredList_UpdateDisplayImageFields_kStringImageDataId = "MeetingCustomLayoutStoredListUpdateDisplayImageFields_kStringImageDataId";
    public static final String Prop_MeetingCustomLayoutStoredList_UpdateDisplayImageFields_kStringImageDataTitle = "MeetingCustomLayoutStoredListUpdateDisplayImageFields_kStringImageDataTitle";
    /**
     * These are item-image keys, the third group with the same four suffixes. The constant names
     * are unique only because each carries its group name.
     */
    public static final String Prop_MeetingCustomLayoutStoredList_UpdateItemImageFields_kStringImageDataUrl = "MeetingCustomLayoutStoredListUpdateItemImageFields_kStringImageDataUrl";
    public static final String Prop_MeetingCustomLayoutStoredList_UpdateItemImageFields_kStringImageDataPath = "MeetingCustomLayoutStoredListUpdateItemImageFields_kStringImageDataPath";
    public static final String Prop_MeetingCustomLayoutStoredList_UpdateItemImageFields_kStringImageDataId = "MeetingCustomLayoutStoredListUpdateItemImageFields_kStringImageDataId";
    public static final String Prop_MeetingCustomLayoutStoredList_UpdateItemImageFields_kStringImageDataTitle = "MeetingCustomLayoutStoredListUpdateItemImageFields_kStringImageDataTitle";
    /**
     * Page-data keys come in three: two integer fields (Total and Index) and one boolean field
     * (Visible). All use the UpdatePageDataFields prefix.
     */
    public static final String Prop_MeetingCustomLayoutStoredList_UpdatePageDataFields_kIntegerPageDataTotal = "MeetingCustomLayoutStoredListUpdatePageDataFields_kIntegerPageDataTotal";
    public static final String Prop_MeetingCustomLayoutStoredList_UpdatePageDataFields_kIntegerPageDataIndex = "MeetingCustomLayoutStoredListUpdatePageDataFields_kIntegerPageDataIndex";
    public static final String Prop_MeetingCustomLayoutStoredList_UpdatePageDataFields_kBooleanPageDataVisible = "MeetingCustomLayoutStoredListUpdatePageDataFields_kBooleanPageDataVisible";
    /**
     * Item-state keys come in two, an Id and a State. The State suffix reads
     * kIntegerItemStateState, with the word repeated exactly as written, and the key string must
     * match that text character for character.
     */
    public static final String Prop_MeetingCustomLayoutStoredList_UpdateItemStatesFields_kStringItemStateId = "MeetingCustomLayoutStoredListUpdateItemStatesFields_kStringItemStateId";
    public static final String Prop_MeetingCustomLayoutStoredList_UpdateItemStatesFields_kIntegerItemStateState = "MeetingCustomLayoutStoredListUpdateItemStatesFields_kIntegerItemStateState";
    /**
     * History item keys start here. Each value is the InitItemDatas key of the same suffix with
     * the group segment swapped. For example,
     * "MeetingCustomLayoutStoredListInitItemDatasFields_kStringItemDataId" becomes
     * "MeetingCustomLayoutStoredListHistoryItemDataFields_kStringItemDataId".
     */
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kStringItemDataId = "MeetingCustomLayoutStoredListHistoryItemDataFields_kStringItemDataId";
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kStringItemDataContent = "MeetingCustomLayoutStoredListHistoryItemDataFields_kStringItemDataContent";
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kStringItemDataCornerIconUrl = "MeetingCustomLayoutStoredListHistoryItemDataFields_kStringItemDataCornerIconUrl";
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kStringItemDataCornerIconPath = "MeetingCustomLayoutStoredListHistoryItemDataFields_kStringItemDataCornerIconPath";
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kStringItemDataCornerIconMd5 = "MeetingCustomLayoutStoredListHistoryItemDataFields_kStringItemDataCornerIconMd5";
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kIntegerItemDataTemplateId = "MeetingCustomLayoutStoredListHistoryItemDataFields_kIntegerItemDataTemplateId";
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kIntegerItemDataState = "MeetingCustomLayoutStoredListHistoryItemDataFields_kIntegerItemDataState";
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kIntegerItemDataAmountType = "MeetingCustomLayoutStoredListHistoryItemDataFields_kIntegerItemDataAmountType";
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kIntegerItemDataSeatNum = "MeetingCustomLayoutStoredListHistoryItemDataFields_kIntegerItemDataSeatNum";
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kIntegerItemDataPayType = "MeetingCustomLayoutStoredListHistoryItemDataFields_kIntegerItemDataPayType";
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kIntegerItemDataActivityType = "MeetingCustomLayoutStoredListHistoryItemDataFields_kIntegerItemDataActivityType";
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kStringItemDataReddotPath = "MeetingCustomLayoutStoredListHistoryItemDataFields_kStringItemDataReddotPath";
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kStringItemDataToolTip = "MeetingCustomLayoutStoredListHistoryItemDataFields_kStringItemDataToolTip";
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kStringItemDataShowTagIcon = "MeetingCustomLayoutStoredListHistoryItemDataFields_kStringItemDataShowTagIcon";
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kStringItemDataDisplayImageUrl = "MeetingCustomLayoutStoredListHistoryItemDataFields_kStringItemDataDisplayImageUrl";
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kStringItemDataDisplayImageMd5 = "MeetingCustomLayoutStoredListHistoryItemDataFields_kStringItemDataDisplayImageMd5";
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kStringItemDataImageUrl = "MeetingCustomLayoutStoredListHistoryItemDataFields_kStringItemDataImageUrl";
    /**
     * This is the last history field key. It mirrors the InitItemDatasFields ImageMd5 key, so both
     * groups end on the same suffix.
     */
    public static final String Prop_MeetingCustomLayoutStoredList_HistoryItemDataFields_kStringItemDataImageMd5 = "MeetingCustomLayoutStoredListHistoryItemDataFields_kStringItemDataImageMd5";
    /**
     * This is an integer property id even though it comes after the String keys. Its value,
     * 393386, differs from every other int id in the class.
     */
    public static final int Prop_MeetingCustomLayoutStoredList_kStringOpenUrl = 393386;
}
