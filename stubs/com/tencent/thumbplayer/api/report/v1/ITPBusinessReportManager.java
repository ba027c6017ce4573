// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): business report fields.
package com.tencent.thumbplayer.api.report.v1;

public interface ITPBusinessReportManager {
}
