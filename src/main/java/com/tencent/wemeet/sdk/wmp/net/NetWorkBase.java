/*
 * Empty abstract class with no fields or methods to inherit.
 */
package com.tencent.wemeet.sdk.wmp.net;

public abstract class NetWorkBase {
}
