/*
 * Abstract base type with no members; subclasses supply all behaviour.
 */
package com.tencent.wemeet.sdk.notification.mediaplay;

public abstract class MediaPlayNotifier {}
