/*
 * Reads an extension's visible flag, optional position and id from a Variant map at construction;
 * the map is kept for toString.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.Variant

class ExtensionViewProperties constructor(val properties: Variant.Map) {
    val visible: Boolean = properties.getBoolean("visible")
    /**
     * An absent position key gives -1.
     */
    val position: Int = if (properties.has("position")) properties.getInt("position") else -1
    private val extensionId: String

    init {
        extensionId = properties.getString("extension_id")
    }

    fun extensionId(): String {
        return extensionId
    }

    override fun toString(): String {
        return "{properties=$properties}"
    }
}
