/*
 * Empty abstract base, generic over a value type and an annotation type.
 */
package com.tencent.wemeet.sdk.reflection;

public abstract class ReflectionHelper<T, A extends java.lang.annotation.Annotation> {
}
