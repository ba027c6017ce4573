/*
 * Abstract class with no members, usable only as a superclass.
 */
package com.tencent.wemeet.sdk.base.networksentinel;

public abstract class NetworkSentinelStub {
}
