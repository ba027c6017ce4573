/*
 * Forwards a subtitle click to UIPlugin as external action 404.
 */
package com.tencent.wemeet.components.webcore.view

/**
 * 副标题的点击行为。
 */
internal suspend fun CommonBrowserView.subTitleClickAction() {
    handleExternalAction("UIPlugin", 404)
}
