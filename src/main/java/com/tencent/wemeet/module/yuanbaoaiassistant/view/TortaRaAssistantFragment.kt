/*
 * Shows a web-based assistant panel as a bottom sheet, set up from the fragment's argument Bundle.
 * The companion show() either creates a fragment, with the class chosen by enable_hold_on, or
 * hands new arguments to an existing one through reuseParams. onViewCreated binds the layout and
 * feeds the arguments to the web container; initParams and later orientation changes then restyle
 * the panel from scene_flag. Lifecycle, configuration and full-screen callbacks all funnel into
 * refreshScreenMode, and state changes go out as events on the default EventDispatcher, gated by
 * isEnabled. A lazily created theme listener rebuilds resources with a matching night mode and
 * reapplies them to the panel and the web container.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowInsets

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import com.tencent.wemeet.ktextensions.OnSoftInputChangedListener
import com.tencent.wemeet.module.yuanbaoaiassistant.R
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.meeting.BottomDialogDisableEvent
import com.tencent.wemeet.sdk.base.widget.meeting.BottomDialogDismissEvent
import com.tencent.wemeet.sdk.base.widget.meeting.BottomDialogProgressEvent
import com.tencent.wemeet.sdk.base.widget.meeting.BottomDialogScaleEvent
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingStatBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.meeting.roundToInt
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView
import com.tencent.wemeet.sdk.meeting.inmeeting.IInMeetingView
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingMediaState
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.theme.AppThemeListener
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logError
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import melvitro.ai.binding.TortaRaWebContainerBinding

import java.lang.ref.WeakReference

import events.EventDispatcher

/**
 * Acts both as the sheet and as a BottomSheetHost. Subclasses can override isEnabled to stop every
 * outgoing dispatcher event, and onDismiss to change what happens when the panel goes away.
 */
