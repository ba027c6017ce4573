// Stand-in for the media engine's reference-counting contract: retain takes a reference,
// release gives one back.
package com.tencent.xcast;

public interface RefCounted {
    void retain();

    void release();
}
