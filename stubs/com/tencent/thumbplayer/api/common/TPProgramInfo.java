// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): data the player hands over (TPProgramInfo).
package com.tencent.thumbplayer.api.common;

public class TPProgramInfo {
    public int programId;
    public String name;
    public boolean actived;
}
