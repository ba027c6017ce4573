/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.tencent.wemeet.sdk.uikit.dialog;

public abstract class DialogBase {
}
