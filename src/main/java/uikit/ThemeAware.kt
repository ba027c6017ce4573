package uikit

import uikit.registerAttachListener as addThemeAttachListener

/**
 * Implemented by views that follow the app theme through UiKitManager.
 */
interface ThemeAware {

    /**
     * 用 UiKitManager.currentTheme 初始化当前 view 的样式
     */
    var currentTheme: Theme;

    fun onAttach() {
        refreshThemeIfChanged()
    }

    /**
     * Called from view constructors, before a subclass's own fields exist: takes the current theme
     * without reading the old one; onAttach catches up with later changes.
     */
    fun bindTheme() {
        initTheme()
    }

    fun onDetach() {
        unregisterView()
    }

    /** Restyles the view for the current theme; overriders call super first. */
    fun onRelease() {
        applyCurrentTheme()
    }

    /**
     * 当主题发生变化时触发
     */
    fun onThemeChanged() {
        releaseView()
    }

    /** Follows the theme while the view is attached (onAttach / onDetach). */
    fun registerAttachListener() {
        addThemeAttachListener()
    }

    /** Takes the current theme and follows later theme changes while attached. */
    fun initTheme() {
        applyCurrentTheme()
        registerAttachListener()
    }

    fun onInit() {
        initTheme()
    }

    fun notifyThemeChanged() {
        initTheme()
    }

    fun initThemeObserver() {
        registerAttachListener()
    }
}
