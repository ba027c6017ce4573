package app.callback

/**
 * 通用回调接口
 */
interface Callback {
    /**
     * 触发回调事件
     */
    fun onEvent()
}
