// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): a player position at a wall-clock time.
package com.tencent.thumbplayer.api.connection;

public class TPPlayerSyncClock {
    private long playerPositionMs;
    private long systemTimeSince1970Ms;

    public long getPlayerPositionMs() { return playerPositionMs; }
    public void setPlayerPositionMs(long value) { playerPositionMs = value; }
    public long getSystemTimeSince1970Ms() { return systemTimeSince1970Ms; }
    public void setSystemTimeSince1970Ms(long value) { systemTimeSince1970Ms = value; }
}
