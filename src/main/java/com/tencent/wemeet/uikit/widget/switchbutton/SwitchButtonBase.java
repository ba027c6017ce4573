/*
 * Empty abstract class with no fields or methods to inherit.
 */
package com.tencent.wemeet.uikit.widget.switchbutton;

public abstract class SwitchButtonBase {
}