open class TortaRaAssistantFragment : MeetingStatBottomSheetFragment(), OnSoftInputChangedListener,
    MeetingBaseBottomSheetFragment.BottomSheetHost {
    private val layoutResId: Int = R.layout.wm_melvitro_ai_assistant_fragment

    /**
     * Mutable so that setPeekHeight can replace the initial value that getPeekHeight reports.
     */
    private var peekHeight = roundToInt(219f)

    override fun getPeekHeight(): Int {
        return peekHeight
    }

    override fun setPeekHeight(peekHeight: Int) {
        this.peekHeight = peekHeight
    }

    /**
     * Constant true; only isInteractive reads it.
     */
    private val allowHalfScreen: Boolean = true

    /**
     * Assigned in onViewCreated, and only when arguments is non-null; any earlier read throws
     * UninitializedPropertyAccessException. show() always supplies a Bundle, so fragments created
     * there get a binding.
     */
    protected lateinit var binding: TortaRaWebContainerBinding

    /**
     * Read from the thought_source argument, defaulting to -1. onDismiss acts only when it equals
     * 2. The private setter leaves initParams as the only writer.
     */
    protected var thoughtSource: Long = -1L
        private set

    /**
     * Taken from from_src and passed to the web container on every visibility change.
     */
    private var fromSource: String = ""


    /**
     * Strokes only the left edge of its bounds: a vertical line plus two quarter arcs that bend
     * toward the top and bottom edges. Nothing is drawn on the other three sides.
     */
    class RoundedEdgeStrokeDrawable(
        color: Int,
        private val strokeWidth: Float,
        private val cornerRadius: Float,
    ) : Drawable() {

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        override fun draw(canvas: Canvas) {
            // Paint centres a stroke on its path, so shifting by half the width keeps the stroke
            // from being clipped at x = 0. For example, width 4 puts the line at x = 2 and covers
            // x 0..4.
            val halfStroke = strokeWidth / 2f
            canvas.drawLine(
                halfStroke,
                cornerRadius,
                halfStroke,
                bounds.height() - cornerRadius,
                paint
            )

            val rect1 = RectF(
                halfStroke,
                0f,
                halfStroke + cornerRadius * 2,
                cornerRadius * 2
            )
            // Start angle 180 is the left midpoint of rect1, and a +90 sweep runs clockwise to its
            // top. With radius 20 and half stroke 2, the arc runs from (2,20) to (22,0), meeting
            // the line's upper end.
            canvas.drawArc(rect1, 180f, 90f, false, paint)

            val rect2 = RectF(
                halfStroke,
                bounds.height() - cornerRadius * 2,
                halfStroke + cornerRadius * 2,
                bounds.height().toFloat()
            )
            // A negative sweep runs counter-clockwise from the left midpoint to the bottom. With
            // height 200, the arc runs from (2,180) to (22,200).
            canvas.drawArc(rect2, 180f, -90f, false, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        /**
         * Only a thin stroke is painted and everything else stays transparent.
         */
        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }
    }

    /**
     * A null Bundle is ignored. fromReuse only affects the log text. The web container receives
     * the whole Bundle as a variant before the background is styled.
     */
    private fun initParams(params: Bundle?, fromReuse: Boolean = false) {
        params ?: return
        LoggerHolder.log(6, LogTag.DEFAULT.name, "fromReuse = $fromReuse, params = $params", null,
            "TortaRaAssistantFragment.kt", "initParams", 294)
        binding.webContainer.initWithParams(params.toVariant())
        // getLong returns 0 for a missing key, so a Bundle without scene_flag gets the elevated,
        // shadowed style.
        updateBackgroundStyle(params.getLong("scene_flag") == 0L)
        fromSource = params.getString("from_src", "")
        thoughtSource = params.getLong("thought_source", -1L)
    }

    /**
     * Gives up silently when no activity is attached, because no themed Resources exist then. The
     * indicator is resized before the content-container check, so it can change even when the
     * container is absent.
     */
    private fun updateBackgroundStyle(showElevation: Boolean) {
        val res = getThemedResources() ?: return
        getIndicatorView()?.run {
            ViewUtils.setMarginTop(this, DensityUtil.dp2px(4))
            ViewUtils.setMarginBottom(this, DensityUtil.dp2px(8))
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.width = DensityUtil.dp2px(56)
            params.height = DensityUtil.dp2px(4)
            requestLayout()
        }
        val contentLayout = getContentContainer() ?: return
        // The elevated style uses 12dp of elevation and a shadow drawable that depends on
        // orientation. Otherwise elevation is zero and the shadow-free drawable is used.
        val shadowDrawable = when {
            showElevation -> {
                contentLayout.elevation = DensityUtil.dp2px(12).toFloat()
                if (isPortrait())
                    ResourcesCompat.getDrawable(res, R.drawable.wm_melvitro_ai_assistant_shadow, null)
                else
                    ResourcesCompat.getDrawable(res, R.drawable.wm_melvitro_ai_assistant_landscape_shadow, null)
            }

            else -> {
                contentLayout.elevation = DensityUtil.dp2px(0).toFloat()
                ResourcesCompat.getDrawable(
                    res,
                    R.drawable.wm_melvitro_ai_assistant_without_shadow,
                    null
                )
            }
        }

        contentLayout.background = shadowDrawable

        // The same 20dp radius sizes both the border arcs and the outline, so the stroke follows
        // the clipped corners.
        val cornerRadius = DensityUtil.dp2px(20)
        val paddingLeft = contentLayout.resources.getDimensionPixelSize(R.dimen.wm_melvitro_ai_assistant_padding_left)
        // View.setForeground needs API 23. On older devices no border is drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            contentLayout.foreground = when {
                showElevation && !isPortrait() -> {
                    val borderColor = ResourcesCompat.getColor(
                        res,
                        com.tencent.wemeet.sdk.util.R.color.wm_color_outline_secondary,
                        null
                    )
                    // A stroke as wide as the left padding, offset by half its width, fills
                    // exactly the padded strip. In landscape that strip becomes the visible
                    // border.
                    val strokeWidth = paddingLeft.toFloat()
                    
                    RoundedEdgeStrokeDrawable(borderColor, strokeWidth, cornerRadius.toFloat())
                }

                else -> null
            }
        }
        // Without clipping, children would paint over the rounded corners defined by the outline
        // below.
        contentLayout.clipToOutline = true
        contentLayout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Extends the outline past one edge so only the opposite corners are rounded.
                val width = if (isPortrait()) view.width else view.width + cornerRadius
                val height = if (isPortrait()) view.height + cornerRadius else view.height
                // For a portrait view of 1080x800 px with a 60 px radius, the rect is
                // 0,0,1080,860, which pushes the bottom corners off-view. In landscape the width
                // grows by 60 instead, so only the left corners show rounded.
                outline.setRoundRect(
                    0,
                    0,
                    width,
                    height,
                    cornerRadius.toFloat()
                )
            }
        }


        // Sets the padding at once. On API 28 and later it can be replaced below with a right
        // inset taken from the display cutout.
        contentLayout.setPadding(
            if (isPortrait()) 0 else paddingLeft,
            0,
            0,
            0,
        )
        // On API 30+ the listener recomputes the padding on every insets pass. On API 28–29 the
        // current root insets are read once; if the view is not attached yet, rootWindowInsets is
        // null and the padding from above stays. Below 28 the earlier padding is simply applied
        // again.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // The listener is cleared in onDestroyView. It returns the insets unchanged.
            contentLayout.setOnApplyWindowInsetsListener { _, insets ->
                val cutoutInsets = insets.getInsets(WindowInsets.Type.displayCutout())
                if (isPortrait()) {
                    contentLayout.setPadding(0, 0 , 0, 0)
                } else {
                    contentLayout.setPadding(
                        paddingLeft,
                        0,
                        cutoutInsets.right,
                        0
                    )
                }
                insets
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            contentLayout.rootWindowInsets?.displayCutout?.safeInsetRight?.let { rightInset ->
                if (isPortrait()) {
                    contentLayout.setPadding(0, 0, 0, 0)
                } else {
                    contentLayout.setPadding(
                        paddingLeft,
                        0,
                        rightInset,
                        0
                    )
                }
            }
        } else {
            contentLayout.setPadding(
                if (isPortrait()) 0 else paddingLeft,
                0,
                0,
                0,
            )
        }
    }

    /**
     * Copies the activity configuration and sets its night mode from the app theme instead of the
     * system setting. Colours and drawables then resolve for the app's light or dark theme.
     * Returns null when the fragment is detached.
     */
    private fun getThemedResources(): Resources? {
        val activity = activity ?: return null
        return Configuration(activity.resources.configuration).apply {
            uiMode = if (AppThemeUtil.isLightTheme()) {
                Configuration.UI_MODE_NIGHT_NO
            } else {
                Configuration.UI_MODE_NIGHT_YES
            }
        }.let { config ->
            activity.createConfigurationContext(config).resources
        }
    }

    /**
     * Needs bottomSheetView. The screen mode is pushed only while the sheet is visible. For
     * example, with getScreenMode() true the event is MeetingMediaState(false, true). The full
     * button is hidden, and the hold-on flag is always posted as isHidden.
     */
    private fun refreshScreenMode() {
        val pageContent = bottomSheetView ?: return
        pageContent.setJustFullScreen(false)
        if (!isHidden) {
            pageContent.setBottomFragmentScreenMode(getScreenMode())
            postChatHalfScreenMode(!getScreenMode(), getScreenMode())
        }
        hidePanelFullButton()
        postHoldOnState(this.isHidden)
    }


    /**
     * The panel is restyled before the web container receives the new Resources.
     */
    private fun onThemeChanged(res: Resources) {
        applyResources(res)
        binding.webContainer.updateResources(res)
    }

    /**
     * Touches outside the sheet never dismiss it.
     */
    override fun isCancelableOnTouchOutside(): Boolean {
        return false
    }

    override fun isDismissible(): Boolean {
        return true
    }

    override fun getStatView(): DialogStatView? {
        return null
    }

    override fun getDialogId(): Int {
        return 4
    }

    override fun onSoftKeyboardHeightChanged(height: Int) {
    }

    protected open fun isEnabled(): Boolean = true

    /**
     * Reopening is posted to the main looper so it runs after the current callback, such as
     * onHiddenChanged, has returned. During onDestroy it runs at once instead.
     */
    protected open fun onDismiss(fromDestroy: Boolean = false) {
        logInfo(
            "[TortaRaThought] fromDestroy = $fromDestroy, thoughtSource = $thoughtSource.",
            "TortaRaAssistantFragment.kt", "onDismiss", 500
        )
        if (thoughtSource != 2L) return
        if (fromDestroy) {
            reopenUserList()
            return
        }
        Handler(Looper.getMainLooper()).post {
            reopenUserList()
        }
    }

    /**
     * Called through show()'s isReuseFragment callback so that a fragment already on screen takes
     * the new Bundle.
     */
    fun reuseParams(params: Bundle?) {
        initParams(params, true)
    }

    override fun isInteractive(): Boolean  = allowHalfScreen

    /**
     * Each post helper returns without posting when isEnabled is false.
     */
    private fun postHoldOnState(disable: Boolean) {
        if (!isEnabled()) return
        EventDispatcher.getDefault().post(BottomDialogDisableEvent(disable))
    }

    private fun postCloseEvent() {
        if (!isEnabled()) return
        EventDispatcher.getDefault().post(BottomDialogDismissEvent())
    }

    private fun postSlideProgress(it: Float) {
        if (!isEnabled()) return
        EventDispatcher.getDefault().post(BottomDialogProgressEvent(it))
    }

    private fun postSlideOffset(it: Float) {
        if (!isEnabled()) return
        EventDispatcher.getDefault().post(BottomDialogScaleEvent(it))
    }

    /**
     * Also skips while the fragment is being removed.
     */
    private fun postChatHalfScreenMode(halfScreenMode: Boolean, isFullScreen: Boolean = false) {
        if (!isEnabled() || isRemoving) return
        EventDispatcher.getDefault().post(MeetingMediaState(halfScreenMode, isFullScreen))
    }

    /**
     * The navigation bar's light mode is turned off only when all three hold: landscape, light app
     * theme and visible sheet. Every other combination turns it on.
     */
    private fun updateStatusBarStyle() {
        val activity = activity ?: return
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            && AppThemeUtil.isLightTheme() && !isHidden
        ) {
            NavigationBarUtil.setLightMode(activity, false)
        } else {
            NavigationBarUtil.setLightMode(activity, true)
        }
    }

    /**
     * Lazy, so the instance that onViewCreated adds is the same one that onDestroyView removes.
     */
    private val appThemeListener: AppThemeListener by lazy {
        object : AppThemeListener() {
            override fun getActivity(): AppCompatActivity =
                requireActivity() as AppCompatActivity

            override fun onAppThemeChanged(isLightTheme: Boolean, themeID: Int) {
                super.onAppThemeChanged(isLightTheme, themeID)
                run {
                    Configuration(requireActivity().resources.configuration).apply {
                        // Clears only the night bits, then sets them: themeID 1 maps to
                        // UI_MODE_NIGHT_NO, and any other ID maps to UI_MODE_NIGHT_YES. For
                        // example, uiMode 0x21 with themeID 1 becomes 0x01 or 0x10, which is 0x11.
                        uiMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or when (themeID) {
                            1 -> Configuration.UI_MODE_NIGHT_NO
                            else -> Configuration.UI_MODE_NIGHT_YES
                        }
                    }.let { config ->
                        val ctx = requireActivity().createConfigurationContext(config)
                        onThemeChanged(ctx.resources)
                    }
                }
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return layoutResId
    }

    /**
     * Applied here because updateStatusBarStyle needs an attached activity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        updateStatusBarStyle()
    }

    /**
     * The orientation is read from the context rather than from newConfig, with portrait as the
     * fallback. The screen mode is refreshed before super runs, and the background is rebuilt only
     * when the orientation really changed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val preOrientation = orientation
        orientation = context?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "curOrientation:${orientation}, preOrientation :$preOrientation,isHidden: $isHidden", null,
            "TortaRaAssistantFragment.kt", "onConfigurationChanged", 318
        )
        refreshScreenMode()
        super.onConfigurationChanged(newConfig)
        updateStatusBarStyle()
        if (preOrientation != orientation) {
            arguments?.let { updateBackgroundStyle(it.getLong("scene_flag") == 0L) }
        }
    }

    /**
     * onDismiss(true) runs before super, and it calls reopenUserList directly rather than posting.
     * The close event and the half-screen-off event are then sent.
     */
    override fun onDestroy() {
        onDismiss(true)
        super.onDestroy()
        postCloseEvent()
        postChatHalfScreenMode(false)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "melvitro_fragment", null,
            "TortaRaAssistantFragment.kt", "onDestroy", 353)
    }

    /**
     * Both listeners are detached before super so that neither keeps a reference to the destroyed
     * view.
     */
    override fun onDestroyView() {
        AppThemeUtil.removeListener(appThemeListener)
        getContentContainer()?.setOnApplyWindowInsetsListener(null)
        super.onDestroyView()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "melvitro_fragment", null,
            "TortaRaAssistantFragment.kt", "onDestroyView", 335)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isDismissible returns true in this class, so this branch applies only if a subclass
        // overrides it.
        if (!isDismissible()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "melvitro_fragment: ignore", null,
                "TortaRaAssistantFragment.kt", "onHiddenChanged", 359)
            return
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "melvitro_fragment: $hidden", null,
            "TortaRaAssistantFragment.kt", "onHiddenChanged", 363)
        // Hiding notifies the host, posts close and half-screen-off events, then calls onDismiss.
        // Showing re-registers with the host and shows the sheet. In both cases the web container
        // and the bar style follow.
        if (hidden) {
            (activity as? BaseBottomSheetFragment.BottomSheetHost)?.onSheetShown()
            postCloseEvent()
            postChatHalfScreenMode(false)
            onDismiss()
        } else {
            (activity as? BaseBottomSheetFragment.BottomSheetHost)?.onFragmentAttached(this)
            showSheet()
        }
        updatePanelVisibility(!hidden)
    }

    override fun onPause() {
        super.onPause()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "melvitro_fragment", null,
            "TortaRaAssistantFragment.kt", "onPause", 340)
    }

    /**
     * Registered before super.onStart so the callbacks are in place when the base sheet starts.
     * The progress and visibility callbacks both post progress events.
     */
    override fun onStart() {
        setProgressCallback { postSlideProgress(it) }
        setVisibilityListener { postSlideProgress(it) }
        setScaleCallback { postSlideOffset(it) }
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "melvitro_fragment", null,
            "TortaRaAssistantFragment.kt", "onStop", 345)
    }

    /**
     * The binding and web container are set up only when arguments exist. refreshScreenMode, which
     * reads binding, runs after that.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "melvitro_fragment: $this", null,
            "TortaRaAssistantFragment.kt", "onViewCreated", 281)
        arguments?.let {
            binding = TortaRaWebContainerBinding.bind(view)
            binding.webContainer.setPanelStackContainer(panelStackContainer)
            binding.webContainer.setParentFragment(this)
            initParams(it)
        }
        refreshScreenMode()
        AppThemeUtil.addListener(appThemeListener)
    }

    /**
     * Only a BaseActivity host is queried; any other host does nothing. Exceptions, for example
     * from the cast, are logged and not rethrown.
     */
    private fun reopenUserList() {
        try {
            val meetingView = (activity as? BaseActivity)?.let {
                ProviderRegistry.ServiceLocator(IInMeetingView::class.java).resolve(it) as IInMeetingView
            }
            meetingView?.resume()
        } catch (e: Exception) {
            logError(e, "[TortaRaThought] reopenUserList.", "TortaRaAssistantFragment.kt", "reopenUserList", 523)
        }
    }

    /**
     * Repeats the elevation, background and border choice from updateBackgroundStyle, using the
     * given Resources. It leaves the outline and padding alone. Without arguments only the
     * indicator background is updated.
     */
    private fun applyResources(resources: Resources) {
        arguments?.let { args ->
            val showElevation = args.getLong("scene_flag") == 0L
            getContentContainer()?.let { panel ->
                panel.elevation = when {
                    showElevation -> DensityUtil.dp2px(12).toFloat()
                    else -> DensityUtil.dp2px(0).toFloat()
                }
                panel.background = when {
                    showElevation -> {
                        if (isPortrait())
                            resources.getDrawable(R.drawable.wm_melvitro_ai_assistant_shadow)
                        else
                            resources.getDrawable(R.drawable.wm_melvitro_ai_assistant_landscape_shadow)
                    }
                    else -> resources.getDrawable(R.drawable.wm_melvitro_ai_assistant_without_shadow)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    panel.foreground = when {
                        showElevation && !isPortrait() -> {
                            val cornerRadius = DensityUtil.dp2px(20)
                            val paddingLeft = resources.getDimensionPixelSize(
                                R.dimen.wm_melvitro_ai_assistant_padding_left)
                            val borderColor = resources.getColor(
                                com.tencent.wemeet.sdk.util.R.color.wm_color_outline_secondary)
                            RoundedEdgeStrokeDrawable(borderColor, paddingLeft.toFloat(), cornerRadius.toFloat())
                        }
                        else -> null
                    }
                }
            }
        }
        val indicator = getIndicatorView() ?: return
        indicator.background = resources.getDrawable(com.tencent.wemeet.sdk.util.R.drawable.indicator_bottom_sheet)
    }

    /**
     * Runs on every refreshScreenMode, so the button stays hidden after each mode change.
     */
    private fun hidePanelFullButton() {
        val panelFullButton = binding.webContainer.panelFullButton ?: return
        ViewUtils.setVisible(panelFullButton, false)
    }

    /**
     * Reports the visibility and the stored from_src to the web container, then reapplies the bar
     * style.
     */
    private fun updatePanelVisibility(isVisible: Boolean) {
        binding.webContainer.updatePageState(isVisible, fromSource)
        updateStatusBarStyle()
    }

    companion object {
        /**
         * Returns false for a null Bundle or a missing from_src key. It returns true only when
         * from_src equals "inmeeting_float_icon" exactly.
         */
        fun isFromFloatIcon(arguments: Bundle?): Boolean {
            return arguments?.toVariant()?.let {
                if (it.has("from_src")) {
                    it.getString("from_src") == "inmeeting_float_icon"
                } else {
                    false
                }
            } ?: false
        }

        /**
         * The tag string lets showFragment find an existing instance. The reuse callback passes it
         * args only if it is a TortaRaAssistantFragment. New fragments always get a non-null
         * Bundle, which binding setup relies on.
         */
        fun show(
            containerViewId: Int,
            host: BaseBottomSheetFragment.BottomSheetHost,
            args: Bundle?,
        ) {
            val activity = WeakReference(host).get() ?: return
            val enableHoldOn = args?.getBoolean("enable_hold_on") ?: false
            LoggerHolder.log(6, LogTag.DEFAULT.name, "melvitro_fragment: enableHoldOn=$enableHoldOn.", null,
                "TortaRaAssistantFragment.kt", "show", 405)
            MeetingBaseBottomSheetFragment.showFragment(
                containerViewId,
                "melvitro_ai_assistant_fragment",
                activity,
                isReuseFragment = { (it as? TortaRaAssistantFragment)?.reuseParams(args) }
            ) {
                // enable_hold_on true creates this class. False or missing creates
                // TortaRaAssistantDisableHoldFragment.
                if (enableHoldOn) {
                    TortaRaAssistantFragment().apply {
                        arguments = args ?: Bundle()
                    }
                } else {
                    TortaRaAssistantDisableHoldFragment().apply {
                        this.arguments = args ?: Bundle()
                    }
                }
            }
        }
    }

    override val isVerticalSlideUpEnabled: Boolean get() = true

    /**
     * Switching between full and half screen recomputes the screen mode and hold-on events.
     */
    override fun onFullScreenChanged(isFullScreen: Boolean) {
        super.onFullScreenChanged(isFullScreen)
        refreshScreenMode()
    }

    override fun onFullScreen() {
        super.onFullScreen()
        refreshScreenMode()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isPortrait:${isPortrait()}, isFullScreen:${getScreenMode()}", null,
            "TortaRaAssistantFragment.kt", "onFullScreen", 432)
    }

    override fun onHalfScreen() {
    }
}
