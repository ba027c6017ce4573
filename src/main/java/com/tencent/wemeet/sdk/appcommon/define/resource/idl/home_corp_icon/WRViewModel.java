/*
 * Holds four int property identifiers for a home corporate icon, tagged as three strings and one
 * boolean, with no field keys.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.home_corp_icon;

public class WRViewModel {
    public static final int Prop_HomeCorpIcon_kStringIconWebUrl = 1078522;

    public static final int Prop_HomeCorpIcon_kStringUpdateToken = 712696;

    public static final int Prop_HomeCorpIcon_kBooleanIconVisiable = 431694;

    public static final int Prop_HomeCorpIcon_kStringCorpIconScenePath = 883843;
}
