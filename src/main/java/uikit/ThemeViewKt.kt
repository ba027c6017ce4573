/*
 * Extension helpers behind ThemeAware's default methods: they copy UiKitManager's current theme
 * into the view, add the view to or remove it from the manager's view list, and tie onAttach and
 * onDetach to a View's attach state.
 */
@file:JvmName("ThemeViewKt")

package uikit

import android.view.View

fun ThemeAware.applyCurrentTheme() {
    currentTheme = UiKitManager.currentTheme
}

fun ThemeAware.refreshThemeIfChanged() {
    //add到队列中，方便后续主题变更后刷新
    UiKitManager.addView(this)
    if (this.currentTheme.id != UiKitManager.currentTheme.id) {
        this.onThemeChanged()
    }
}

fun ThemeAware.unregisterView() {
    //移除注册信息
    UiKitManager.removeView(this)
}

fun ThemeAware.registerAttachListener() {
    val view = this
    // Implementations that are not Views get no listener.
    if (view is View) {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                this@registerAttachListener.onAttach()
            }

            override fun onViewDetachedFromWindow(v: View) {
                this@registerAttachListener.onDetach()
            }
        })
    }
}

fun ThemeAware.releaseView() {
    this.onRelease()
}
