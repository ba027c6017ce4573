/*
 * Abstract class that declares no fields, constructors or methods.
 */
package com.tencent.wemeet.sdk.util;

public abstract class SdkPlaceholderInternal {
}
