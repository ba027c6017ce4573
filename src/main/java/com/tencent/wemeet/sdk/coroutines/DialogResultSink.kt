package com.tencent.wemeet.sdk.coroutines

/**
 * Implementations may reject a second call; DialogResultHolder throws on it.
 */
public interface DialogResultSink {
    // may be called at most once
    fun returns(result: Any?)
}
