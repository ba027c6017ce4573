package com.tencent.wemeet.sdk.base

import androidx.annotation.StringRes

/** The screens' name for a short [BaseActivity.showToast] of a string resource. */
fun BaseActivity.showToastDefault(@StringRes textId: Int) = showToast(textId)

/** The screens' name for a short [BaseActivity.showToast] of a text. */
fun BaseActivity.showToastTextDefault(text: String) = showToast(text)
