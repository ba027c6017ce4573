/*
 * Contract for loading resources from an asset manager into an activity. A static helper applies a
 * default-argument bitmask before it delegates to loadResource.
 */
package com.tencent.wemeet.sdk.module;

import android.app.Activity;
import android.content.res.AssetManager;

public interface ResourceLoader {
    void loadResource(AssetManager mgr, Activity activity);

    abstract class ResourceLoaderDefaults {
        public static void loadResource(ResourceLoader $this, AssetManager mgr, Activity activity, int $mask, Object handler) {
            // A non-null handler is rejected with an exception before anything is loaded.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadResource");
            }
            // Bit 0x2 of the mask marks the activity as omitted; for example, mask 2 ends as
            // loadResource(mgr, null).
            if ((($mask & 0x2) != 0)) activity = null;
            $this.loadResource(mgr, activity);
        }
    }
}
