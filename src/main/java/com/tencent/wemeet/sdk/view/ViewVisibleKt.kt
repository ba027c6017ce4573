package com.tencent.wemeet.sdk.view

import android.view.View

/**
 * Function form of the [visible] property: view.visible(true) shows it, false makes it GONE.
 */
fun View?.visible(visible: Boolean) = ViewUtils.setVisible(this, visible)
