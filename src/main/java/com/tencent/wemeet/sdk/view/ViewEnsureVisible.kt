package com.tencent.wemeet.sdk.view

import android.view.View

/**
 * Shows the view when [visible] is true and hides it (GONE) otherwise, as ViewUtils.setVisible does.
 */
fun View.ensureV(visible: Boolean) = ViewUtils.setVisible(this, visible)
