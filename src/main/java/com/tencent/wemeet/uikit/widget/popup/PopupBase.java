/*
 * Empty abstract class with no fields or methods to inherit.
 */
package com.tencent.wemeet.uikit.widget.popup;

public abstract class PopupBase {
}
