/*
 * Shows a floating corner icon for an in-meeting AI assistant and keeps it in step with a stateful
 * view model that pushes updates through the @VMProperty methods. Work-state updates switch
 * between a static image and a looping PAG animation. UI updates set the icon image and red dot,
 * and visibility updates go to the corner button entry. Balloon-tip updates build styled guide
 * text and show, refresh or dismiss one guide popup. Taps send an action to the view model and
 * emit a dismiss event, and while the view is attached it collects meeting action requests that
 * may open the assistant fragment. isWorking, guidePopupWindow and cornerButtonEntry are shared
 * across these callbacks, and registerButton must run before onVisible for visibility to reach the
 * corner button.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.view

import android.content.Context
import android.content.res.Configuration
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.module.yuanbaoaiassistant.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.repeatOnAttached
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingEventBus
import com.tencent.wemeet.sdk.util.AssetPathResolver
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import melvitro.ai.binding.TortaRaFloatIconBinding
import eventflow.DismissEvent
import eventflow.EventFlowProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.libpag.PAGFile

/**
 * Every view model callback reads the lateinit binding, so a callback that arrives before
 * onFinishInflate would throw UninitializedPropertyAccessException.
 */
@WemeetModule(name = "melvitro_ai_assistant")
class TortaRaAssistantFloatIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), MVVMView<StatefulViewModel>, InMeetingCornerButtonProvider {

    private lateinit var binding: TortaRaFloatIconBinding

    /**
     * Last work flag from onWorkStateUpdate; onUpdateUI checks it so that a UI refresh does not
     * hide a running animation.
     */
    private var isWorking = false

    // registerButton() 传入的角标按钮入口
    private var cornerButtonEntry: InMeetingCornerButtonProvider.CornerButton? = null

    /**
     * At most one guide popup is held; the field is cleared on dismiss, on detach and when the
     * view model asks to hide the tips.
     */
    private var guidePopupWindow: TortaRaAssistantGuidePopupWindow? = null

    override val viewModelType get() = 161145972

    /**
     * Only onVisible reads this entry, and visibility updates that arrived before registration are
     * not replayed.
     */
    override fun registerButton(entry: InMeetingCornerButtonProvider.CornerButton) {
        cornerButtonEntry = entry
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TortaRaFloatIconBinding.bind(this)

        // Two separate coroutines: the view model action waits until the view model is attached,
        // while the dismiss event is emitted at once either way.
        setOnThrottleClickListener {
            viewModelScope.launchWhenAttached {
                getViewModel().handle(281900)
            }
            viewModelScope.launch {
                EventFlowProvider.getAnyEventFlow()
                    .emit(DismissEvent())
            }
        }

        // 初始化 Flow 事件监听
        initFlowEvent()
    }

    /**
     * 配置变化后刷新引导弹窗。
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Posting defers the refresh until after the current message, so the popup is refreshed
        // only after the view has handled the configuration change.
        post { guidePopupWindow?.refresh(this) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The popup is dismissed so it does not outlive its anchor; nulling the field lets a later
        // ShowBalloonTips create a new one.
        guidePopupWindow?.dismiss()
        guidePopupWindow = null
    }

    /**
     * 视图 attach 期间监听会中事件，满足条件时打开元宝 AI 助手面板。
     */
    private fun initFlowEvent() {
        viewModelScope.launch {
            // Collection restarts on each attach, so requests are handled only while the view is
            // attached.
            repeatOnAttached {
                InMeetingEventBus.actionFlow.collect { request ->
                    val requestCode = request.requestCode ?: return@collect
                    val bottomSheetHost = request.listenerRef?.get() ?: return@collect
                    // Only requests whose args mark them as coming from the float icon open the
                    // fragment.
                    if (TortaRaAssistantFragment.isFromFloatIcon(request.args)) {
                        TortaRaAssistantFragment.show(requestCode, bottomSheetHost, request.args)
                    }
                }
            }
        }
    }

