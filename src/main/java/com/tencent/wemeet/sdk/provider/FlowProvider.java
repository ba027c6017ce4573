/*
 * Generic contract that exposes a kotlinx Flow of T values through one getter.
 */
package com.tencent.wemeet.sdk.provider;

import kotlinx.coroutines.flow.Flow;

public interface FlowProvider<T> {
    Flow<T> getFlow();
}
