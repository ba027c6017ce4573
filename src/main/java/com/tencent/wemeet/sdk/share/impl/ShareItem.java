/*
 * Empty abstract base class that declares no fields or methods.
 */
package com.tencent.wemeet.sdk.share.impl;

public abstract class ShareItem {
}
