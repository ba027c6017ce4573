/*
 * Callbacks a player uses to report state, progress, loading end, preparation and coded Bundle
 * events, and to ask for buffering state and its video view.
 */
package com.tencent.wemeet.sdk.liteav;

import android.os.Bundle;

import com.tencent.wemeet.player.renderview.WMPlayerVideoView;

public interface PlayerListener {

    /**
     * 播放器事件回调
     */
    void onPlayerState(PlayerEvent event);

    /**
     * 播放器进度回调
     */
    void onProgress(long time, long total);

    void onLoadingEnd();

    void onPrepared();

    boolean isBuffering();

    void onEvent(int code, Bundle param);

    WMPlayerVideoView getTXCloudVideoView();
}
