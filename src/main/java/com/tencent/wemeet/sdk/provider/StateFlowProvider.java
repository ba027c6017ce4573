/*
 * Generic contract that exposes a kotlinx StateFlow, which always holds a current value.
 */
package com.tencent.wemeet.sdk.provider;

import kotlinx.coroutines.flow.StateFlow;

public interface StateFlowProvider<T> {
    StateFlow<T> getStateFlow();
}
