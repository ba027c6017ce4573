// Stand-in for the live-streaming player SDK (a player engine: plain, plays nothing): keeps its url, config and listener; startPlay answers -1 (no engine).
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public static final int ERROR_NO_ENGINE = -1;

    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private TXCloudVideoView view;
    private String url;
    private boolean mute;

    public TXVodPlayer(Context context) {}

    public void setConfig(TXVodPlayConfig value) { config = value; }
    public void setVodListener(ITXVodPlayListener value) { listener = value; }
    public void setPlayerView(TXCloudVideoView value) { view = value; }
    public void setMute(boolean value) { mute = value; }
    public int startPlay(String playUrl) { url = playUrl; return ERROR_NO_ENGINE; }
    public int stopPlay(boolean clearLastFrame) { url = null; return 0; }
    public void pause() {}
    public void resume() {}
    public boolean isPlaying() { return false; }
}
