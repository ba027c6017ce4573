package com.tencent.wemeet.sdk.appcommon.define.resource.idl.mic_shortcut;

/**
 * Ids for the space key microphone shortcut. The action and both props are identified only by
 * these numbers, so keep them unique and unchanged. Their values are plain, of the type named
 * after k.
 */
public class WRViewModel {

    // 麦克风快捷键 - “空格”键
    // key: Action.Shortcut.kBooleanSpaceBtnClick
    // value: 无
    // action: “空格”键点击
    public static final int Action_Shortcut_kBooleanSpaceBtnClick = 861865;

    // key: Prop.Shortcut.kStringShowPush2TalkView
    // value: 无
    // prop: 显示按住空格说话提示
    public static final int Prop_Shortcut_kStringShowPush2TalkView = 549694;

    // key: Prop.Shortcut.kBooleanSpaceUnmuteAllowed
    // value: 无
    // prop: 按空格，是否允许取消静音
    public static final int Prop_Shortcut_kBooleanSpaceUnmuteAllowed = 547697;
}
