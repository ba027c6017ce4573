/*
 * Declares an empty abstract class with no fields or methods, usable only as a base type.
 */
package com.tencent.wework.foundation.common;

public abstract class AbstractStub {
}
