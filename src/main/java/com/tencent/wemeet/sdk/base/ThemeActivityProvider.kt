/*
 * Adapts AppThemeListener to a fixed BaseActivity, which getActivity returns on every call.
 */
package com.tencent.wemeet.sdk.base

import androidx.appcompat.app.AppCompatActivity
import com.tencent.wemeet.sdk.theme.AppThemeListener

internal class ThemeActivityProvider(private val activity: BaseActivity) :
    AppThemeListener() {
    override fun getActivity(): AppCompatActivity = activity
}
