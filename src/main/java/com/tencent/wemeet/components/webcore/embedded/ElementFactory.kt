package com.tencent.wemeet.components.webcore.embedded

/**
 * Creates the element registered under a tag name, or null when it can't be made.
 */
fun interface ElementFactory {
    fun createElement(name: String, attrs: Attributes): EmbeddedElement?
}
