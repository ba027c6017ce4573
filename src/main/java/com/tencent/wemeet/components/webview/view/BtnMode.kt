/*
 * Declares BtnMode, an empty annotation with no members and no targets.
 */
package com.tencent.wemeet.components.webview.view

annotation class BtnMode
