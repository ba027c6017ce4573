package com.tencent.wemeet.sdk.appcommon.define.resource.idl.input_rooms_code_common;

/// 视图模型接口
public class WRViewModel {
    /// Property: kMapNewGuideTips.
    public static final int Prop_InputRoomsCodeCommon_kMapNewGuideTips = 579546;

    /// Property MapFields: field name: kStringJumpButtonTitle
    public static final String Prop_InputRoomsCodeCommon_NewGuideTipsFields_kStringJumpButtonTitle = "InputRoomsCodeCommonNewGuideTipsFields_kStringJumpButtonTitle";

    /// Property MapFields: field name: kStringMainTitle
    public static final String Prop_InputRoomsCodeCommon_NewGuideTipsFields_kStringMainTitle = "InputRoomsCodeCommonNewGuideTipsFields_kStringMainTitle";

    /// Property MapFields: field name: kStringNextButtonTitle
    public static final String Prop_InputRoomsCodeCommon_NewGuideTipsFields_kStringNextButtonTitle = "InputRoomsCodeCommonNewGuideTipsFields_kStringNextButtonTitle";

    /// Property MapFields: field name: kStringSubTitle
    public static final String Prop_InputRoomsCodeCommon_NewGuideTipsFields_kStringSubTitle = "InputRoomsCodeCommonNewGuideTipsFields_kStringSubTitle";

}
