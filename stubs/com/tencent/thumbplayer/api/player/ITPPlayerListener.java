// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): the player's listener types.
package com.tencent.thumbplayer.api.player;

import com.tencent.thumbplayer.api.common.TPAudioFrameBuffer;
import com.tencent.thumbplayer.api.common.TPDebugTrackingInfo;
import com.tencent.thumbplayer.api.common.TPError;
import com.tencent.thumbplayer.api.common.TPOnInfoParam;
import com.tencent.thumbplayer.api.common.TPSubtitleData;
import com.tencent.thumbplayer.api.common.TPVideoFrameBuffer;

/**
 * Groups the callback types a player reports through: lifecycle, errors, seeks, frames, subtitles,
 * snapshots and asset expiry; an audio process listener hands back a frame, and a remain-time
 * listener gives milliseconds.
 */
public interface ITPPlayerListener {
    interface IOnPreparedListener {
        void onPrepared(ITPPlayer player);
    }

    interface IOnCompletionListener {
        void onCompletion(ITPPlayer player);
    }

    interface IOnInfoListener {
        void onInfo(ITPPlayer player, int what, TPOnInfoParam infoParam);
    }

    interface IOnErrorListener {
        void onError(ITPPlayer player, TPError error);
    }

    interface IOnSeekCompleteListener {
        void onSeekComplete(ITPPlayer player, long positionMs);
    }

    interface IOnVideoSizeChangedListener {
        void onVideoSizeChanged(ITPPlayer player, int width, int height);
    }

    interface IOnVideoFrameOutListener {
        void onVideoFrameOut(ITPPlayer player, TPVideoFrameBuffer frame);
    }

    interface IOnAudioFrameOutListener {
        void onAudioFrameOut(ITPPlayer player, TPAudioFrameBuffer frame);
    }

    interface IOnAudioProcessFrameOutListener {
        TPAudioFrameBuffer onAudioProcessFrameOut(ITPPlayer player, TPAudioFrameBuffer frame);
    }

    interface IOnSubtitleDataOutListener {
        void onSubtitleDataOut(ITPPlayer player, TPSubtitleData data);
    }

    interface IOnStateChangedListener {
        void onStateChanged(ITPPlayer player, int oldState, int newState);
    }

    interface IOnStopAsyncCompleteListener {
        void onStopAsyncComplete(ITPPlayer player);
    }

    interface IOnDebugTrackingInfoListener {
        void onDebugTrackingInfo(ITPPlayer player, TPDebugTrackingInfo info);
    }

    interface IOnSnapshotListener {
        void onSnapshotSuccess(ITPPlayer player, long requestSnapshotTime, long actualSnapshotTime, TPVideoFrameBuffer frame);
        void onSnapshotFailed(ITPPlayer player, long requestSnapshotTime, TPError error);
    }

    interface IOnMediaAssetExpireListener {
        void onMediaAssetExpire(ITPPlayer player, ITPMediaAssetRequest request);
    }

    interface IOnGetRemainTimeBeforePlayListener {
        long onGetRemainTimeBeforePlayMs(ITPPlayer player);
    }
}
