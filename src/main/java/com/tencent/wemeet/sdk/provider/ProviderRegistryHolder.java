/*
 * Contract for any type that can hand out its ProviderRegistry through one getter.
 */
package com.tencent.wemeet.sdk.provider;

public interface ProviderRegistryHolder {
    ProviderRegistry getProviderRegistry();
}
