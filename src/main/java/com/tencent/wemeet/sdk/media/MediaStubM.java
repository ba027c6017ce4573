/*
 * Empty abstract class with no members, carrying no state or behavior.
 */
package com.tencent.wemeet.sdk.media;

public abstract class MediaStubM {}
