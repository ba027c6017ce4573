/*
 * Empty abstract class with no fields or methods to inherit.
 */
package com.tencent.wemeet.websdk.util;

public abstract class WebSdkUtils {
}
