/*
 * Custom FrameLayout that inflates the permission radio-button layout into itself. It exposes the
 * result as binding so the permission detail page can reach permissionRadioButton.
 */
package com.tencent.wemeet.module.appbox.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import appbox.binding.PermissionRadioButtonBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "appbox")
class PermissionChooseView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated during construction, so the child views exist as soon as the view is created.
     */
    val binding = PermissionRadioButtonBinding.inflateInto(LayoutInflater.from(context), this)
}
