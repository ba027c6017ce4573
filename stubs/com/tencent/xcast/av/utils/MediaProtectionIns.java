// Stand-in for the media engine SDK: holds the screen-capture MediaProjection made from the permission result.
package com.tencent.xcast.av.utils;

import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

public class MediaProtectionIns {
    private static MediaProtectionIns instance;
    private final MediaProjection projection;

    private MediaProtectionIns(MediaProjection projection) { this.projection = projection; }

    public static synchronized MediaProtectionIns getInstance(MediaProjectionManager manager, int resultCode, Intent data) {
        if (instance == null) {
            MediaProjection projection = null;
            try {
                projection = manager == null || data == null ? null : manager.getMediaProjection(resultCode, data);
            } catch (RuntimeException ignored) {
            }
            instance = new MediaProtectionIns(projection);
        }
        return instance;
    }

    public static synchronized void release() {
        if (instance != null && instance.projection != null) instance.projection.stop();
        instance = null;
    }

    public MediaProjection getMediaProjection() { return projection; }
}
