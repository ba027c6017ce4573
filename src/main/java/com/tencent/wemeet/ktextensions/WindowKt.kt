/*
 * Adds or clears the window's fullscreen flag to hide or show the status bar.
 */
package com.tencent.wemeet.ktextensions

import android.view.Window
import android.view.WindowManager

/**
 * 隐藏状态栏
 */
fun Window.hideStatusBar() {
    addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}

/**
 * 展示状态栏
 */
fun Window.showStatusBar() {
    clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}
