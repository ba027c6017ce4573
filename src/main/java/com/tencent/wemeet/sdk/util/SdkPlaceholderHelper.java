/*
 * Empty abstract class with no members; it cannot be instantiated.
 */
package com.tencent.wemeet.sdk.util;

public abstract class SdkPlaceholderHelper {
}
