package com.tencent.wemeet.sdk.share.impl;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Gives share code a CoroutineScope to run its work in.
 */
public abstract class ShareScopeProvider {
    /**
     * One scope for all shares, so a share keeps running after the screen that started it is gone.
     */
    private static final CoroutineScope SCOPE = CoroutineScopeKt.MainScope();

    public static final CoroutineScope getScope(ShareScopeProvider provider) {
        return SCOPE;
    }

    public static final CoroutineScope getScope() {
        return SCOPE;
    }
}
