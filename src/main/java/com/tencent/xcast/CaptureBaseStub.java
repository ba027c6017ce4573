/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.tencent.xcast;

public abstract class CaptureBaseStub {
}
