/*
 * Empty abstract base class; it declares no fields or methods.
 */
package com.tencent.wemeet.sdk.traffic;

public abstract class TrafficMonitor {
}
