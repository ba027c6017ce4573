/*
 * Shows a webinar preparation-mode banner whose visibility, texts and colors come from view-model
 * property updates, plus a countdown text in its own full-screen window added through the
 * WindowManager. onFinishInflate caches the child views and hides every descendant, so nothing
 * appears until onUpdateDate receives data. onUpdateDate fills the banner when the tips flag is
 * set and otherwise hides it again, then adds or removes the countdown window independently of the
 * banner. The countdown window is also removed when the view model detaches, and the content width
 * follows the screen orientation.
 */
package com.tencent.wemeet.module.misc.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.tencent.wemeet.module.misc.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ReverseLinearLayout
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "misc")
class WebinarPrepareModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ReverseLinearLayout(context, attrs, defStyle), MVVMStatefulView, View.OnClickListener {

    override val viewModelMetadata: ViewModelMetadata =
        ViewModelMetadata.of(932903779)

    /**
     * Cached in onFinishInflate; they stay null if the layout lacks an id, and every use goes
     * through ?. so a missing view is skipped.
     */
    private var prepareModeContentView: View? = null
    private var prepareModeIconView: View? = null
    private var prepareModeTipsView: View? = null
    private var prepareModeLabel: TextView? = null
    private var prepareModeAudienceLabel: TextView? = null
    private var prepareModeButton: TextView? = null
    private var countdownView: TextView? = null

    /**
     * Inflates with this as parent only to resolve layout params (attachToRoot false), then caches
     * the view so later shows reuse it.
     */
    private fun createCountdownView(): TextView {
        val countdownView = LayoutInflater.from(context)
            .inflate(R.layout.misc_webinar_prepare_mode_countdown, this, false) as TextView
        this.countdownView = countdownView
        return countdownView
    }

    private fun showCountdownView(): TextView {
        val countdownView = countdownView ?: createCountdownView()
        // A view already in a window has a parent, and adding it again would throw, so repeated
        // updates only change its text.
        if (!countdownView.hasParent()) {
            getWindowManager()?.runWindowActionSafely {
                addView(countdownView, getCountdownLayoutParams())
            }
        }
        return countdownView
    }

