/*
 * Integer codes for screen sharing: what kind of content is shared, why a share is paused, how a
 * web-app window is hosted and captured, whether annotation is offered, and the style of the small
 * share bar. Each group is headed by an empty annotation kept only in source. The compiler drops
 * that annotation, so nothing checks at runtime that a value belongs to its group. Callers pass
 * plain ints and compare them against these constants.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.screen_share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
    /**
     * Share-type codes run from 0 to 8, then 10, with no constant at 9; the HDMI and Airplay share
     * types further down use the same prefix at 100 and 101.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareShareType {}
    // 未知类型
    public static final int WindowShare_kShareTypeUnknown                                    = 0;
    // 未知类型（旧拼写）
    public static final int WindowShare_kShareTypeUnknow                                      = 0;
    // 共享窗口，第一方共享、应用共享
    public static final int WindowShare_kShareTypeWindow                                      = 1;
    // 共享屏幕，第一方共享、应用共享
    public static final int WindowShare_kShareTypeScreen                                      = 2;
    // 共享白板
    public static final int WindowShare_kShareTypeWhiteboard                                  = 3;
    // 共享电脑音频
    public static final int WindowShare_kShareTypeComputerAudio                               = 4;
    // 共享手机
    public static final int WindowShare_kShareTypeShareCamera                                 = 5;
    // 共享部分屏幕
    public static final int WindowShare_kShareTypePartialScreen                               = 6;
    // 共享web文档
    public static final int WindowShare_kShareTypeShareWebDoc                                 = 7;
    // 共享网页应用
    public static final int WindowShare_kShareTypeShareWebApp                                 = 8;
    // 多路共享
    public static final int WindowShare_kShareTypeMultiWindow                                 = 10;

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowSharePauseReason {}

    /**
     * Pause reasons start at 1, and 1 itself means sharing is running, not paused; no constant in
     * this group uses 0.
     */
    public static final int WindowShare_kPauseReasonNormal                                   = 1;           // 正常共享，未暂停
    public static final int WindowShare_kPauseReasonMinimize                                 = 2;           // 第一方共享窗口最小化暂停
    public static final int WindowShare_kPauseReasonPassive                                  = 3;           // 第一方共享窗口切换到前台，暂停前台是本会议的前台共享
    public static final int WindowShare_kPauseReasonDesktopChanged                           = 4;           // 第一方共享窗口切换桌面
    public static final int WindowShare_kPauseReasonByJsApi                                  = 5;           // 被jsapi暂停
    public static final int WindowShare_kPauseReasonFullScreen                               = 6;           // 窗口共享时全屏
    public static final int WindowShare_kPauseReasonByDoc                                    = 7;           // 文档共享

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetWindowShareWebAppWindowType {}

    public static final int WindowShare_kWebAppWindowTypeUnknown                             = 0;           // 窗口类型未知
    public static final int WindowShare_kWebAppWindowTypeEmbedded                            = 1;           // 嵌入窗口类型
    public static final int WindowShare_kWebAppWindowTypeIndividual                          = 2;           // 独立窗口类型
    public static final int WindowShare_kWebAppWindowTypeEmbeddedSubWindowInsideCapture      = 3;           // 嵌入窗口包含一个子窗口，截屏
    public static final int WindowShare_kWebAppWindowTypeEmbeddedSubWindowExternalCapture    = 4;

    /**
     * These sit at 100 and above, clear of the 0 to 10 share types, so they cannot collide with
     * them; HDMI is 100 and Airplay 101, declared in reverse order.
     */
    public static final int WindowShare_kShareTypeAirplay                                            = 101;  // Airplay共享
    public static final int WindowShare_kShareTypeHDMI                                               = 100;  // HDMI共享

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareAnnotationAnnotationType {}

    /**
     * States 0 to 5 mix reasons annotation is blocked (0, 1, 2, 5) with cases where it is allowed
     * (3, 4), so deciding whether to enable annotation needs a value-by-value check rather than a
     * range test.
     */
    public static final int ScreenShareAnnotation_kAnnotationTypeNoOneShare                                  = 0;        // 无人共享
    public static final int ScreenShareAnnotation_kAnnotationTypeShareMobileNotSupportAnnotation             = 1;        // 手机不支持，跟共享对象有关
    public static final int ScreenShareAnnotation_kAnnotationTypeShareNoCooperationPermission                = 2;        // 无协作权限
    public static final int ScreenShareAnnotation_kAnnotationTypeShareCooperationPermission                  = 3;        // 有权限
    public static final int ScreenShareAnnotation_kAnnotationTypeOwerShareAnnotation                         = 4;        // 自己共享的可标注
    public static final int ScreenShareAnnotation_kAnnotationTypeShareStatusNotSupportAnnotation             = 5;        // 共享状态不支持标注，跟共享状态有关

    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetScreenShareSmallBarContainerStyle {}

    /**
     * Only two container styles exist: 0 for the screen info alone and 1 for the info shown as a
     * bar.
     */
    public static final int ScreenShareSmallBarContainer_kScreenInfo                            = 0;         //共享屏幕信息
    public static final int ScreenShareSmallBarContainer_kScreenInfoBar                         = 1;         //共享屏幕信息栏
}
