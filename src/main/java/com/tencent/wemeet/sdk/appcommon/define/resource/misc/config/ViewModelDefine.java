/*
 * Integer codes for view models: an HTTP status, button styles, country-code and contact query
 * actions, and toast flags. Each group sits beside an empty SOURCE-retention marker annotation.
 * All groups except the toast flags are plain enumerations; the toast flags are single bits meant
 * to be combined.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.misc.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
    // stateCode
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetStateCodeNet {}
    /**
     * 200 is the standard HTTP success status.
     */
    public static final int StateCode_kHttpStatusOK= 200;

    // button 类型
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetThemeButonType {}
    /**
     * Button styles run 0 to 6 without gaps, so an unset int field selects the pure-blue style.
     */
    public static final int Theme_kButtonTypePureBlue= 0; //纯蓝色
    public static final int Theme_kButtonTypeNoBorderGrayTitle= 1; //无边框 灰色标签
    public static final int Theme_kButtonTypeGrayBorderGrayTitle= 2; //灰边 灰色标签
    public static final int Theme_kButtonTypeGrayBorderBlackTitle= 3; //灰边 黑色标签
    public static final int Theme_kButtonTypeGrayBorderBlueTitle= 4; //灰边 蓝色标签
    public static final int Theme_kButtonTypeBlueBorderBlueTitle= 5; //蓝边 蓝色标签
    public static final int Theme_kButtonTypeGrayBorderGrayBgGrayTitle= 6 ;// 灰色边框-灰色背景-灰色标签

    /// action
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQueryCountryCodeAction {}
    /**
     * Query actions run 1 to 5. The same values appear in the contact actions below, so the group
     * decides the meaning.
     */
    public static final int QueryCountryCode_kActionQueryCountryCode= 1;
    public static final int QueryCountryCode_kActionCheckCountryCode= 2;
    public static final int QueryCountryCode_kActionGetDefaultCountry= 3;
    public static final int QueryCountryCode_kActionSelectCountry= 4;
    public static final int QueryCountryCode_kActionCheckAreaAndPhone= 5;

    // 请求来源
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQueryCountryCodeFrom {}
    public static final int QueryCountryCode_kRegisterSms= 1;

    // QueyContactAction
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQueryContactAction {}
    public static final int QueryContact_kActionQueryContact = 1;
    public static final int QueryContact_kActionSelectContact = 2;
    public static final int QueryContact_kActionSelectPhoneNumber = 3;
    public static final int QueryContact_kActionCancelQueryContact = 4;
    public static final int QueryContact_kActionSelectCallKit = 5;


    // toast flag
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToastFlag {}
    /**
     * Each flag is one bit, so flags combine with |. For example, TopMost | CenterInScreen is 1 |
     * 2 = 3. A flag is tested with (flags & Toast_kFlagLargeMode) != 0. None is 0, which has no
     * bit set, so & cannot detect it.
     */
    public static final int Toast_kFlagNone= 0;
    public static final int Toast_kFlagTopMost= 1<<0;
    public static final int Toast_kFlagCenterInScreen= 1<<1;
    public static final int Toast_kFlagLargeMode = 1<<2;
    /**
     * 1<<3 is 8, the fourth bit; a further flag would use 1<<4, which is 16.
     */
    public static final int Toast_kFlagPostToShow = 1<<3;
}
