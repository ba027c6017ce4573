// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): data the player hands over (TPTrackInfo).
package com.tencent.thumbplayer.api.common;

public class TPTrackInfo {
    public String name;
    public int trackType;
    public boolean isSelected;
    public boolean isExclusive;
}
