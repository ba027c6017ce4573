package com.tencent.wemeet.sdk.appcommon.define.resource.idl.inmeeting_screenshare_info_bar_container;

/// 视图模型接口
public class WRViewModel {
    /// Property: 工具样式数据. arg type[MapField]: [WeMeet::Common::Resource::IDL::InmeetingScreenshareInfoBarContainer::InmeetingScreenshareInfoBarContainerModelUiData]
    public static final int Prop_InmeetingScreenshareInfoBarContainer_kMapUiData = 924770;

    /// Property MapFields: 共享工具栏样式数据 field name: kStringToolbarTopFoldBtnTooltip
    public static final String Prop_InmeetingScreenshareInfoBarContainer_UiDataFields_kStringToolbarTopFoldBtnTooltip = "InmeetingScreenshareInfoBarContainerUiDataFields_kStringToolbarTopFoldBtnTooltip";

    /// Property MapFields: 共享工具栏样式数据 field name: kStringToolbarTopUnfoldBtnTooltip
    public static final String Prop_InmeetingScreenshareInfoBarContainer_UiDataFields_kStringToolbarTopUnfoldBtnTooltip = "InmeetingScreenshareInfoBarContainerUiDataFields_kStringToolbarTopUnfoldBtnTooltip";

    /// Property MapFields: 共享工具栏样式数据 field name: kStringToolbarTopWndTitle
    public static final String Prop_InmeetingScreenshareInfoBarContainer_UiDataFields_kStringToolbarTopWndTitle = "InmeetingScreenshareInfoBarContainerUiDataFields_kStringToolbarTopWndTitle";

    /// Action: 点击收起按钮
    public static final int Action_InmeetingScreenshareInfoBarContainer_kFoldButtonClick = 442441;

    /// Action: 点击展开按钮
    public static final int Action_InmeetingScreenshareInfoBarContainer_kUnFoldButtonClick = 534312;

    /// Action: infobar鼠标按下事件
    public static final int Action_InmeetingScreenshareInfoBarContainer_kInfoBarMouseDown = 672310;

}
