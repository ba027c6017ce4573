/*
 * Empty abstract base class with no declared fields or methods.
 */
package com.tencent.wemeet.sdk.traffic;

public abstract class TrafficReport {
}
