// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): hands each player callback to the listener set for it.
package com.tencent.thumbplayer.tpplayer;

import com.tencent.thumbplayer.api.common.TPAudioFrameBuffer;
import com.tencent.thumbplayer.api.common.TPDebugTrackingInfo;
import com.tencent.thumbplayer.api.common.TPError;
import com.tencent.thumbplayer.api.common.TPOnInfoParam;
import com.tencent.thumbplayer.api.common.TPSubtitleData;
import com.tencent.thumbplayer.api.common.TPVideoFrameBuffer;
import com.tencent.thumbplayer.api.player.ITPMediaAssetRequest;
import com.tencent.thumbplayer.api.player.ITPPlayer;
import com.tencent.thumbplayer.api.player.ITPPlayerListener;

public class TPPlayerListeners implements ITPPlayerListener.IOnPreparedListener, ITPPlayerListener.IOnCompletionListener, ITPPlayerListener.IOnInfoListener, ITPPlayerListener.IOnErrorListener, ITPPlayerListener.IOnSeekCompleteListener, ITPPlayerListener.IOnVideoSizeChangedListener, ITPPlayerListener.IOnVideoFrameOutListener, ITPPlayerListener.IOnAudioFrameOutListener, ITPPlayerListener.IOnAudioProcessFrameOutListener, ITPPlayerListener.IOnSubtitleDataOutListener, ITPPlayerListener.IOnStateChangedListener, ITPPlayerListener.IOnStopAsyncCompleteListener, ITPPlayerListener.IOnDebugTrackingInfoListener, ITPPlayerListener.IOnSnapshotListener, ITPPlayerListener.IOnMediaAssetExpireListener, ITPPlayerListener.IOnGetRemainTimeBeforePlayListener {
    private final String tag;
    private ITPPlayerListener.IOnPreparedListener preparedListener;
    private ITPPlayerListener.IOnCompletionListener completionListener;
    private ITPPlayerListener.IOnInfoListener infoListener;
    private ITPPlayerListener.IOnErrorListener errorListener;
    private ITPPlayerListener.IOnSeekCompleteListener seekCompleteListener;
    private ITPPlayerListener.IOnVideoSizeChangedListener videoSizeChangedListener;
    private ITPPlayerListener.IOnVideoFrameOutListener videoFrameOutListener;
    private ITPPlayerListener.IOnAudioFrameOutListener audioFrameOutListener;
    private ITPPlayerListener.IOnAudioProcessFrameOutListener audioProcessFrameOutListener;
    private ITPPlayerListener.IOnSubtitleDataOutListener subtitleDataOutListener;
    private ITPPlayerListener.IOnStateChangedListener stateChangedListener;
    private ITPPlayerListener.IOnStopAsyncCompleteListener stopAsyncCompleteListener;
    private ITPPlayerListener.IOnDebugTrackingInfoListener debugTrackingInfoListener;
    private ITPPlayerListener.IOnSnapshotListener snapshotListener;
    private ITPPlayerListener.IOnMediaAssetExpireListener mediaAssetExpireListener;
    private ITPPlayerListener.IOnGetRemainTimeBeforePlayListener getRemainTimeBeforePlayListener;

    public TPPlayerListeners(String tag) { this.tag = tag; }

    public void setOnPreparedListener(ITPPlayerListener.IOnPreparedListener listener) { preparedListener = listener; }
    public void setOnCompletionListener(ITPPlayerListener.IOnCompletionListener listener) { completionListener = listener; }
    public void setOnInfoListener(ITPPlayerListener.IOnInfoListener listener) { infoListener = listener; }
    public void setOnErrorListener(ITPPlayerListener.IOnErrorListener listener) { errorListener = listener; }
    public void setOnSeekCompleteListener(ITPPlayerListener.IOnSeekCompleteListener listener) { seekCompleteListener = listener; }
    public void setOnVideoSizeChangedListener(ITPPlayerListener.IOnVideoSizeChangedListener listener) { videoSizeChangedListener = listener; }
    public void setOnVideoFrameOutListener(ITPPlayerListener.IOnVideoFrameOutListener listener) { videoFrameOutListener = listener; }
    public void setOnAudioFrameOutListener(ITPPlayerListener.IOnAudioFrameOutListener listener) { audioFrameOutListener = listener; }
    public void setOnAudioProcessFrameOutListener(ITPPlayerListener.IOnAudioProcessFrameOutListener listener) { audioProcessFrameOutListener = listener; }
    public void setOnSubtitleDataOutListener(ITPPlayerListener.IOnSubtitleDataOutListener listener) { subtitleDataOutListener = listener; }
    public void setOnStateChangedListener(ITPPlayerListener.IOnStateChangedListener listener) { stateChangedListener = listener; }
    public void setOnStopAsyncCompleteListener(ITPPlayerListener.IOnStopAsyncCompleteListener listener) { stopAsyncCompleteListener = listener; }
    public void setOnDebugTrackingInfoListener(ITPPlayerListener.IOnDebugTrackingInfoListener listener) { debugTrackingInfoListener = listener; }
    public void setOnSnapshotListener(ITPPlayerListener.IOnSnapshotListener listener) { snapshotListener = listener; }
    public void setOnMediaAssetExpireListener(ITPPlayerListener.IOnMediaAssetExpireListener listener) { mediaAssetExpireListener = listener; }
    public void setOnGetRemainTimeBeforePlayListener(ITPPlayerListener.IOnGetRemainTimeBeforePlayListener listener) { getRemainTimeBeforePlayListener = listener; }

