/*
 * Empty abstract class with no fields or methods to inherit.
 */
package com.tencent.wemeet.websdk.wmwebview;

public abstract class WebViewBase {
}
