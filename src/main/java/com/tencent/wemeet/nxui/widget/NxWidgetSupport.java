/*
 * Declares an empty abstract class with no members or state.
 */
package com.tencent.wemeet.nxui.widget;

public abstract class NxWidgetSupport {
}
