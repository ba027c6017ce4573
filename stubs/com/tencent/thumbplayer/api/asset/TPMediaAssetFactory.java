// Stand-in for the media player core (a player engine: plain; nothing is decoded, so a
// prepared source reports an error): makes media sources.
package com.tencent.thumbplayer.api.asset;

import com.tencent.thumbplayer.asset.TPUrlMediaAsset;

public class TPMediaAssetFactory {
    public static ITPUrlMediaAsset createUrlMediaAsset(String url) { return new TPUrlMediaAsset(url); }
}
