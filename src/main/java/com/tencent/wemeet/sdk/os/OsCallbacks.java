/*
 * Marker interface that declares no methods and carries no behaviour.
 */
package com.tencent.wemeet.sdk.os;

public interface OsCallbacks {}
