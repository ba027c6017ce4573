package uikit

/**
 * Implemented by views that follow the app theme through UiKitManager.
 */
interface ThemeAware {

    /**
     * 用 UiKitManager.currentTheme 初始化当前 view 的样式
     */
    var currentTheme: Theme;

    fun onAttach();

    fun onDetach();

    fun onRelease();

    /**
     * 当主题发生变化时触发
     */
    fun onThemeChanged();
}
