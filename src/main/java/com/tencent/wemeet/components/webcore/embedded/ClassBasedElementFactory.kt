/*
 * Creates elements of one fixed class through the remote element service and wraps each result as
 * a RemoteEmbeddedElement.
 */
package com.tencent.wemeet.components.webcore.embedded

import parcel.toParcelableClass

internal class ClassBasedElementFactory(private val clazz: Class<*>) : ElementFactory {
    override fun createElement(name: String, attrs: Attributes): EmbeddedElement? {
        // Yields null when no service connection exists or the service returns no element.
        val service = EmbeddedServiceHolder.getService() ?: return null
        val element = service.createRemoteEmbeddedElement(clazz.toParcelableClass(), attrs.asMap())
            ?: return null
        return RemoteEmbeddedElement(element)
    }
}
