/*
 * Declares the identifiers for a sidebar tab item's view-model. Properties (Prop_) and actions
 * (Action_) are given int IDs, and String keys name the fields inside the map- and array-valued
 * entries. The class only declares constants and nothing here reads or writes them, so a key group
 * is tied to its int entry only by shared name segments and by where it is declared. No two int
 * constants in the class share a value, so a Prop ID never equals an Action ID. Each String key is
 * its own constant name with the Prop_ or Action_ prefix removed and the underscore after
 * SidebarTabBaseItem dropped.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.sidebar_base_item;

/**
 * Holds no instance state and has no methods, so callers use the constants statically. Every
 * constant is a compile-time constant expression, which lets it serve as a switch case label. It
 * also means its value is copied into each class that uses it, so changing a value only takes
 * effect in callers once they are recompiled.
 */
public class WRViewModel {
    /**
     * Array-valued property ID. The TabMenuInfosFields keys that follow share its TabMenuInfos
     * segment and name the fields of each array element. The value 1061412 is a plain int, one of
     * four IDs here above one million, and all of them are well below Integer.MAX_VALUE.
     */
    public static final int Prop_SidebarTabBaseItem_kArrayTabMenuInfos = 1061412;  //菜单项UI数据
    /**
     * A map lookup compares the text of this key, not the Java name. Renaming the constant changes
     * nothing at runtime, but editing the string breaks matching with any data that still uses the
     * old text.
     */
    public static final String Prop_SidebarTabBaseItem_TabMenuInfosFields_kBooleanUiMenuDataEnable = "SidebarTabBaseItemTabMenuInfosFields_kBooleanUiMenuDataEnable";  //菜单项是否可用
    public static final String Prop_SidebarTabBaseItem_TabMenuInfosFields_kBooleanUiMenuDataVisible = "SidebarTabBaseItemTabMenuInfosFields_kBooleanUiMenuDataVisible";  //是否显示在菜单中
    /**
     * The only type marker for a field is the kBoolean, kInteger, kString, kMap or kArray segment
     * in its name. Nothing in this class checks that a stored value has that type.
     */
    public static final String Prop_SidebarTabBaseItem_TabMenuInfosFields_kIntegerUiMenuDataType = "SidebarTabBaseItemTabMenuInfosFields_kIntegerUiMenuDataType";  //菜单项类型
    public static final String Prop_SidebarTabBaseItem_TabMenuInfosFields_kStringUiMenuDataDescription = "SidebarTabBaseItemTabMenuInfosFields_kStringUiMenuDataDescription";  //菜单项描述
    public static final String Prop_SidebarTabBaseItem_TabMenuInfosFields_kStringUiMenuDataDisableTipsText = "SidebarTabBaseItemTabMenuInfosFields_kStringUiMenuDataDisableTipsText";  //禁用提示文本
    public static final String Prop_SidebarTabBaseItem_TabMenuInfosFields_kStringUiMenuDataIcon = "SidebarTabBaseItemTabMenuInfosFields_kStringUiMenuDataIcon";  //菜单项图标
    public static final String Prop_SidebarTabBaseItem_TabMenuInfosFields_kStringUiMenuDataRedDotPath = "SidebarTabBaseItemTabMenuInfosFields_kStringUiMenuDataRedDotPath";  //菜单项小红点路径
    public static final String Prop_SidebarTabBaseItem_TabMenuInfosFields_kStringUiMenuDataTitle = "SidebarTabBaseItemTabMenuInfosFields_kStringUiMenuDataTitle";  //菜单标题
    /**
     * The int properties are declared in alphabetical order of their names: kArray, then kBoolean,
     * kInteger, kMap, kQuery and kString. Each map property is followed directly by its field
     * keys, so a new entry belongs at its sorted place.
     */
    public static final int Prop_SidebarTabBaseItem_kBooleanBottomSplitLineVisible = 775228;  //底部分割线是否可见
    public static final int Prop_SidebarTabBaseItem_kBooleanIsGalleryPositionTop = 553577;  //是否画廊视图靠上
    public static final int Prop_SidebarTabBaseItem_kBooleanIsOperatorBarActionBtnBigSize = 740868;  //是否操作栏的按钮为大尺寸
    public static final int Prop_SidebarTabBaseItem_kBooleanIsTitleAlignmentCenter = 763214;  //标题是否居中
    public static final int Prop_SidebarTabBaseItem_kBooleanIsWebinar = 606286;  //是否是网络研讨会
    public static final int Prop_SidebarTabBaseItem_kBooleanNeedHideOnClose = 752737;  //关闭时是否需要隐藏
    public static final int Prop_SidebarTabBaseItem_kBooleanOperatorBarActionContainerVisible = 596121;  //标题右侧操作栏是否可见
    public static final int Prop_SidebarTabBaseItem_kBooleanPerformGoBackButtonAction = 851740;  //是否执行返回按钮操作
    public static final int Prop_SidebarTabBaseItem_kBooleanRedDotVisible = 453280;  //小红点控件的可见性
    public static final int Prop_SidebarTabBaseItem_kBooleanTabCollapseButtonVisible = 819432;  //是否展示收起按钮
    public static final int Prop_SidebarTabBaseItem_kBooleanTabMenuButtonVisible = 890547;  //是否展示更多菜单
    public static final int Prop_SidebarTabBaseItem_kBooleanTabPopupButtonVisible = 208921;  //是否展示弹窗按钮
    public static final int Prop_SidebarTabBaseItem_kBooleanTopSplitLineVisible = 394358;  //顶部分割线是否可见
    /**
     * This is only the property's ID, not the margin itself, and nothing here fixes the unit of
     * the margin value.
     */
    public static final int Prop_SidebarTabBaseItem_kIntegerOperatorBarContentRightContainerMargin = 634036;  //操作栏的标题和操作栏容器的间距
    public static final int Prop_SidebarTabBaseItem_kIntegerTabPosition = 161022;  //Tab菜单项的位置
    /**
     * This ID is separate from the current-position ID above, so code that handles one does not
     * receive the other.
     */
    public static final int Prop_SidebarTabBaseItem_kIntegerTabWillMoveToPosition = 894331;  //Tab将要移动到的位置
    /**
     * Map-valued property whose keys are the three CloseButtonUIDataFields constants below. Short
     * field names such as kBooleanEnable, kBooleanVisible and kStringTooltips recur for several
     * buttons. Each string still carries its own button's group name, so keys from different
     * buttons never compare equal.
     */
    public static final int Prop_SidebarTabBaseItem_kMapCloseButtonUIData = 586850;  //关闭 按钮 UI 数据 字典
    public static final String Prop_SidebarTabBaseItem_CloseButtonUIDataFields_kBooleanEnable = "SidebarTabBaseItemCloseButtonUIDataFields_kBooleanEnable";  //是否可用
    public static final String Prop_SidebarTabBaseItem_CloseButtonUIDataFields_kBooleanVisible = "SidebarTabBaseItemCloseButtonUIDataFields_kBooleanVisible";  //是否可见
    public static final String Prop_SidebarTabBaseItem_CloseButtonUIDataFields_kStringTooltips = "SidebarTabBaseItemCloseButtonUIDataFields_kStringTooltips";  //按钮图标悬停提示
    /**
     * Has the same three fields as the close button, plus kStringIconPath.
     */
    public static final int Prop_SidebarTabBaseItem_kMapCustomButtonUIData = 904774;  //自定义按钮 UI 数据 字典
    public static final String Prop_SidebarTabBaseItem_CustomButtonUIDataFields_kBooleanEnable = "SidebarTabBaseItemCustomButtonUIDataFields_kBooleanEnable";  //是否可用
    public static final String Prop_SidebarTabBaseItem_CustomButtonUIDataFields_kBooleanVisible = "SidebarTabBaseItemCustomButtonUIDataFields_kBooleanVisible";  //是否可见
    public static final String Prop_SidebarTabBaseItem_CustomButtonUIDataFields_kStringIconPath = "SidebarTabBaseItemCustomButtonUIDataFields_kStringIconPath";  //自定义按钮图标
    public static final String Prop_SidebarTabBaseItem_CustomButtonUIDataFields_kStringTooltips = "SidebarTabBaseItemCustomButtonUIDataFields_kStringTooltips";  //自定义按钮图标悬停提示
    /**
     * The go-back button map declares only visible and tooltip keys. Unlike the close, custom,
     * pin, popup, more and transfer buttons, it has no enable key.
     */
    public static final int Prop_SidebarTabBaseItem_kMapGoBackButtonUIData = 778153;  //返回 按钮 UI 数据 字典
    public static final String Prop_SidebarTabBaseItem_GoBackButtonUIDataFields_kBooleanVisible = "SidebarTabBaseItemGoBackButtonUIDataFields_kBooleanVisible";  //是否可见
    public static final String Prop_SidebarTabBaseItem_GoBackButtonUIDataFields_kStringTooltips = "SidebarTabBaseItemGoBackButtonUIDataFields_kStringTooltips";  //按钮图标悬停提示
    /**
     * Two-field map: a visibility flag and an icon string.
     */
    public static final int Prop_SidebarTabBaseItem_kMapIconUIData = 602688;  //图标icon的UI数据
    public static final String Prop_SidebarTabBaseItem_IconUIDataFields_kBooleanVisible = "SidebarTabBaseItemIconUIDataFields_kBooleanVisible";  //图标可见性
    public static final String Prop_SidebarTabBaseItem_IconUIDataFields_kStringIcon = "SidebarTabBaseItemIconUIDataFields_kStringIcon";  //图标
    /**
     * One of its field keys is also named kMapItemInfo, so a nested map sits under a key with the
     * same short name as this property. The int 537471 and that String key are different values
     * and cannot stand in for each other.
     */
    public static final int Prop_SidebarTabBaseItem_kMapItemInfo = 537471;  //详情字典
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kBooleanItemInfoEnable = "SidebarTabBaseItemItemInfoFields_kBooleanItemInfoEnable";  //是否可用
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kBooleanItemInfoIsNativeApp = "SidebarTabBaseItemItemInfoFields_kBooleanItemInfoIsNativeApp";  //是否native应用
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kBooleanItemInfoVisible = "SidebarTabBaseItemItemInfoFields_kBooleanItemInfoVisible";  //是否可见
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kMapItemInfo = "SidebarTabBaseItemItemInfoFields_kMapItemInfo";  //详情字典
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kStringItemInfoDescription = "SidebarTabBaseItemItemInfoFields_kStringItemInfoDescription";  //描述
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kStringItemInfoDisableTipsText = "SidebarTabBaseItemItemInfoFields_kStringItemInfoDisableTipsText";  //禁用提示文本
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kStringItemInfoExtensionId = "SidebarTabBaseItemItemInfoFields_kStringItemInfoExtensionId";  //扩展id
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kStringItemInfoIcon = "SidebarTabBaseItemItemInfoFields_kStringItemInfoIcon";  //图标
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kStringItemInfoRedDotPath = "SidebarTabBaseItemItemInfoFields_kStringItemInfoRedDotPath";  //小红点路径
    public static final String Prop_SidebarTabBaseItem_ItemInfoFields_kStringItemInfoTitle = "SidebarTabBaseItemItemInfoFields_kStringItemInfoTitle";  //标题
    /**
     * Its content key is separate from the kStringMoveSidebarTips key in the ToolTipsInfo map
     * further down. Setting one does not set the other.
     */
    public static final int Prop_SidebarTabBaseItem_kMapMoveTips = 362652;  //上下左右移动的提示信息
    public static final String Prop_SidebarTabBaseItem_MoveTipsFields_kBooleanShowTips = "SidebarTabBaseItemMoveTipsFields_kBooleanShowTips";  //是否显示提示信息
    public static final String Prop_SidebarTabBaseItem_MoveTipsFields_kStringTipsContent = "SidebarTabBaseItemMoveTipsFields_kStringTipsContent";  //提示信息内容
    /**
     * Besides visibility, this map carries a gradient-mask flag and a background colour token
     * string.
     */
    public static final int Prop_SidebarTabBaseItem_kMapOperatorBarUIData = 595879;  //操作栏UI数据
    public static final String Prop_SidebarTabBaseItem_OperatorBarUIDataFields_kBooleanGradientMaskVisible = "SidebarTabBaseItemOperatorBarUIDataFields_kBooleanGradientMaskVisible";  //渐变蒙层是否可见
    public static final String Prop_SidebarTabBaseItem_OperatorBarUIDataFields_kBooleanVisible = "SidebarTabBaseItemOperatorBarUIDataFields_kBooleanVisible";  //是否整个操作栏容器可见
    public static final String Prop_SidebarTabBaseItem_OperatorBarUIDataFields_kStringBackgroundColorToken = "SidebarTabBaseItemOperatorBarUIDataFields_kStringBackgroundColorToken";  //操作栏背景色token
    /**
     * Has the largest button field set: enable, visible and tooltips, plus IsPinned and
     * FromToggle.
     */
    public static final int Prop_SidebarTabBaseItem_kMapPinButtonUIData = 423195;  //固定/取消固定 按钮 UI 数据 字典
    public static final String Prop_SidebarTabBaseItem_PinButtonUIDataFields_kBooleanEnable = "SidebarTabBaseItemPinButtonUIDataFields_kBooleanEnable";  //是否可用
    public static final String Prop_SidebarTabBaseItem_PinButtonUIDataFields_kBooleanFromToggle = "SidebarTabBaseItemPinButtonUIDataFields_kBooleanFromToggle";  //是否来自切换
    public static final String Prop_SidebarTabBaseItem_PinButtonUIDataFields_kBooleanIsPinned = "SidebarTabBaseItemPinButtonUIDataFields_kBooleanIsPinned";  //是否已固定
    public static final String Prop_SidebarTabBaseItem_PinButtonUIDataFields_kBooleanVisible = "SidebarTabBaseItemPinButtonUIDataFields_kBooleanVisible";  //是否可见
    public static final String Prop_SidebarTabBaseItem_PinButtonUIDataFields_kStringTooltips = "SidebarTabBaseItemPinButtonUIDataFields_kStringTooltips";  //按钮图标悬停提示
    public static final int Prop_SidebarTabBaseItem_kMapPopupButtonUIData = 956632;  //弹窗 按钮 UI 数据 字典
    public static final String Prop_SidebarTabBaseItem_PopupButtonUIDataFields_kBooleanEnable = "SidebarTabBaseItemPopupButtonUIDataFields_kBooleanEnable";  //是否可用
    public static final String Prop_SidebarTabBaseItem_PopupButtonUIDataFields_kBooleanVisible = "SidebarTabBaseItemPopupButtonUIDataFields_kBooleanVisible";  //是否可见
    public static final String Prop_SidebarTabBaseItem_PopupButtonUIDataFields_kStringTooltips = "SidebarTabBaseItemPopupButtonUIDataFields_kStringTooltips";  //按钮图标悬停提示
    /**
     * Width and height are integer fields, and no unit is declared for them here.
     */
    public static final int Prop_SidebarTabBaseItem_kMapTabIconSize = 1086882;  //Tab图标的尺寸
    public static final String Prop_SidebarTabBaseItem_TabIconSizeFields_kIntegerHeight = "SidebarTabBaseItemTabIconSizeFields_kIntegerHeight";  //高度
    public static final String Prop_SidebarTabBaseItem_TabIconSizeFields_kIntegerWidth = "SidebarTabBaseItemTabIconSizeFields_kIntegerWidth";  //宽度
    /**
     * Has the same four-field shape as the custom button map, including its own icon-path key.
     */
    public static final int Prop_SidebarTabBaseItem_kMapTabMoreButtonUIData = 497135;  //更多 按钮 UI 数据 字典
    public static final String Prop_SidebarTabBaseItem_TabMoreButtonUIDataFields_kBooleanEnable = "SidebarTabBaseItemTabMoreButtonUIDataFields_kBooleanEnable";  //是否可用
    public static final String Prop_SidebarTabBaseItem_TabMoreButtonUIDataFields_kBooleanVisible = "SidebarTabBaseItemTabMoreButtonUIDataFields_kBooleanVisible";  //是否可见
    public static final String Prop_SidebarTabBaseItem_TabMoreButtonUIDataFields_kStringIconPath = "SidebarTabBaseItemTabMoreButtonUIDataFields_kStringIconPath";  //按钮图标
    public static final String Prop_SidebarTabBaseItem_TabMoreButtonUIDataFields_kStringTooltips = "SidebarTabBaseItemTabMoreButtonUIDataFields_kStringTooltips";  //按钮图标悬停提示
    /**
     * Two-field map: title visibility and title text.
     */
    public static final int Prop_SidebarTabBaseItem_kMapTitleUIData = 393805;  //标题的UI数据
    public static final String Prop_SidebarTabBaseItem_TitleUIDataFields_kBooleanVisible = "SidebarTabBaseItemTitleUIDataFields_kBooleanVisible";  //标题可见性
    public static final String Prop_SidebarTabBaseItem_TitleUIDataFields_kStringTitle = "SidebarTabBaseItemTitleUIDataFields_kStringTitle";  //标题
    /**
     * Every field key in this map is a kString entry holding one tip text per control: close,
     * more, move, popup and switch.
     */
    public static final int Prop_SidebarTabBaseItem_kMapToolTipsInfo = 217321;  //SidebarTabBaseItem 中的 ToolTip 信息
    public static final String Prop_SidebarTabBaseItem_ToolTipsInfoFields_kStringCloseTips = "SidebarTabBaseItemToolTipsInfoFields_kStringCloseTips";  //关闭提示
    public static final String Prop_SidebarTabBaseItem_ToolTipsInfoFields_kStringMoreBtnTips = "SidebarTabBaseItemToolTipsInfoFields_kStringMoreBtnTips";  //更多按钮提示
    public static final String Prop_SidebarTabBaseItem_ToolTipsInfoFields_kStringMoveSidebarTips = "SidebarTabBaseItemToolTipsInfoFields_kStringMoveSidebarTips";  //上下左右移动的提示信息
    public static final String Prop_SidebarTabBaseItem_ToolTipsInfoFields_kStringPopupTips = "SidebarTabBaseItemToolTipsInfoFields_kStringPopupTips";  //弹窗提示
    public static final String Prop_SidebarTabBaseItem_ToolTipsInfoFields_kStringSwitchTips = "SidebarTabBaseItemToolTipsInfoFields_kStringSwitchTips";  //切换提示
    /**
     * Has the same enable, visible and tooltips fields as the popup and transfer-sidebar button
     * maps. The click event for this button has its own Action ID further down.
     */
    public static final int Prop_SidebarTabBaseItem_kMapTransferPresenterButtonUIData = 1067849;  //转给主持人 按钮 UI 数据 字典
    public static final String Prop_SidebarTabBaseItem_TransferPresenterButtonUIDataFields_kBooleanEnable = "SidebarTabBaseItemTransferPresenterButtonUIDataFields_kBooleanEnable";  //是否可用
    public static final String Prop_SidebarTabBaseItem_TransferPresenterButtonUIDataFields_kBooleanVisible = "SidebarTabBaseItemTransferPresenterButtonUIDataFields_kBooleanVisible";  //是否可见
    public static final String Prop_SidebarTabBaseItem_TransferPresenterButtonUIDataFields_kStringTooltips = "SidebarTabBaseItemTransferPresenterButtonUIDataFields_kStringTooltips";  //按钮图标悬停提示
    public static final int Prop_SidebarTabBaseItem_kMapTransferSidebarButtonUIData = 255746;  //转移侧边栏 按钮 UI 数据 字典
    public static final String Prop_SidebarTabBaseItem_TransferSidebarButtonUIDataFields_kBooleanEnable = "SidebarTabBaseItemTransferSidebarButtonUIDataFields_kBooleanEnable";  //是否可用
    public static final String Prop_SidebarTabBaseItem_TransferSidebarButtonUIDataFields_kBooleanVisible = "SidebarTabBaseItemTransferSidebarButtonUIDataFields_kBooleanVisible";  //是否可见
    public static final String Prop_SidebarTabBaseItem_TransferSidebarButtonUIDataFields_kStringTooltips = "SidebarTabBaseItemTransferSidebarButtonUIDataFields_kStringTooltips";  //按钮图标悬停提示
    /**
     * Unlike the other IDs, its name has no value-type segment. It shares its stem with the Action
     * kQuerySidebarContentGlobalPositionComplete, but nothing here links the two beyond that name.
     */
    public static final int Prop_SidebarTabBaseItem_kQuerySidebarContentGlobalPosition = 301644;  //请求查询Sidebar内容的全局位置
    public static final int Prop_SidebarTabBaseItem_kStringIdeaIcon = 249465;  //Idea图标
    /**
     * Action IDs begin here. The field key on the next line names TabMenuSelectItem, so by name it
     * belongs to the kMapTabMenuSelectItem action, not to this array action.
     */
    public static final int Action_SidebarTabBaseItem_kArraySetBusinessMoreListInfo = 261568;  //设置更多列表的情况
    /**
     * This is the only field key declared for any action.
     */
    public static final String Action_SidebarTabBaseItem_TabMenuSelectItemFields_kIntegerType = "SidebarTabBaseItemTabMenuSelectItemFields_kIntegerType";  //选中的菜单项类型
    public static final int Action_SidebarTabBaseItem_kBooleanUpdateGoBackBtnVisible = 176218;  //更新返回按钮的可见性
    public static final int Action_SidebarTabBaseItem_kBooleanUpdateIconLogicVisible = 1028374;  //更新图标的可见性
    /**
     * Map-valued action, but no field keys for its contents are declared in this class.
     */
    public static final int Action_SidebarTabBaseItem_kMapTabInitParam = 333792;  //原生ui初始化ui参数
    public static final int Action_SidebarTabBaseItem_kMapTabMenuSelectItem = 820701;  //选中菜单项
    /**
     * Has no value-type segment in its name, like the other event-style actions below.
     */
    public static final int Action_SidebarTabBaseItem_kMoreMenuShowed = 732510;  //更多菜单已显示
    /**
     * Shares its name stem with the kQuerySidebarContentGlobalPosition property ID; the two values
     * are distinct.
     */
    public static final int Action_SidebarTabBaseItem_kQuerySidebarContentGlobalPositionComplete = 753393;  //查询Sidebar内容的全局位置完成
    /**
     * Clicking an item directly and clicking it from the menu have distinct IDs. A handler that
     * switches on the ID must list both cases to treat the two paths alike.
     */
    public static final int Action_SidebarTabBaseItem_kTabClick = 738787;  //点击Sidebar中的一项
    public static final int Action_SidebarTabBaseItem_kTabClickFromMenu = 274416;  //从菜单点击Sidebar中的一项
    /**
     * Separate from the window-level close actions at the end of the class.
     */
    public static final int Action_SidebarTabBaseItem_kTabClose = 372698;  //关闭Sidebar中的一项
    public static final int Action_SidebarTabBaseItem_kTabCollapseButtonClick = 867804;  //收起按钮点击回调
    /**
     * Each button click below has its own ID, distinct from the ID of the map property that holds
     * that button's UI data.
     */
    public static final int Action_SidebarTabBaseItem_kTabCustomButtonClick = 944566;  //自定义按钮回调
    public static final int Action_SidebarTabBaseItem_kTabMoreMenuButtonClick = 330350;  //更多菜单回调
    public static final int Action_SidebarTabBaseItem_kTabPinButtonClick = 341827;  //固定按钮回调
    public static final int Action_SidebarTabBaseItem_kTabPopupButtonClick = 881609;  //弹窗按钮回调
    /**
     * A single ID that is separate from every property ID. Handling it does not, by itself, tell
     * which property changed.
     */
    public static final int Action_SidebarTabBaseItem_kTabRefreshUI = 761706;  //Sidebar 的一项刷新UI
    public static final int Action_SidebarTabBaseItem_kTabSwitchButtonClick = 649894;  //切换按钮点击回调
    /**
     * Action ID only. The title text for the tab header is carried under the kMapTitleUIData
     * property keys.
     */
    public static final int Action_SidebarTabBaseItem_kTabTitle = 674922;  //Sidebar中的一项的标题
    public static final int Action_SidebarTabBaseItem_kTabTransferPresenterButtonClick = 495386;  //转移主持人回调
    /**
     * Distinct from the kBooleanNeedHideOnClose property ID.
     */
    public static final int Action_SidebarTabBaseItem_kWindowHideOnClose = 897638;  //关闭时隐藏窗口
    /**
     * This and the will-close and hide-on-close IDs are three separate values, so each
     * close-related event needs its own case.
     */
    public static final int Action_SidebarTabBaseItem_kWindowShouldClose = 667243;  //窗口close回调
    public static final int Action_SidebarTabBaseItem_kWindowWillClose = 100763;  //窗口即将关闭回调
}
