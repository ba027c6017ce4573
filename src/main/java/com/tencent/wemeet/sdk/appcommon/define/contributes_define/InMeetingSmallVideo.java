/*
 * Two string constants: the container ID uses the contributes:app. prefix and the layout ID uses
 * the extension:video. prefix.
 */
package com.tencent.wemeet.sdk.appcommon.define.contributes_define;

// 会中小视频容器及其布局插件
public class InMeetingSmallVideo {

    public static final String kInMeetingSmallVideoContainerId = "contributes:app.inmeeting_small_video";
    public static final String kSmallVideoLayoutExtensionId = "extension:video.small_video_layout";
}
