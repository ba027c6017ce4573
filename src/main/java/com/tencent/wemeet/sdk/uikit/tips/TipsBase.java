/*
 * Empty abstract class; it has no members and cannot be instantiated.
 */
package com.tencent.wemeet.sdk.uikit.tips;

public abstract class TipsBase {
}
