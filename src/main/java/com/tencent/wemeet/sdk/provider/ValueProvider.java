package com.tencent.wemeet.sdk.provider;

/**
 * Supplies one current value on demand, with no stream of later changes.
 */
public interface ValueProvider {
    Object getValue();
}
