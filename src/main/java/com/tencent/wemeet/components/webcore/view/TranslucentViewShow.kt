/*
 * Shows the browser's loading indicator in place of the translucent view.
 */
package com.tencent.wemeet.components.webcore.view

private suspend fun CommonBrowserView.showTranslucentView() {
    setLoadingIndicatorVisible(true)
}
