/*
 * Empty abstract base class with no members declared.
 */
package com.tencent.wemeet.sdk.traffic;

public abstract class TrafficLimit {
}