    /**
     * Only BadTokenException, raised when the window token is no longer valid, is caught and
     * logged; other exceptions still propagate.
     */
    private fun WindowManager.runWindowActionSafely(block: WindowManager.() -> Unit) {
        try {
            block.invoke(this)
        } catch (e: WindowManager.BadTokenException) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, null, e, "WebinarPrepareModeView.kt", "guard", 91)
        }
    }

    private fun hideChildViews(root: ViewGroup) {
        // Recurses into nested groups, so every descendant is hidden, and only views that
        // onUpdateDate shows explicitly become visible again.
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (child != null) {
                child.setVisible(false)
                if (child is ViewGroup) {
                    hideChildViews(child)
                }
            }
        }
    }

    private fun View.hasParent(): Boolean {
        return parent != null
    }

    private fun getWindowManager(): WindowManager? {
        return context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
    }

    /**
     * Full-screen translucent window; FLAG_NOT_TOUCHABLE lets touches fall through to the windows
     * below, so the countdown does not block input.
     */
    private fun getCountdownLayoutParams(): WindowManager.LayoutParams {
        return WindowManager.LayoutParams().apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
            format = PixelFormat.TRANSLUCENT
            type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION
            flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
    }

    private fun removeCountdownView() {
        // Removes only when attached, so repeated hide updates and the detach call never pass an
        // unattached view to removeView.
        countdownView?.takeIf { it.hasParent() }?.let { view ->
            getWindowManager()?.runWindowActionSafely {
                removeView(view)
            }
        }
    }

    private fun updateContentWidth(orientation: Int?) {
        val screenWidth = DensityUtil.getScreenWidth()
        val screenHeight = DensityUtil.getScreenHeight()
        val prepareModeContentLayoutParams = prepareModeContentView?.layoutParams
        // Example: a 2400x1080 screen is wider than tall, so the width becomes WRAP_CONTENT; a
        // null orientation maps to 0, which leaves the decision to the screen size alone.
        if (screenWidth > screenHeight || (orientation ?: 0) == Configuration.ORIENTATION_LANDSCAPE) {
            prepareModeContentLayoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            prepareModeContentLayoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.prepareModeButton -> {
                // The tap is forwarded to the view model as a numeric action; the view changes no
                // state itself.
                getViewModel().handle(1169237406)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateContentWidth(newConfig?.orientation)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        hideChildViews(this)
        prepareModeContentView = findViewById(R.id.prepareModeContentView)
        prepareModeIconView = findViewById(R.id.prepareModeIcon)
        prepareModeTipsView = findViewById(R.id.prepareModeTipsView)
        prepareModeLabel = findViewById(R.id.prepareModeLabel)
        prepareModeAudienceLabel = findViewById(R.id.prepareModeAudienceLabel)
        prepareModeButton = findViewById(R.id.prepareModeButton)
        prepareModeButton?.setOnClickListener(this)
        // Applies the initial width, since onConfigurationChanged only covers later changes.
        updateContentWidth(resources.configuration.orientation)
    }

    @Suppress("unused")
    @VMProperty(name = 308771)
    fun onUpdateDate(data: Variant.Map) {
        val prepareModeTipsVisible =
            data.getBoolean("WebinarPreparationUpdateItemInfoFields_kBooleanItemInfoTipsVisible")
        if (prepareModeTipsVisible) {
            prepareModeIconView?.setVisible(
                data.getBoolean("WebinarPreparationUpdateItemInfoFields_kBooleanItemInfoIconVisible")
            )

            // In this branch prepareModeTipsVisible is true, so this is true and the content, tips
            // and both labels are shown.
            val prepareModeContentShow = prepareModeTipsVisible || prepareModeTipsVisible
            prepareModeContentView?.setVisible(prepareModeContentShow)
            prepareModeTipsView?.setVisible(prepareModeContentShow)

            prepareModeLabel?.apply {
                setVisible(prepareModeContentShow)
                if (prepareModeContentShow) {
                    text = data.getString(
                        "WebinarPreparationUpdateItemInfoFields_kStringItemInfoPreparationTipsText"
                    )
                    setTextColor(
                        data.getInt("WebinarPreparationUpdateItemInfoFields_kIntegerItemInfoTipsTextColor")
                    )
                }
            }

            prepareModeAudienceLabel?.apply {
                setVisible(prepareModeContentShow)
                if (prepareModeContentShow) {
                    text = data.getString(
                        "WebinarPreparationUpdateItemInfoFields_kStringItemInfoPreparationSubTipsText"
                    )
                    setTextColor(
                        data.getInt("WebinarPreparationUpdateItemInfoFields_kIntegerItemInfoTipsTextColor")
                    )
                    // Overrides the color just set with the same color at alpha 204 of 255, e.g.
                    // 0xFFFFFFFF becomes 0xCCFFFFFF, about 80% opacity.
                    setTextColor(textColors.withAlpha(204))
                }
            }

            prepareModeButton?.apply {
                val buttonIsVisible =
                    data.getBoolean("WebinarPreparationUpdateItemInfoFields_kBooleanItemInfoButtonVisible")
                setVisible(buttonIsVisible)
                if (buttonIsVisible) {
                    text = data.getString(
                        "WebinarPreparationUpdateItemInfoFields_kStringItemInfoButtonText"
                    )
                    setTextColor(
                        data.getInt("WebinarPreparationUpdateItemInfoFields_kIntegerItemInfoButtonTextColor")
                    )
                }
            }

            (background?.mutate() as? GradientDrawable)?.setColor(
                data.getInt("WebinarPreparationUpdateItemInfoFields_kIntegerItemInfoTipsBgColor")
            )
        } else {
            // Tips flag off: every descendant is hidden again; the countdown is not a child of
            // this view and is handled below.
            hideChildViews(this)
        }

        // Handled regardless of the tips flag; showCountdownView creates and attaches the window
        // on first use.
        if (data.getBoolean("WebinarPreparationUpdateItemInfoFields_kBooleanItemInfoCountDownVisible")) {
            showCountdownView().text =
                data.getString("WebinarPreparationUpdateItemInfoFields_kStringItemInfoCountDownText")
        } else {
            removeCountdownView()
        }
    }

    override fun onViewModelDetached() {
        super<MVVMStatefulView>.onViewModelDetached()
        // Takes the countdown window down so it does not stay on screen after the view model is
        // gone.
        removeCountdownView()
    }
}
