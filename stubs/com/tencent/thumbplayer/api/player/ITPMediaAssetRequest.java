// Stand-in for the media player core's API (the first commit holds the player, TPPlayer;
// this holds the types it and the app use): a request for a fresh media asset when one expires.
package com.tencent.thumbplayer.api.player;

import com.tencent.thumbplayer.api.asset.ITPMediaAsset;

public interface ITPMediaAssetRequest {
    void onResponse(ITPMediaAsset asset);
}
