/*
 * Process-wide table that maps lower-case element names to the factories that create them, filled
 * by register and read by find.
 */
package com.tencent.wemeet.components.webcore.embedded

import java.util.HashMap

object ElementRegistry {
    private val factories: HashMap<String, ElementFactory> = HashMap()

    fun register(name: String, factory: ElementFactory) {
        // element name must be lower case
        require(name.lowercase() == name) { "name must be lower case, got: $name" }

        // Registering a name a second time replaces the earlier factory without any error.
        factories[name] = factory
    }

    internal fun find(name: String): ElementFactory? {
        return factories[name]
    }

    fun names(): List<String> {
        return factories.entries.map { it.key }.toList()
    }
}
