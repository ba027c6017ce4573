package com.tencent.wemeet.sdk.appcommon.define.resource.idl.mini_speaker_wnd;

/**
 * Ids and field keys for the small speaker window. The String keys belong only inside the
 * kMapShowGuideInfo map. Each key is the module name, ShowGuideInfoFields and the field name
 * joined together, and it must match exactly. The other entries are plain actions and props
 * identified by their int values, which must stay unique.
 */
public class WRViewModel {

    // 显示小窗新手引导信息
    // key: Prop.MiniSpeakerWnd.kMapShowGuideInfo
    // value: mapShowGuideInfoInfo
    // prop: 显示小窗新手引导信息
    public static final int Prop_MiniSpeakerWnd_kMapShowGuideInfo = 222563;

    // 显示小窗新手引导信息-KeyWord
    // key: Prop.MiniSpeakerWnd.ShowGuideInfoFields_kBooleanShowDragAnimation
    // value: 无
    // field: 是否需要展示拖动动画
    public static final String Prop_MiniSpeakerWnd_ShowGuideInfoFields_kBooleanShowDragAnimation = "MiniSpeakerWndShowGuideInfoFields_kBooleanShowDragAnimation";

    // key: Prop.MiniSpeakerWnd.ShowGuideInfoFields_kBooleanShowClickAnimation
    // value: 无
    // field: 是否需要展示点击动画
    public static final String Prop_MiniSpeakerWnd_ShowGuideInfoFields_kBooleanShowClickAnimation = "MiniSpeakerWndShowGuideInfoFields_kBooleanShowClickAnimation";

    // key: Prop.MiniSpeakerWnd.ShowGuideInfoFields_kStringContent
    // value: 无
    // field: 提示内容
    public static final String Prop_MiniSpeakerWnd_ShowGuideInfoFields_kStringContent = "MiniSpeakerWndShowGuideInfoFields_kStringContent";

    // key: Prop.MiniSpeakerWnd.ShowGuideInfoFields_kStringButtonText
    // value: 无
    // field: 按钮文本
    public static final String Prop_MiniSpeakerWnd_ShowGuideInfoFields_kStringButtonText = "MiniSpeakerWndShowGuideInfoFields_kStringButtonText";

    // key: Prop.MiniSpeakerWnd.ShowGuideInfoFields_kBooleanVisible
    // value: 无
    // field: 是否可见
    public static final String Prop_MiniSpeakerWnd_ShowGuideInfoFields_kBooleanVisible = "MiniSpeakerWndShowGuideInfoFields_kBooleanVisible";

    // key: Action.MiniSpeakerWnd.kGuideConfirmClick
    // value: 无
    // action: 新手引导点击已知晓
    public static final int Action_MiniSpeakerWnd_kGuideConfirmClick = 514197;

    // key: Action.MiniSpeakerWnd.kBooleanChangeHoverState
    // value: 无
    // action: 控制小窗hover状态
    public static final int Action_MiniSpeakerWnd_kBooleanChangeHoverState = 187857;

    // key: Prop.MiniSpeakerWnd.kBooleanMiniSpeakerWndExpanded
    // value: 无
    // prop: 小窗是否展开
    public static final int Prop_MiniSpeakerWnd_kBooleanMiniSpeakerWndExpanded = 1091228;

    // key: Prop.MiniSpeakerWnd.kBooleanMiniToolbarVisibility
    // value: 无
    // prop: 小窗工具条可见性
    public static final int Prop_MiniSpeakerWnd_kBooleanMiniToolbarVisibility = 604856;
}
