/*
 * Empty abstract class that inherits the shared coroutine scope accessors of ShareScopeProvider.
 */
package com.tencent.wemeet.sdk.share.impl;

public abstract class ShareSession extends ShareScopeProvider {
}
