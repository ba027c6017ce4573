// Stand-in for the media engine's base of objects with a native peer. Natives are not loaded on
// this host, so no peer is ever attached; release() only drops the handle.
package com.tencent.xcast;

public class NativeObject {
    protected long nativeHandle = 0L;

    public void release() { nativeHandle = 0L; }
}
