/*
 * Names six window actions: close, resize, move, focus change, show, hide.
 */
package com.tencent.wemeet.nxui

enum class WindowActionType {
    CLOSE, RESIZE, MOVE, FOCUS_CHANGED, SHOW, HIDE
}
