package com.tencent.wemeet.sdk.view

import android.view.View

/**
 * Extension forms of ViewUtils.setPaddingBottom and ViewUtils.setVisible:
 * view.setPaddingBottom(px) keeps the other paddings; view.setVisibility(false) makes it GONE.
 */
fun View?.setPaddingBottom(padding: Int) = ViewUtils.setPaddingBottom(this, padding)

fun View?.setVisibility(visible: Boolean) = ViewUtils.setVisible(this, visible)
