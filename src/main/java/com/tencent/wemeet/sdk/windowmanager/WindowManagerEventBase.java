/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.tencent.wemeet.sdk.windowmanager;

abstract public class WindowManagerEventBase {
}
