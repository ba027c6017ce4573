package com.tencent.wemeet.components.webcore.embedded

/**
 *  Represents an event for embedded elements.
 *
 * The [name] holds the numeric identifier of the event.
 *
 * The annotation is annotated with [Retention] specifying [AnnotationRetention.RUNTIME] to ensure it is retained
 * at runtime.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class EmbeddedElementEvent(val name: Int)
