/*
 * Holds the single int action id, 950014, for the watch-live video view model.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.watch_live_video;

public class WRViewModel {
    /// 播放失败后，重试拉流
    public static final int Action_WatchLiveVideo_kRetryPlay = 950014;//  播放失败后，重试拉流
}
