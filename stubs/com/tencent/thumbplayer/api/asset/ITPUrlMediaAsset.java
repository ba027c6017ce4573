// Stand-in for the media player core (a player engine: plain; nothing is decoded, so a
// prepared source reports an error): a media source by URL.
package com.tencent.thumbplayer.api.asset;

import java.util.Map;

public interface ITPUrlMediaAsset extends ITPMediaAsset {
    String getUrl();
    void setHttpHeader(Map<String, String> headers);
    Map<String, String> getHttpHeader();
}
