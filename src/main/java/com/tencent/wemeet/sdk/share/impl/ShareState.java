/*
 * Empty abstract base class with no members declared.
 */
package com.tencent.wemeet.sdk.share.impl;

public abstract class ShareState {
}
