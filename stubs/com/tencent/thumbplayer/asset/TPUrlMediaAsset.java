// Stand-in for the media player core (a player engine: plain; nothing is decoded, so a
// prepared source reports an error): a media source by URL (url, headers and params kept).
package com.tencent.thumbplayer.asset;

import com.tencent.thumbplayer.api.asset.ITPUrlMediaAsset;

import java.util.HashMap;
import java.util.Map;

public class TPUrlMediaAsset implements ITPUrlMediaAsset {
    public static final int ASSET_TYPE_URL = 3;

    private final String url;
    private final Map<String, String> params = new HashMap<>();
    private Map<String, String> headers = new HashMap<>();

    public TPUrlMediaAsset(String url) { this.url = url; }

    @Override public String getUrl() { return url; }
    @Override public void setHttpHeader(Map<String, String> value) { headers = value == null ? new HashMap<>() : new HashMap<>(value); }
    @Override public Map<String, String> getHttpHeader() { return headers; }
    @Override public void setParam(String key, String value) { params.put(key, value); }
    @Override public String getParam(String key) { return params.get(key); }
    @Override public boolean isValid() { return url != null && !url.isEmpty(); }
    @Override public int getAssetType() { return ASSET_TYPE_URL; }
}
