package app.media

// 用于存储 loader 的全局变量对象
object LoaderHolder {
    /**
     * Single process-wide slot; null until setLoader runs, and each call replaces the previous
     * loader.
     */
    private var current: CommunicateCtrl? = null

    fun getLoader(): CommunicateCtrl? = current

    fun setLoader(loader: CommunicateCtrl) {
        current = loader
    }
}
