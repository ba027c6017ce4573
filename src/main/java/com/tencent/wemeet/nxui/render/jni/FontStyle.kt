/*
 * Integer codes for font styles: Normal is 0 and Italic is 1.
 */
package com.tencent.wemeet.nxui.render.jni

enum class FontStyle(val value: Int) {
    Normal(0),
    Italic(1)
}
