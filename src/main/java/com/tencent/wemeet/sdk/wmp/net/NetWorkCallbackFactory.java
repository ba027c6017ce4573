package com.tencent.wemeet.sdk.wmp.net;

import android.os.Build;

/**
 * Factory class for create network callback implementation Object
 */
public final class NetWorkCallbackFactory {

    /**
     * createCallback
     * @return callback Object
     */
    public NetworkChannel createCallback() {
        // Exactly one implementation is chosen per call; the result is always non-null.
        NetworkChannel cb;
        // API 23 uses the broadcast based implementation
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            // Only API level 23 takes this branch, every other level uses the callback
            // implementation.
            cb = new NetWorkBroadCastImpl(0);
        } else {
            cb = new NetWorkCallbackImpl();
        }
        return cb;
    }

}
