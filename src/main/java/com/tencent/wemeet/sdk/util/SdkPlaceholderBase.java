/*
 * Empty abstract class; it declares no fields, constructors or methods.
 */
package com.tencent.wemeet.sdk.util;

public abstract class SdkPlaceholderBase {
}
