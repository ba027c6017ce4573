// Stand-in for the media player core (a player engine: plain; nothing is decoded, so a
// prepared source reports an error): a media source.
package com.tencent.thumbplayer.api.asset;

public interface ITPMediaAsset {
    void setParam(String key, String value);
    String getParam(String key);
    boolean isValid();
    int getAssetType();
}
