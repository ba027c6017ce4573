// Stand-in for the media player core (a player engine: plain; nothing is decoded, so a
// prepared source reports an error): a timing event of a player.
package com.tencent.thumbplayer.api.common;

public class TPDebugTrackingInfo {
    private final int trackingInfoID;
    private final long timeSince1970Ms;

    public TPDebugTrackingInfo(int trackingInfoID, long timeSince1970Ms) {
        this.trackingInfoID = trackingInfoID;
        this.timeSince1970Ms = timeSince1970Ms;
    }

    public int getTrackingInfoID() { return trackingInfoID; }
    public long getTimeSince1970Ms() { return timeSince1970Ms; }
}
