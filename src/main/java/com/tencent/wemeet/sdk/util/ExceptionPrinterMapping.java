/*
 * Abstract class with no members; it cannot be instantiated directly.
 */
package com.tencent.wemeet.sdk.util;

public abstract class ExceptionPrinterMapping {
}
