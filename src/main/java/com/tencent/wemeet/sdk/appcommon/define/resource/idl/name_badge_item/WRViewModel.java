/*
 * Holds eight distinct int ids for a name badge item, named Prop_ or Action_. It also holds three
 * groups of String keys: SetNameBadgeData, NameBadgeContentRectChanged and ShowAiHostingStateTips.
 * Key values drop the leading Prop_ or Action_ and join the module and group names. For example,
 * Action_NameBadgeItem_SetNameBadgeDataFields_kData becomes
 * NameBadgeItemSetNameBadgeDataFields_kData.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.name_badge_item;

public class WRViewModel {
    public static final int Prop_NameBadgeItem_kStringInitNameBadgeViewId = 773232;
    /**
     * These two keys are declared before kMapSetNameBadgeData, whose group segment they share. The
     * order has no effect, because each is a compile-time constant initialized on its own.
     */
    public static final String Action_NameBadgeItem_SetNameBadgeDataFields_kData = "NameBadgeItemSetNameBadgeDataFields_kData";
    public static final String Action_NameBadgeItem_SetNameBadgeDataFields_kIntegerDataType = "NameBadgeItemSetNameBadgeDataFields_kIntegerDataType";
    public static final int Action_NameBadgeItem_kSetItemConfig = 1088029;
    public static final int Action_NameBadgeItem_kHideHostingStateTips = 793336;
    public static final int Action_NameBadgeItem_kMapSetNameBadgeData = 618376;
    public static final int Prop_NameBadgeItem_kMapBackgroundStyleUpdated = 727714;
    public static final int Prop_NameBadgeItem_kMapShowIntroductionUpdated = 340668;
    public static final int Prop_NameBadgeItem_kMapNameBadgeContentRectChanged = 733894;
    /**
     * These four keys form the NameBadgeContentRectChanged group for the id just above: left, top,
     * width and height.
     */
    public static final String Prop_NameBadgeItem_NameBadgeContentRectChangedFields_kDoubleLeft = "NameBadgeItemNameBadgeContentRectChangedFields_kDoubleLeft";
    public static final String Prop_NameBadgeItem_NameBadgeContentRectChangedFields_kDoubleTop = "NameBadgeItemNameBadgeContentRectChangedFields_kDoubleTop";
    public static final String Prop_NameBadgeItem_NameBadgeContentRectChangedFields_kDoubleWidth = "NameBadgeItemNameBadgeContentRectChangedFields_kDoubleWidth";
    public static final String Prop_NameBadgeItem_NameBadgeContentRectChangedFields_kDoubleHeight = "NameBadgeItemNameBadgeContentRectChangedFields_kDoubleHeight";
    public static final int Prop_NameBadgeItem_kMapShowAiHostingStateTips = 255743;
    /**
     * This six-key group closes the class and pairs with kMapShowAiHostingStateTips above. Each
     * key value is distinct from every other key in the class.
     */
    public static final String Prop_NameBadgeItem_ShowAiHostingStateTipsFields_kBooleanShow = "NameBadgeItemShowAiHostingStateTipsFields_kBooleanShow";
    public static final String Prop_NameBadgeItem_ShowAiHostingStateTipsFields_kPtrAnchorRect = "NameBadgeItemShowAiHostingStateTipsFields_kPtrAnchorRect";
    public static final String Prop_NameBadgeItem_ShowAiHostingStateTipsFields_kStringAiHosting = "NameBadgeItemShowAiHostingStateTipsFields_kStringAiHosting";
    public static final String Prop_NameBadgeItem_ShowAiHostingStateTipsFields_kIntegerLocationType = "NameBadgeItemShowAiHostingStateTipsFields_kIntegerLocationType";
    public static final String Prop_NameBadgeItem_ShowAiHostingStateTipsFields_kIntegerFrom = "NameBadgeItemShowAiHostingStateTipsFields_kIntegerFrom";
    public static final String Prop_NameBadgeItem_ShowAiHostingStateTipsFields_kStringAiHostingState = "NameBadgeItemShowAiHostingStateTipsFields_kStringAiHostingState";
}
