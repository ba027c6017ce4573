/*
 * Declares an empty abstract class; it has no members.
 */
package com.tencent.wemeet.sdk.view;

public abstract class ViewPlaceholderBase {
}
