/*
 * Holds ids and map keys for choosing a PSTN country code: a string hint entry, a refresh-list map
 * with four keys, a pointer entry, an empty-text entry and five action ids. Each action name
 * carries a type tag such as String, Integer or Boolean, except the default-country and dismiss
 * actions, which carry none.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.choose_pstn_country_code;

public class WRViewModel {
    // 字符串属性
    public static final int Prop_ChoosePstnCountryCode_kStringUpdateHintInfo = 238181;

    // 表结构场景， CountryCodeList
    public static final int Prop_ChoosePstnCountryCode_kMapRefreshCountryCodeList = 505394;
    /**
     * Of the four refresh-list keys, two are Ptr-tagged (the list and the last selected code), one
     * is an Integer error type and one a String error message list; all share the map name without
     * the Prop_ prefix and the underscore after ChoosePstnCountryCode.
     */
    public static final String Prop_ChoosePstnCountryCode_RefreshCountryCodeListFields_kPtrCountryCodeInfoCountryCodeList = "ChoosePstnCountryCodeRefreshCountryCodeListFields_kPtrCountryCodeInfoCountryCodeList";
    public static final String Prop_ChoosePstnCountryCode_RefreshCountryCodeListFields_kIntegerCountryCodeInfoErrorType = "ChoosePstnCountryCodeRefreshCountryCodeListFields_kIntegerCountryCodeInfoErrorType";
    public static final String Prop_ChoosePstnCountryCode_RefreshCountryCodeListFields_kStringCountryCodeInfoErrorMsgList = "ChoosePstnCountryCodeRefreshCountryCodeListFields_kStringCountryCodeInfoErrorMsgList";
    public static final String Prop_ChoosePstnCountryCode_RefreshCountryCodeListFields_kPtrCountryCodeInfoLastSelectedCountryCode = "ChoosePstnCountryCodeRefreshCountryCodeListFields_kPtrCountryCodeInfoLastSelectedCountryCode";

    // 指针属性
    public static final int Prop_ChoosePstnCountryCode_kPtrSearchBarTextFieldState = 245044;

    // 设置数据刷新非法时展示的空文本
    public static final int Prop_ChoosePstnCountryCode_kStringEmptyText = 1058846;

    // 搜索国家代码动作
    public static final int Action_ChoosePstnCountryCode_kStringQueryCountryCode = 138336;

    // 选择国家代码动作
    public static final int Action_ChoosePstnCountryCode_kIntegerSelectCountry = 640427;

    // 获取默认参会国家代码动作
    public static final int Action_ChoosePstnCountryCode_kGetDefaultCountry = 548684;

    // 退出动作
    public static final int Action_ChoosePstnCountryCode_kDismiss = 637056;

    // 设置默认焦点动作
    public static final int Action_ChoosePstnCountryCode_kBooleanSetEditFocusState = 719077;
}
