// Stand-in for the media player core's older API (a player engine: plain; nothing is decoded,
// so preparing ends in an error): an optional player parameter (by numeric key).
package com.tencent.thumbplayer.api;

public class TPOptionalParam {
    private int key;
    private Object value;

    public TPOptionalParam buildBoolean(int key, boolean value) {
        this.key = key;
        this.value = value;
        return this;
    }

    public int getKey() { return key; }
    public Object getValue() { return value; }
}
