/*
 * A password field that reuses the tips input view but ignores every title, tip and hint its view
 * model binds.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "login")
class PasswordResetInputView(ctx: Context, attrs: AttributeSet) : PasswordWithTipsInputView(ctx, attrs) {

    override fun isFieldEnabled(type: Int) = false
}
