package com.tencent.wemeet.sdk.util

/**
 * Paths of files bundled in the app's assets, written as "file:///android_asset/<path>" so that
 * Glide and web views load them like any URL, while AssetManager.open takes the bare path.
 */
object AssetPathResolver {
    private const val ASSET_PREFIX = "file:///android_asset/"

    /** The loadable path of an asset given relative to the assets folder. */
    @JvmStatic
    fun resolve(relativePath: String): String = ASSET_PREFIX + relativePath.removePrefix("/")

    @JvmStatic
    fun isAssetPath(path: String?): Boolean = path?.startsWith(ASSET_PREFIX) == true

    @JvmStatic
    fun isAssetUrl(url: String?): Boolean = isAssetPath(url)

    /** The path for AssetManager.open: the asset path without its prefix. */
    @JvmStatic
    fun toAssetPath(path: String): String = path.removePrefix(ASSET_PREFIX)
}
