/*
 * Holds the int ids for a caption domain view's title, hover tip, setting list and enable flag,
 * plus its single click action.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.caption_domain_view_model;

public class WRViewModel {
    public final static int Prop_CaptionDomain_kStringTitle = 194950;
    public final static int Prop_CaptionDomain_kStringHoverTips = 103916;
    /**
     * The four SettingListFields keys that follow share this array's SettingList name part.
     */
    public final static int Prop_CaptionDomain_kArraySettingList = 1092178;
    public final static String Prop_CaptionDomain_SettingListFields_kBooleanSettingItemIsEnable = "CaptionDomainSettingListFields_kBooleanSettingItemIsEnable";
    public final static String Prop_CaptionDomain_SettingListFields_kBooleanSettingItemIsCheck = "CaptionDomainSettingListFields_kBooleanSettingItemIsCheck";
    public final static String Prop_CaptionDomain_SettingListFields_kStringSettingItemText = "CaptionDomainSettingListFields_kStringSettingItemText";
    public final static String Prop_CaptionDomain_SettingListFields_kStringSettingItemKey = "CaptionDomainSettingListFields_kStringSettingItemKey";

    public final static int Prop_CaptionDomain_kBooleanIsEnable = 891185;

    /**
     * The Integer tag is the only type hint this action carries.
     */
    public final static int Action_CaptionDomain_kIntegerClickSetting = 421677;
}
