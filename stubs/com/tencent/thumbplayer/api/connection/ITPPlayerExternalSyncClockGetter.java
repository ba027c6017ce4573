// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): a sync source that gives its clock.
package com.tencent.thumbplayer.api.connection;

public interface ITPPlayerExternalSyncClockGetter extends ITPPlayerSyncSource {
    TPPlayerSyncClock getExternalSyncClock();
}
