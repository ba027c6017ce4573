/*
 * Shows a full-screen guide with a title, body text, an optional button and either a PAG animation
 * or a static image, all filled from a map pushed by the view model. onFinishInflate makes the
 * host window transparent and inflates the binding, which every other method reads, so it must run
 * first. updateUi stores the map and refreshUI renders it. onConfigurationChanged switches the
 * system bars for the new orientation and renders the stored map again. onViewModelAttached wires
 * the button and close clicks, which report to the view model and then finish the host activity.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.ApiLevel
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

import appbox.binding.AiHelperGuideDialogBinding

import java.io.File

import kotlinx.coroutines.launch

import org.libpag.PAGScaleMode

@WemeetModule(name = "appbox")
class AiHelperGuideDialog(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 884492004

    /**
     * Assigned in onFinishInflate, and any access before that throws because the property is
     * lateinit.
     */
    private lateinit var binding: AiHelperGuideDialogBinding

    /**
     * Stays null until the first updateUi, so a configuration change before any data arrives
     * renders nothing.
     */
    private var uiData: Variant.Map? = null

    /**
     * Chooses margins by screen shape. For example, a 1080x2340 screen in portrait takes the first
     * branch (184dp above the title). A screen wider than it is tall, or a configuration reporting
     * landscape, gets the tighter 176/8/16dp set.
     */
    private fun adjustTextLayout() {
        // Portrait-shaped screens get the larger spacing
        if (DeviceUtil.screenWidth <= DeviceUtil.screenHeight &&
            (context == null || resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE)
        ) {
            ViewUtils.setTopMargin(binding.tvTitle, DensityUtil.dpToPx(184f))
            ViewUtils.setTopMargin(binding.tvContent, DensityUtil.dpToPx(16f))
            ViewUtils.setTopMargin(binding.tvOpen, DensityUtil.dpToPx(24f))
            ViewUtils.setBottomMargin(binding.tvOpen, DensityUtil.dpToPx(24f))
        } else {
            ViewUtils.setTopMargin(binding.tvTitle, DensityUtil.dpToPx(176f))
            ViewUtils.setTopMargin(binding.tvContent, DensityUtil.dpToPx(8f))
            ViewUtils.setTopMargin(binding.tvOpen, DensityUtil.dpToPx(16f))
            ViewUtils.setBottomMargin(binding.tvOpen, DensityUtil.dpToPx(16f))
        }
    }

    private fun refreshUI() {
        // Nothing to render until updateUi has supplied data.
        val variant = uiData ?: return

        binding.tvTitle.text = variant.getString("title")
        binding.tvContent.text = variant.getString("content")
        binding.tvOpen.text = variant.getString("button_text")
        // The button stays hidden whenever its text is empty.
        ViewUtils.setVisible(binding.tvOpen, variant.getString("button_text").isNotEmpty())

        // The drawable chosen here is used only when an animation path is given but its file
        // cannot be read.
        val id = when {
            variant.getBoolean("universal_model") -> R.drawable.wm_appbox_ai_universal_model_guide
            else -> R.drawable.wm_appbox_ai_guide
        }

        // A non-empty animation path takes priority over the static image; a key that is present
        // but empty falls through to the static branch.
        if (variant.has("pag_path") && variant.getString("pag_path").isNotEmpty()) {
            ViewUtils.setVisible(binding.guidePagView, true)
            ViewUtils.setVisible(binding.ivGuide, false)
            val animName = variant.getString("pag_path")
            try {
                val file = File(animName)
                // A missing, unreadable or zero-length file is treated alike: the PAG view is
                // hidden and the static image is shown instead.
                if (!file.exists() || !file.canRead() || file.length() == 0L) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name,
                        "interactive ai guide anim file is not exist or size is 0 try local", null,
                        "AiHelperGuideDialog.kt", "refreshUI", 159
                    )
                    // Fall back to the bundled static image
                    ViewUtils.setVisible(binding.guidePagView, false)
                    ViewUtils.setVisible(binding.ivGuide, true)
                    Glide.with(context).load(id).into(binding.ivGuide)
                } else {
                    // The file path reaches the player inside a one-entry map under the key
                    // "path".
                    val params = Variant.newMap().apply {
                        set("path", animName)
                    }
                    binding.guidePagView.setRepeatCount(0)
                    binding.guidePagView.setScaleMode(PAGScaleMode.Zoom)
                    binding.guidePagView.playFromParams(params)
                }
            } catch (e: Exception) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name,
                    "interactive ai guide load anim file failed. exp:$e", null,
                    "AiHelperGuideDialog.kt", "refreshUI", 172
                )
            }
        } else {
            ViewUtils.setVisible(binding.guidePagView, false)
            ViewUtils.setVisible(binding.ivGuide, true)
            Glide.with(context).load(R.drawable.wm_appbox_ai_guide).into(binding.ivGuide)
        }
        // Runs after every render, so margins always match the orientation current at that moment.
        adjustTextLayout()
    }

    /**
     * Bound to a view-model property; the view model closes the guide by finishing the host
     * activity.
     */
    @VMProperty(name = 655238)
    fun dismissGuide() {
        activity.finish()
    }

    /**
     * Portrait restores the system bars and lets the layout fit them; any other orientation hides
     * status and navigation bars for an immersive full screen. Android 11 and later use the insets
     * controller, while older versions use systemUiVisibility flags.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.window?.setGravity(Gravity.CENTER)
            if (ApiLevel.isAndroid11OrLater()) {
                activity.window?.setDecorFitsSystemWindows(true)
                activity.window?.insetsController?.show(WindowInsets.Type.systemBars())
                activity.window?.insetsController?.show(WindowInsets.Type.navigationBars())
            } else {
                @Suppress("DEPRECATION")
                activity.window?.decorView?.systemUiVisibility =
                    activity.window?.decorView?.systemUiVisibility!!
                @Suppress("DEPRECATION")
                activity.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        } else {
            activity.window?.setGravity(Gravity.CENTER)
            if (ApiLevel.isAndroid11OrLater()) {
                activity.window?.setDecorFitsSystemWindows(false)
                activity.window?.insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // Hidden bars can be shown briefly with a swipe and then hide again.
                activity.window?.insetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                @Suppress("DEPRECATION")
                activity.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        }
        // Re-render so the margins and the image follow the new orientation.
        refreshUI()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Clears the window and decor backgrounds so that, behind this layout, the window shows
        // only transparency.
        activity.window.setBackgroundDrawable(ColorDrawable(0))
        activity.window.decorView.background = null

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToParent is true, so the inflated layout becomes a child of this ConstraintLayout.
        binding = AiHelperGuideDialogBinding.inflate(inflater, this, true)
    }

    @VMProperty(name = 195210)
    fun updateUi(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "ai guide update ui:$data", null,
            "AiHelperGuideDialog.kt", "updateUi", 139
        )
        // The stored map is what later configuration changes render again.
        uiData = data.copy()
        refreshUI()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        // Throttled clicks start a coroutine, and work happens only while the view model is still
        // attached. The button sends true to the view model before finishing the activity.
        binding.tvOpen.setOnThrottleClickListener {
            viewModelScope.launch {
                if (viewModel.attached) {
                    val params = Variant.ofBoolean(true)
                    viewModel.handle(107833, params)
                    activity.finish()
                }
            }
        }

        // Close reports without parameters, then finishes the activity in the same attached-only
        // way as the button.
        binding.ivClose.setOnThrottleClickListener {
            viewModelScope.launch {
                if (viewModel.attached) {
                    viewModel.handle(630256)
                    activity.finish()
                }
            }
        }
    }
}
