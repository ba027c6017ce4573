package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

/**
 * 解释model下的某个ContributesId或ExtensionId关联的贡献点
 * 1."contributes:app.video_item"关联“视频成员头像布局"
 * 2."contributes:app.video_item.top_status_icon_container"关联“视频成员头像-状态图标"
 * 3."contributes:app.small_video.top_container”关联“小窗顶部状态图标"
 * 4."contributes:app.small_video.sleep_mode.top_end_container"关联“待命模式-顶部状态图标"
 * 5."screen_share:extension:screen_share.scale"关联“抢先看-刷新帧率、清晰度"
 * 6."extension:screen_share.container"关联“共享屏幕-父容器"
 */

public class VideoItem {
    /*  头像单元视图(App)    */
    public static final String kVideoItemContributesId = "contributes:app.video_item";

    /*  头像单元视图(QT)    */
    public static final String kVideoItemQTContributesId = "contributes:app.qt.video_item";

    /*  头像单元视图-顶部状态图标布局(App)   */
    public static final String kVideoItemTopStatusIconContributesId = "contributes:app.video_item.top_status_icon_container";

    /*  顶部状态图标布局(App)   */
    public static final String kSmallVideoViewTopContributesId = "contributes:app.small_video.top_container";

    /*  顶部状态图标布局(个人-待命模式)   */
    public static final String kSmallVideoViewSleepModeTopEndContributesId = "contributes:app.small_video.sleep_mode.top_end_container";

    /*  全局画面-抢先看-摄像头刷新帧率、清晰度   */
    public static final String kScreenShareBottomRightExtensionId = "screen_share:extension:screen_share.scale";

    /*  共享屏幕父容器(App)   */
    public static final String kScreenShareContainerExtensionId = "extension:screen_share.container";

    /*  协作大窗(App)   */
    public static final String kScreenShareCooperationBigViewExtensionId = "extension:screen_share.cooperation_big_view";

    /*  AI传译语音指示器 */
    public static final String kAiSimVoiceActiveIconExtensionId = "extension:ai_sim_iterpret.voice_active_icon";
}
