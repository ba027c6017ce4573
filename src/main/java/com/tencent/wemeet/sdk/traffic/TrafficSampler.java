/*
 * Empty abstract base class; it declares no members of its own.
 */
package com.tencent.wemeet.sdk.traffic;

public abstract class TrafficSampler {
}
