/*
 * Empty abstract base class that declares no members at all.
 */
package com.tencent.wemeet.sdk.traffic;

public abstract class TrafficPolicy {
}
