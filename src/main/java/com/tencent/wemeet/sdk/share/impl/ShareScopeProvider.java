package com.tencent.wemeet.sdk.share.impl;

import kotlinx.coroutines.CoroutineScope;

/**
 * Gives share code a CoroutineScope to run its work in.
 */
public abstract class ShareScopeProvider {
    public static final CoroutineScope getScope(ShareScopeProvider provider) {
        throw null;
    }
}
