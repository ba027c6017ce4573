// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): data the player hands over (TPSubtitleData).
package com.tencent.thumbplayer.api.common;

public class TPSubtitleData {
    public String subtitleData;
    public long startPositionMs;
    public int trackIndex;
}
