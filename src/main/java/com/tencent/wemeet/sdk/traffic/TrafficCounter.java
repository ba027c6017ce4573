/*
 * Empty abstract base class; declares no fields or methods.
 */
package com.tencent.wemeet.sdk.traffic;

public abstract class TrafficCounter {
}
