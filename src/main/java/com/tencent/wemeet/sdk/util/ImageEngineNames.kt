/*
 * Returns the name that ImageLoaderWrapper.factory.nameOf gives for this loader.
 */
package com.tencent.wemeet.sdk.util

fun ImageLoader.describe(): String {
    return ImageLoaderWrapper.factory.nameOf(this)
}
