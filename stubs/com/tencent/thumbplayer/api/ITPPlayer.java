// Stand-in for the media player core's older API (a player engine: plain; nothing is decoded,
// so preparing ends in an error): the player.
package com.tencent.thumbplayer.api;

import android.view.Surface;

import java.util.Map;

/**
 * Declares the older player's calls and its five listener types; here only the stub player from
 * TPPlayerFactory implements it.
 */
public interface ITPPlayer {
    interface IOnPreparedListener { void onPrepared(ITPPlayer player); }
    interface IOnCompletionListener { void onCompletion(ITPPlayer player); }
    interface IOnErrorListener { void onError(ITPPlayer player, int errorType, int errorCode, long arg1, long arg2); }
    interface IOnPlayerStateChangeListener { void onStateChange(int oldState, int newState); }
    interface IOnAudioFrameOutputListener { void onAudioFrameOut(ITPPlayer player, TPAudioFrameBuffer buffer); }

    void setDataSource(String url, Map<String, String> httpHeader);
    void setSurface(Surface surface);
    void setPlayerOptionalParam(TPOptionalParam param);
    void setOutputMute(boolean mute);
    void prepareAsync();
    void start();
    void pause();
    void stop();
    void reset();
    void release();
    void seekTo(int positionMs);
    long getCurrentPositionMs();
    long getDurationMs();
    int getVideoWidth();
    int getVideoHeight();
    void setOnPreparedListener(IOnPreparedListener listener);
    void setOnCompletionListener(IOnCompletionListener listener);
    void setOnErrorListener(IOnErrorListener listener);
    void setOnPlayerStateChangeListener(IOnPlayerStateChangeListener listener);
    void setOnAudioFrameOutputListener(IOnAudioFrameOutputListener listener);
}
