/*
 * Holds a single process-wide LoaderCallback, null until setLoader first stores one.
 */
package app.media

import loader.LoaderCallback

// 用于存储 loader 的全局变量对象
object LoaderHolder {
    private var current: LoaderCallback? = null

    fun getLoader(): LoaderCallback? = current

    fun setLoader(loader: LoaderCallback) {
        current = loader
    }
}
