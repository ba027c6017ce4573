/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.tencent.wemeet.nxui.widget;

public abstract class NxWidgetBase {
}
