/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.tencent.wemeet.scanlib.ui;

public abstract class ScanViewBase {
}
