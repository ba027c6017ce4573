// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): data the player hands over (TPPlayerConstructParams).
package com.tencent.thumbplayer.api.player;

public class TPPlayerConstructParams {
    public int playerCoreType;
    public boolean useExternalLooper;
}
