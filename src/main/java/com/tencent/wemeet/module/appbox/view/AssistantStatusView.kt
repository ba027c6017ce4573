/*
 * A collapsible status bar for an in-meeting assistant, tied to a StatefulViewModel. Data comes in
 * through onUpdateUI, which fills the texts, icon and buttons from a Variant.Map. Control goes out
 * through click handlers and outside-touch events, which expand or collapse the bar and send
 * handle calls to the view model. The expanded flag is the shared state: setExpanded changes it,
 * restyles the views and notifies the view model and tracker, while onUpdateUI only re-applies the
 * layout for the current flag. Binding is created in onFinishInflate, so every other method needs
 * inflation to have finished.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import org.greenrobot.eventbus.EventBus as AppEventBus
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingAssistantTracker
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import appbox.binding.AssistantStatusBinding
import app.model.AssistantOutsideTouchEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "appbox")
class AssistantStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {
    /**
     * Set in onFinishInflate; any update, click or touch handled before then throws because the
     * property is still uninitialized.
     */
    private lateinit var binding: AssistantStatusBinding

    /**
     * Constant id reported through MVVMView and passed on unchanged.
     */
    override val viewModelType: Int get() {
        return 805520372
    }

    /**
     * The only record of collapsed versus expanded. Only setExpanded changes it; onUpdateUI and
     * the touch and click handlers read it to decide what to show.
     */
    private var expanded = false
    /**
     * Starts at 2 and is overwritten from "status" on every update; only onUpdateUI reads it,
     * comparing it against 3.
     */
    private var status = 2

    /**
     * Stores the flag and reports it to the view model, then swaps the background, bottom padding,
     * titles, spread icon, panel and record height between the two layouts, and finally tells the
     * tracker. The action buttons call it with false even when the bar is already collapsed, so
     * the view model and tracker can receive repeated false values.
     */
    private fun setExpanded(expand: Boolean) {
        expanded = expand
        val array = Variant.CREATOR.ofBoolean(expanded)
        this.viewModel.handle(727223819, array)
        if (expanded) {
            binding.titleLayout.background =
                ResourcesCompat.getDrawable(resources, R.drawable.wm_appbox_assistant_status_bg_top, null)
            binding.titleLayout.setPadding(
                DensityUtil.dpToPx(6),
                DensityUtil.dpToPx(6),
                DensityUtil.dpToPx(6),
                DensityUtil.dpToPx(2)
            )
            ViewUtils.setVisible(binding.recordTitle, true)
            ViewUtils.setVisible(binding.localTitle, false)
            binding.spreadIcon.visibility = View.GONE
            ViewUtils.setVisible(binding.expandLayout, true)
            // The params are assigned back because reassigning them is what makes the view request
            // a new layout; changing the height field alone would not.
            val layoutParams = binding.recordLayout.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.recordLayout.layoutParams = layoutParams
        } else {
            binding.titleLayout.setPadding(
                DensityUtil.dpToPx(6),
                DensityUtil.dpToPx(6),
                DensityUtil.dpToPx(6),
                DensityUtil.dpToPx(6)
            )
            binding.titleLayout.background =
                ResourcesCompat.getDrawable(resources, R.drawable.wm_appbox_assistant_status_bg, null)
            ViewUtils.setVisible(binding.recordTitle, false)
            ViewUtils.setVisible(binding.localTitle, true)
            binding.spreadIcon.visibility = View.VISIBLE
            ViewUtils.setVisible(binding.expandLayout, false)
            val layoutParams = binding.recordLayout.layoutParams
            layoutParams.height = DensityUtil.dpToPx(28)
            binding.recordLayout.layoutParams = layoutParams
        }
        InMeetingAssistantTracker.get(this).onFileInfoLayoutClicked(this, expand)
    }

    /**
     * Runs on the main thread because it changes views. Events arrive only between attach and
     * detach, while the view is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAssistantRecordOutsideTouch(event: AssistantOutsideTouchEvent) {
        val x = event.first
        val y = event.second

        // A touch inside the record area is left to that area's own click listener. The point is
        // compared with screen coordinates, so the event must carry screen coordinates.
        if (isPointInView(binding.recordLayout, x, y)) {
            return
        }
        // An outside touch while collapsed changes nothing and is only logged.
        if (expanded) {
            setExpanded(false)
        } else {
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "switchCloudRecord ignore animator",
                null,
                "AssistantStatusView.kt",
                "onAssistantRecordOutsideTouch",
                96
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isRegistered check keeps a second attach from registering the same subscriber twice,
        // which EventBus rejects.
        if (!AppEventBus.getDefault().isRegistered(this)) {
            AppEventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (AppEventBus.getDefault().isRegistered(this)) {
            AppEventBus.getDefault().unregister(this)
        }
    }

    /**
     * Each action button first collapses the bar and then sends its own call to the view model, so
     * the view model receives the collapse before the action.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AssistantStatusBinding.bind(this)
        binding.openText.setOnThrottleClickListener {
            this.setExpanded(false)
            // Navigation bar visibility is read from the host activity's window at click time and
            // forwarded with the call.
            val isNavShow = NavigationBarUtil.isNavBarVisible(activity.window)
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "navBarVisible = $isNavShow",
                null,
                "AssistantStatusView.kt",
                "invoke",
                72
            )
            this.viewModel.handle(35536692, Variant.CREATOR.ofBoolean(isNavShow))
        }
        this.binding.stopButton.setOnThrottleClickListener {
            this.setExpanded(false)
            this.viewModel.handle(813771195)
        }
        this.binding.pauseButton.setOnThrottleClickListener {
            this.setExpanded(false)
            this.viewModel.handle(1087058291)
        }
        // This listener is not throttled and acts only while collapsed. Collapsing comes from the
        // action buttons or from an outside touch.
        this.binding.recordLayout.setOnClickListener {
            if (!expanded) {
                this.setExpanded(true)
                this.viewModel.handle(341391559)
            }
        }
    }


    /**
     * Called when the view model pushes this property. A missing string key becomes an empty
     * string; the two booleans and the status are read without a presence check.
     */
    @VMProperty(name = 644565074)
    fun onUpdateUI(data: Variant.Map) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "AssistantInMeetingStatus : $data",
            null,
            "AssistantStatusView.kt",
            "onUpdateUI",
            108
        );

        val title = getStringOrEmpty(data, "title")
        val content = getStringOrEmpty(data, "content")
        val firstResumeText = getStringOrEmpty(data, "first_resume_text")
        val firstPauseText = getStringOrEmpty(data, "first_pause_text")
        val secondText = getStringOrEmpty(data, "second_text")
        val normalPath = getStringOrEmpty(data, "normal_path")
        val pausePath = getStringOrEmpty(data, "pause_path")
        val usingText = getStringOrEmpty(data, "using_text")
        val pauseText = getStringOrEmpty(data, "pause_text")
        val linkContent = getStringOrEmpty(data, "link_content")
        val contentVisible = data.getBoolean("content_visible")
        val buttonVisible = data.getBoolean("button_visible")
        status = data.getInt("status")
        binding.openText.text = linkContent
        binding.recordTitle.text = title
        ViewUtils.setVisible(binding.tipsText, contentVisible)
        binding.tipsText.text = content
        // The background and title visibility follow the expanded flag here. The padding, panel
        // visibility and record height are set at the end of the method.
        ViewUtils.setVisible(binding.expandLayout, false)
        binding.titleLayout.background =
            ResourcesCompat.getDrawable(resources, R.drawable.wm_appbox_assistant_status_bg, null)
        if (expanded) {
            binding.titleLayout.background =
                ResourcesCompat.getDrawable(resources, R.drawable.wm_appbox_assistant_status_bg_top, null)
            ViewUtils.setVisible(binding.spreadIcon, false)
            ViewUtils.setVisible(binding.recordTitle, true)
            ViewUtils.setVisible(binding.localTitle, false)
        } else {
            binding.titleLayout.background =
                ResourcesCompat.getDrawable(resources, R.drawable.wm_appbox_assistant_status_bg, null)
            ViewUtils.setVisible(binding.spreadIcon, true)
            ViewUtils.setVisible(binding.recordTitle, false)
            ViewUtils.setVisible(binding.localTitle, true)
        }

        // status 3: recording paused
        if (status == 3) {
            this.binding.localTitle.text = pauseText;
            this.binding.pauseButton.text = firstResumeText
            val icon = R.drawable.wm_appbox_pause_icon
            // An empty path shows the bundled drawable directly. Otherwise Glide loads the path,
            // and the same drawable is passed to ImageViewTarget with it.
            if (pausePath.isEmpty()) {
                binding.recordIcon.setImageResource(icon)
            } else {
                GlideImageLoader.loadImageWithDiskCache(
                    context,
                    pausePath,
                    ImageViewTarget(binding.recordIcon, icon)
                )
            }
            // With status 3 and an empty pause_path, the pause drawable is shown at 0.3 alpha. Any
            // other status, such as the initial 2, uses the using text, the normal icon and full
            // alpha.
            this.binding.recordIcon.alpha = 0.3f;
        } else {
            this.binding.localTitle.text = usingText;
            this.binding.pauseButton.text = firstPauseText
            val icon = R.drawable.wm_appbox_vector_aihelper
            if (normalPath.isEmpty()) {
                binding.recordIcon.setImageResource(icon)
            } else {
                GlideImageLoader.loadImageWithDiskCache(
                    context,
                    normalPath,
                    ImageViewTarget(binding.recordIcon, icon)
                )
            }
            this.binding.recordIcon.alpha = 1f;
        }
        // The stop text and the pause icon are refreshed only while the buttons are shown. When
        // hidden, they keep whatever the last visible update set.
        if (buttonVisible) {
            ViewUtils.setVisible(binding.stopAndPauseLayout, true)
            this.binding.stopButton.text = secondText;
            // The pause button's top drawable follows the status: the resume selector when paused,
            // the pause selector otherwise.
            if (status == 3) {
                binding.pauseButton.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.wm_appbox_selector_assistant_record_resume,
                    0,
                    0
                )
            } else {
                binding.pauseButton.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.wm_appbox_selector_assistant_record_pause,
                    0,
                    0
                )
            }
        } else {
            ViewUtils.setVisible(binding.stopAndPauseLayout, false)
        }
        // Every update re-applies the layout of the current expanded state without notifying the
        // view model or the tracker.
        binding.titleLayout.setPadding(
            DensityUtil.dpToPx(6),
            DensityUtil.dpToPx(6),
            DensityUtil.dpToPx(6),
            DensityUtil.dpToPx(if (expanded) 2 else 6)
        )
        // Only hides the spread icon. Its collapsed visibility was already set above.
        if (expanded) binding.spreadIcon.visibility = View.GONE
        ViewUtils.setVisible(binding.expandLayout, expanded)
        val layoutParams = binding.recordLayout.layoutParams
        // Collapsed, the record area is fixed at 28dp converted to pixels; expanded, it wraps its
        // content so the panel fits.
        layoutParams.height = if (expanded) ViewGroup.LayoutParams.WRAP_CONTENT else DensityUtil.dpToPx(28)
        binding.recordLayout.layoutParams = layoutParams
    }

    /**
     * Returns the stored string when the key exists and an empty string otherwise, so callers can
     * use isEmpty() checks.
     */
    private fun getStringOrEmpty(data: Variant.Map, key: String): String {
        return if (data.has(key)) data.getString(key) else ""
    }

    /**
     * Returns false for null. Otherwise it tests the point against the view's on-screen origin
     * plus its measured size, with inclusive bounds. For example, a 50x28 view at (100, 200)
     * accepts x from 100 to 150 and y from 200 to 228, so the right and bottom edges count as
     * inside.
     */
    private fun isPointInView(view: View?, x: Int, y: Int): Boolean {
        if (view == null) return false
        val locations = IntArray(2)
        view.getLocationOnScreen(locations)
        val viewX: Int = locations[0]
        val viewY: Int = locations[1]
        val right: Int = viewX + view.measuredWidth
        val bottom: Int = viewY + view.measuredHeight

        return x in viewX..right && y in viewY..bottom
    }

    companion object
}
