/*
 * Single-method check reporting whether a dialog is currently showing.
 */
package com.tencent.wemeet.sdk.base.dialog;

public interface DialogVisibilityChecker {
  boolean isShowing();
}
