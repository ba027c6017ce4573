/*
 * Caches property lists in two levels, keyed first by class and then by annotation class, with a
 * concurrent map at each level.
 */
package com.tencent.wemeet.sdk.reflection

import java.util.concurrent.ConcurrentHashMap

/**
 * 属性反射缓存
 */
internal class PropertiesCache : ConcurrentHashMap<
    Class<*>, //T
    ConcurrentHashMap<Class<*>, // A
        AnnotatedKotlinProperties<
            *, // T
            * // A
            >
        >
    >() {
    fun put(
        clazz: Class<*>,
        annotationClass: Class<*>,
        properties: AnnotatedKotlinProperties<*, *>,
    ) {
        // Creates the inner map the first time a class is seen. A second put with the same pair
        // replaces the earlier list.
        getOrPut(clazz) { ConcurrentHashMap() }.put(annotationClass, properties)
    }

    fun <T : Any?, A : Annotation> get(
        clazz: Class<out T>,
        annotationClass: Class<A>,
    ): AnnotatedKotlinProperties<T, A>? {
        // The cast is unchecked, so it is correct only if put stored a list built for the same T
        // and A. A missing class or annotation returns null.
        return get(clazz)?.get(annotationClass) as AnnotatedKotlinProperties<T, A>?
    }
}
