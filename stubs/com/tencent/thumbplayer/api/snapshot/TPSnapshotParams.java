// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): data the player hands over (TPSnapshotParams).
package com.tencent.thumbplayer.api.snapshot;

public class TPSnapshotParams {
    public int width;
    public int height;
    public int format;
    public long requestedTimeMsToleranceBefore;
    public long requestedTimeMsToleranceAfter;
}
