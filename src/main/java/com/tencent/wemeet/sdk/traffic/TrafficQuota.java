/*
 * Empty abstract base class; no fields or methods are declared.
 */
package com.tencent.wemeet.sdk.traffic;

public abstract class TrafficQuota {
}
