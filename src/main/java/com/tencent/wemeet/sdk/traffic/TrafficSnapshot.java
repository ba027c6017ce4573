package com.tencent.wemeet.sdk.traffic;

/**
 * Empty abstract base class declaring no fields and no methods.
 */
public abstract class TrafficSnapshot {
}
