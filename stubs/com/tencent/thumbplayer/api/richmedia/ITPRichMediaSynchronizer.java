// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): rich-media sync.
package com.tencent.thumbplayer.api.richmedia;

public interface ITPRichMediaSynchronizer {
}
