// Stand-in for the media player core's older API (a player engine: plain; nothing is decoded,
// so preparing ends in an error): makes players. Each keeps its source and state and tells its listeners; preparing ends in
// an error on the player's looper.
package com.tencent.thumbplayer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.Map;

/**
 * Makes a stub player that keeps only its URL and a numeric state, telling the state listener of
 * each change; it never decodes, so prepareAsync ends in ERROR_TYPE_NO_DECODER, and position,
 * duration and size stay 0.
 */
public class TPPlayerFactory {
    public static final int ERROR_TYPE_NO_DECODER = 1000;
    public static final int ERROR_CODE_NO_DECODER = -1;

    public static ITPPlayer createTPPlayer(Context context, Looper looper) { return new Player(looper); }

    private static final class Player implements ITPPlayer {
        private final Handler handler;
        private String url;
        private int state;
        private IOnPreparedListener preparedListener;
        private IOnCompletionListener completionListener;
        private IOnErrorListener errorListener;
        private IOnPlayerStateChangeListener stateListener;
        private IOnAudioFrameOutputListener audioListener;

        Player(Looper looper) { handler = new Handler(looper != null ? looper : Looper.getMainLooper()); }

        private void moveTo(int newState) {
            int old = state;
            state = newState;
            if (old != newState && stateListener != null) stateListener.onStateChange(old, newState);
        }

        @Override public void setDataSource(String value, Map<String, String> httpHeader) { url = value; moveTo(1); }
        @Override public void setSurface(Surface surface) {}
        @Override public void setPlayerOptionalParam(TPOptionalParam param) {}
        @Override public void setOutputMute(boolean mute) {}

        @Override
        public void prepareAsync() {
            moveTo(2);
            handler.post(() -> {
                // A reset, stop or release before this runs leaves the error unreported.
                if (state != 2) return;
                moveTo(9);
                if (errorListener != null) errorListener.onError(this, ERROR_TYPE_NO_DECODER, ERROR_CODE_NO_DECODER, 0, 0);
            });
        }

        @Override public void start() { if (state == 3 || state == 5) moveTo(4); }
        @Override public void pause() { if (state == 4) moveTo(5); }
        @Override public void stop() { if (state >= 2 && state <= 8) moveTo(6); }
        @Override public void reset() { url = null; moveTo(0); }
        @Override public void release() { url = null; moveTo(7); }
        @Override public void seekTo(int positionMs) {}
        @Override public long getCurrentPositionMs() { return 0L; }
        @Override public long getDurationMs() { return 0L; }
        @Override public int getVideoWidth() { return 0; }
        @Override public int getVideoHeight() { return 0; }
        @Override public void setOnPreparedListener(IOnPreparedListener l) { preparedListener = l; }
        @Override public void setOnCompletionListener(IOnCompletionListener l) { completionListener = l; }
        @Override public void setOnErrorListener(IOnErrorListener l) { errorListener = l; }
        @Override public void setOnPlayerStateChangeListener(IOnPlayerStateChangeListener l) { stateListener = l; }
        @Override public void setOnAudioFrameOutputListener(IOnAudioFrameOutputListener l) { audioListener = l; }
    }
}
