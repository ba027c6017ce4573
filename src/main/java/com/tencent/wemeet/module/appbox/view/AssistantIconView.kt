/*
 * Displays an assistant entry with an icon, a title and a red dot, and connects it to a stateful
 * view model. After inflation it binds its child views and adds a throttled click that sends the
 * current navigation-bar visibility to the view model. The view model pushes back a UI data map
 * that fills the title, content description, red dot and icon. It also pushes a flag that opens
 * the guide dialog activity when true. The binding is assigned only in onFinishInflate, so the
 * property callbacks depend on inflation having finished first.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import appbox.binding.AssistantIconBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.module.appbox.activity.AiHelperGuideDialogActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo

@WemeetModule(name = "appbox")
class AssistantIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {

    /**
     * Fixed view model type id that this view reports through the MVVMView contract.
     */
    override val viewModelType: Int get() {
        return 55166588
    }

    private lateinit var binding: AssistantIconBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The child views exist only once inflation is complete. Because binding is lateinit,
        // touching it before this assignment throws.
        binding = AssistantIconBinding.bind(this)

        setOnThrottleClickListener {
            // Visibility is read from the host activity's window at click time rather than cached,
            // so each click sends the current state.
            val navBarVisible = NavigationBarUtil.isNavigationBarVisible(getActivity(this).window)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "navBarVisible = $navBarVisible", null, "AssistantIconView.kt", "invoke", 37)
            getViewModel(this).handle(
                529773,
                Variant.ofBoolean(navBarVisible)
            )
        }
    }

    @VMProperty(name = 282896)
    fun onReceiveUiDate(date: Variant.Map) {
        // Logs the whole incoming map before any field is read.
        logInfo("data = $date", "AssistantIconView.kt", "onReceiveUiDate", 44)

        // The title may be null. The same value is reused as the content description, so
        // accessibility services announce what is shown.
        val txt: String? = date.getString("AssistantIconUiDataFields_kStringText")
        val redDot = date.getString("AssistantIconUiDataFields_kStringRedDotPath")
        binding.redDot.setRedDotPath(redDot)
        binding.title.text = txt
        val accessibilityContent = txt
        contentDescription = accessibilityContent

        // This built-in drawable serves as the fallback and is also handed to the remote image
        // target.
        val placeHolder = R.drawable.wm_appbox_vector_aihelper
        val iconPath = date.getString("icon_path")
        // Without an icon path the built-in drawable is shown
        if (iconPath.isEmpty()) {
            binding.icon.setImageResource(placeHolder)
        } else {
            // The path is loaded asynchronously through Glide into the icon view.
            GlideImageLoader.loadImage(context, iconPath, ImageViewTarget(binding.icon, placeHolder))
        }
    }

    @VMProperty(name = 688888)
    fun updateAiGuideState(isShow: Boolean) {
        // A false value does nothing, so the guide is never closed from here. Each true update
        // launches a new activity.
        if (isShow) {
            val intent = Intent(context, AiHelperGuideDialogActivity::class.java)
            getActivity(this).startActivity(intent)
        }
    }
}
