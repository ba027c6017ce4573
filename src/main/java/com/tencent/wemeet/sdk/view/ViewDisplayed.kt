package com.tencent.wemeet.sdk.view

import android.view.View

/**
 * True when the view is set VISIBLE; a null, INVISIBLE or GONE view is not displayed.
 */
fun View?.isDisplayed(): Boolean = this != null && visibility == View.VISIBLE
