/*
 * Empty interface with no methods, returned by WeworkHost.getAccountProvider.
 */
package com.tencent.wemeet.sdk.base;

public interface BaseAccountProvider {
}
