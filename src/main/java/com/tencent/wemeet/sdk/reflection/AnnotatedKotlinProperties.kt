/*
 * Names a list of ReflectionHelper entries, which is the value type PropertiesCache stores.
 */
package com.tencent.wemeet.sdk.reflection

internal class AnnotatedKotlinProperties<T : Any?, A : Annotation> : ArrayList<ReflectionHelper<T, A>>()
