/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.tencent.thumbplayer.core.utils;

public abstract class ConnectedEvent {
}