    @VMProperty(name = 622587)
    fun onWorkStateUpdate(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[TortaRaAssistant] data: $data", null,
            "TortaRaAssistantFloatIconView.kt", "onWorkStateUpdate", 152)
        isWorking = data.getBoolean("TortaRaAssistantFloatIconWorkStateDataFields_kBooleanIsWorking")
        // When working and the PAG view is already visible, nothing happens, so repeated working
        // updates do not restart the animation.
        if (!isWorking) {
            showIconView()
        } else if (!ViewUtils.isVisible(binding.pagView)) {
            val pagPath = data.getString("TortaRaAssistantFloatIconWorkStateDataFields_kStringPagPath")
            loadPag(pagPath)
        }
    }

    private fun loadPag(pagPath: String) {
        viewModelScope.launch {
            // If loading fails the visibility is not changed, so the static icon stays shown,
            // because the PAG view was not visible when the load started.
            val pagFile = loadPagFile(pagPath) ?: return@launch
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[TortaRaAssistant] load pag", null,
                "TortaRaAssistantFloatIconView.kt", "invokeSuspend", 129)
            try {
                binding.pagView.apply {
                    ViewUtils.setVisible(this, true)
                }
                binding.iconView.apply {
                    ViewUtils.setVisible(this, false)
                }
                // The view gets a copy of the loaded composition, and a repeat count of 0 makes
                // the PAG view loop without end.
                binding.pagView.setComposition(pagFile.copyOriginal())
                binding.pagView.setRepeatCount(0)
                binding.pagView.play()
            } catch (e: Exception) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "[TortaRaAssistant] load pag: $e", null,
                    "TortaRaAssistantFloatIconView.kt", "invokeSuspend", 139)
                // Any error while setting up playback falls back to the static icon.
                showIconView()
            }
        }
    }

    /**
     * The asset is read on the IO dispatcher after its path is resolved; any exception is logged
     * and turned into null.
     */
    private suspend fun loadPagFile(pagPath: String): PAGFile? = withContext(Dispatchers.IO) {
        try {
            PAGFile.Load(
                AppGlobals.application.assets,
                AssetPathResolver.resolve(pagPath)
            )
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[TortaRaAssistant] load pag: $e", null,
                "TortaRaAssistantFloatIconView.kt", "invokeSuspend", 120)
            null
        }
    }

    @VMProperty(name = 280832)
    fun onUpdateUI(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[TortaRaAssistant] Data: $data", null,
            "TortaRaAssistantFloatIconView.kt", "onUpdateUI", 101)
        val redDotPath = data.getString("TortaRaAssistantFloatIcondataFields_kStringUIDataRedDotPath")
        // The red dot is set on every UI update, whether or not the icon changes.
        binding.redDot.setRedDotPath(redDotPath)
        // Resets to the static icon before choosing the image unless the working animation is
        // shown, so this update leaves a running animation in place.
        if (!isWorking) {
            showIconView()
        }
        val iconUrl = data.getString("TortaRaAssistantFloatIcondataFields_kStringUIDataIcon")
        val defaultIcon = R.drawable.wm_melvitro_ai_assistant_float_icon_default
        // An empty URL uses the bundled default drawable and skips the image loader.
        if (iconUrl.isEmpty()) {
            binding.iconView.setImageResource(defaultIcon)
            return
        }
        // The default drawable is also passed to the loader's target.
        GlideImageLoader.loadImage(
            context,
            iconUrl,
            ImageViewTarget(binding.iconView, defaultIcon),
            true
        )
    }

    @VMProperty(name = 345906)
    fun onRedDotPathUpdate(redDotPath: String) {
        // Updates only the red dot, without touching the icon or the animation.
        binding.redDot.setRedDotPath(redDotPath)
    }

    @VMProperty(name = 1067944)
    fun onVisible(data: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[TortaRaAssistant] Data: $data", null,
            "TortaRaAssistantFloatIconView.kt", "onVisible", 167)
        // Ignored while no corner button has been registered.
        cornerButtonEntry?.setVisible(data)
    }


    /**
     * Only toggles visibility; the PAG view is hidden but stop is never called on it.
     */
    private fun showIconView() {
        ViewUtils.setVisible(binding.pagView, false)
        ViewUtils.setVisible(binding.iconView, true)
    }

    @VMProperty(name = 424521)
    fun ShowBalloonTips(params: Variant.Map) {
        val isShow = params.getBoolean("TortaRaAssistantFloatIconNewUserGuideDataFields_kBooleanNewUserGuideDataIsShow")
        // A hide request dismisses and drops any existing popup and builds no text.
        if (!isShow) {
            guidePopupWindow?.dismiss()
            guidePopupWindow = null
            return
        }

        val content = params.getString("TortaRaAssistantFloatIconNewUserGuideDataFields_kStringNewUserGuideDataContent")
        val learnMoreText = params.getString("TortaRaAssistantFloatIconNewUserGuideDataFields_kStringNewUserGuideDataLearnMoreText")
        val privacyLink = params.getString("TortaRaAssistantFloatIconNewUserGuideDataFields_kStringNewUserGuideDataPrivacyLink")

        // The text is built as the content, then the learn-more text. The clickable span and
        // colour cover the content only, because they are set before the second append. For
        // example, 20 characters of content and 4 of learn-more give the learn-more span the range
        // 20 to 24.
        val spannableString = SpannableStringBuilder()

        spannableString.apply {
            val contentSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (isViewModelAttached()) {
                        getViewModel().handle(615354)
                    }
                }

                // Removes the underline that ClickableSpan's default draw state adds.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            append(content)
            setSpan(contentSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val contentColor = ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary)
            setSpan(ForegroundColorSpan(contentColor), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            append(learnMoreText)
            val clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (isViewModelAttached()) {
                        // The privacy link is sent with the action as a string Variant.
                        getViewModel().handle(
                            711548,
                            Variant.ofString(privacyLink)
                        )
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            // length now includes learnMoreText, so subtracting its length gives the start of the
            // appended part.
            setSpan(clickSpan, length - learnMoreText.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val primaryColor = ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_septenary)
            setSpan(ForegroundColorSpan(primaryColor), length - learnMoreText.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val existingPopup = guidePopupWindow
        // An existing popup only gets new text and a posted refresh; its listeners from creation
        // stay in place.
        if (existingPopup != null) {
            existingPopup.text = spannableString
            post { existingPopup.refresh(this) }
            return
        }

        guidePopupWindow = TortaRaAssistantGuidePopupWindow(context).apply {
            text = spannableString
            // Dismissal notifies the view model and clears the field, so the next show request
            // builds a new popup.
            setOnDismissListener {
                if (isViewModelAttached()) {
                    getViewModel().handle(376939)
                }
                guidePopupWindow = null
            }
            setOnClickListener {
                if (isViewModelAttached()) {
                    getViewModel().handle(615354)
                }
            }
            // The close button sends the same view model action as dismissal.
            onCloseListener = View.OnClickListener {
                if (isViewModelAttached()) {
                    getViewModel().handle(376939)
                }
            }
        }

        // guidePopupWindow is read when the posted block runs, so if the popup was dismissed and
        // cleared before then, show is skipped.
        post {
            guidePopupWindow?.show(getActivity(), this)
        }
    }
}