    public void clear() {
        preparedListener = null;
        completionListener = null;
        infoListener = null;
        errorListener = null;
        seekCompleteListener = null;
        videoSizeChangedListener = null;
        videoFrameOutListener = null;
        audioFrameOutListener = null;
        audioProcessFrameOutListener = null;
        subtitleDataOutListener = null;
        stateChangedListener = null;
        stopAsyncCompleteListener = null;
        debugTrackingInfoListener = null;
        snapshotListener = null;
        mediaAssetExpireListener = null;
        getRemainTimeBeforePlayListener = null;
    }

    @Override public void onPrepared(ITPPlayer player) { if (preparedListener != null) preparedListener.onPrepared(player); }
    @Override public void onCompletion(ITPPlayer player) { if (completionListener != null) completionListener.onCompletion(player); }
    @Override public void onInfo(ITPPlayer player, int what, TPOnInfoParam infoParam) { if (infoListener != null) infoListener.onInfo(player, what, infoParam); }
    @Override public void onError(ITPPlayer player, TPError error) { if (errorListener != null) errorListener.onError(player, error); }
    @Override public void onSeekComplete(ITPPlayer player, long positionMs) { if (seekCompleteListener != null) seekCompleteListener.onSeekComplete(player, positionMs); }
    @Override public void onVideoSizeChanged(ITPPlayer player, int width, int height) { if (videoSizeChangedListener != null) videoSizeChangedListener.onVideoSizeChanged(player, width, height); }
    @Override public void onVideoFrameOut(ITPPlayer player, TPVideoFrameBuffer frame) { if (videoFrameOutListener != null) videoFrameOutListener.onVideoFrameOut(player, frame); }
    @Override public void onAudioFrameOut(ITPPlayer player, TPAudioFrameBuffer frame) { if (audioFrameOutListener != null) audioFrameOutListener.onAudioFrameOut(player, frame); }
    @Override public TPAudioFrameBuffer onAudioProcessFrameOut(ITPPlayer player, TPAudioFrameBuffer frame) { return audioProcessFrameOutListener != null ? audioProcessFrameOutListener.onAudioProcessFrameOut(player, frame) : frame; }
    @Override public void onSubtitleDataOut(ITPPlayer player, TPSubtitleData data) { if (subtitleDataOutListener != null) subtitleDataOutListener.onSubtitleDataOut(player, data); }
    @Override public void onStateChanged(ITPPlayer player, int oldState, int newState) { if (stateChangedListener != null) stateChangedListener.onStateChanged(player, oldState, newState); }
    @Override public void onStopAsyncComplete(ITPPlayer player) { if (stopAsyncCompleteListener != null) stopAsyncCompleteListener.onStopAsyncComplete(player); }
    @Override public void onDebugTrackingInfo(ITPPlayer player, TPDebugTrackingInfo info) { if (debugTrackingInfoListener != null) debugTrackingInfoListener.onDebugTrackingInfo(player, info); }
    @Override public void onSnapshotSuccess(ITPPlayer player, long requestSnapshotTime, long actualSnapshotTime, TPVideoFrameBuffer frame) { if (snapshotListener != null) snapshotListener.onSnapshotSuccess(player, requestSnapshotTime, actualSnapshotTime, frame); }
    @Override public void onSnapshotFailed(ITPPlayer player, long requestSnapshotTime, TPError error) { if (snapshotListener != null) snapshotListener.onSnapshotFailed(player, requestSnapshotTime, error); }
    @Override public void onMediaAssetExpire(ITPPlayer player, ITPMediaAssetRequest request) { if (mediaAssetExpireListener != null) mediaAssetExpireListener.onMediaAssetExpire(player, request); }
    @Override public long onGetRemainTimeBeforePlayMs(ITPPlayer player) { return getRemainTimeBeforePlayListener != null ? getRemainTimeBeforePlayListener.onGetRemainTimeBeforePlayMs(player) : 0L; }
}
