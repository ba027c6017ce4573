/*
 * Shows an animated voice-activity icon driven by a view model, and manages one status popup
 * shared through a per-activity status holder. The view model pushes data through updateUIData,
 * updatePopupVisible and showStart, and clicks and popup events go back to it through
 * getViewModel().handle. The holder stores the current popup and, as its title, the userId that
 * opened it. When a view whose userId matches is attached again, it takes over that popup and
 * moves it rather than creating a new one. Dismissal clears both the holder and this view's
 * reference before the view model is notified.
 */
package com.tencent.wemeet.module.tordedex.view

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.tordedex.R
import com.tencent.wemeet.sdk.app.postOnUiThreadAfterWindowAttached
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.log.logFault
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.setVisible
import app.tordedex.binding.ItemIconBinding
import app.tordedex.binding.VoiceActivePopupBinding
import unnamed.AiTordeDexStatusPopupStyle
import unnamed.AiTordeDexStatusPopupWindow

@WemeetModule(name = "sim_interpret")
class AiTordeDexItemIconView(context: Context, attributeSet: AttributeSet): FrameLayout(context, attributeSet, 0), MVVMStatefulView {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(214320901)
    private lateinit var binding: ItemIconBinding

    /**
     * Inflated once at construction, so updateUIData can fill the tip text before any popup
     * exists, and every popup this view creates reuses this same root.
     */
    private val inflatedBinding = VoiceActivePopupBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
    private var popupWindow: AiTordeDexStatusPopupWindow? = null
    var startDialog: GuideDialogFragment? = null
    /**
     * Set only by updateUIData; until that runs, clicks are ignored and userId is null.
     */
    private var canHover = false
    private var userId: String? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Bound here because the child views exist only after inflation finishes, so property
        // callbacks that read binding must arrive after this point.
        binding = ItemIconBinding.bind(this)
        binding.root.setOnClickListener { onIconClick(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A title equal to this view's userId means the popup opened for this user is still
        // registered, for example after this view is detached and attached again.
        context.getStatusHolder()?.let { holder ->
            if (userId == holder.title) {
                // Posted so that adopting and repositioning runs after onAttachedToWindow returns,
                // not during the attach pass.
                post { showPopupOnAttach(holder) }
            }
        }
    }

    private fun onIconClick(view: View) {
        if (canHover) { getViewModel().handle(504258) }
    }

    /**
     * Adopts the holder's popup and re-registers the dismiss listener so that a later dismissal
     * resets this view's state, then anchors the popup to this view.
     */
    private fun showPopupOnAttach(manager: AiTordeDexStatusHolder) {
        popupWindow = manager.popupWindow
        popupWindow?.setOnDismissListener {
            onPopupDismissed()
        }
        manager.popupWindow?.updatePosition(binding.root)
    }

    @VMProperty(name = 920130)
    fun showStart(show: Boolean) {
        if (show) {
            val activity = context.asActivity()
            if (activity is AppCompatActivity) {
                // The dialog is created only once the activity window is attached, because showing
                // it needs that activity's supportFragmentManager.
                activity.postOnUiThreadAfterWindowAttached {
                    // The lambda given to the fragment sets startDialog back to null, so a later
                    // hide call finds nothing to dismiss.
                    startDialog = GuideDialogFragment {
                        startDialog = null
                    }

                    startDialog?.show(activity.supportFragmentManager, "GuideDialogFragment")
                    logInfo("[ai_sim_interpret] show android guide view: ${startDialog?.hashCode() ?: 0}")
                }
            } else {
                // Only an AppCompatActivity provides the supportFragmentManager the guide dialog
                // needs, so other hosts just log.
                logFault("show guide fail, activity not support: ${getActivity()}")
            }
        } else {
            logInfo("[ai_sim_interpret] dismiss android guide view: ${startDialog?.hashCode() ?: 0}")
            startDialog?.dismiss()
        }
    }

    @VMProperty(name = 737408)
    fun updatePopupVisible(visible: Boolean) {
        if (!visible) {
            // The holder is cleared as well, so no view attached later adopts a closed popup.
            popupWindow?.dismiss()
            context.getStatusHolder()?.let { holder ->
                with(holder) {
                    popupWindow = null
                    title = null
                }
            }
        } else {
            // Showing does nothing while this view already holds a popup, so repeated true values
            // never stack popups.
            if (popupWindow == null) {
                popupWindow = AiTordeDexStatusPopupWindow(context, inflatedBinding.root, AiTordeDexStatusPopupStyle.VoiceActivate)

                // Registering under userId lets a reattached view with the same userId take this
                // popup over in onAttachedToWindow.
                context.getStatusHolder()?.let { holder ->
                    with(holder) {
                        popupWindow = this@AiTordeDexItemIconView.popupWindow
                        title = userId
                    }
                }

                popupWindow?.setOnDismissListener {
                    onPopupDismissed()
                }

                popupWindow?.showAt(binding.root)
            }
        }
    }

    @VMProperty(name = 131321)
    fun updateUIData(uiData: Variant.Map) {
        canHover = uiData.getBoolean("AiSimVoiceActiveIconUIDataFields_kBooleanCanHover")
        userId = uiData.getString("AiSimVoiceActiveIconUIDataFields_kStringUserId")

        inflatedBinding.apply {
            setTipsData(
                desc,
                uiData.getString("AiSimVoiceActiveIconUIDataFields_kStringHoverTips"),
                uiData.getString("AiSimVoiceActiveIconUIDataFields_kStringHoverBtnTex")
            )
        }

        // type 2 marks a string value
        val isListener = if (uiData.get("AiSimVoiceActiveIconUIDataFields_kStringContributeId").type() == 2) {
            val contributeId = uiData.getString("AiSimVoiceActiveIconUIDataFields_kStringContributeId")
            contributeId == "contributes:app.small_video.top_container"
                    || contributeId == "contributes:app.video_item.top_status_icon_container"
        } else {
            false
        }

        // Glide rejects loads for a destroyed activity, so the image is skipped here, but
        // visibility is still applied below.
        if (getActivity().isFinishing || getActivity().isDestroyed) {
            logInfo("ai_sim_icon_view: activity is finishing or destroyed")
        } else {
            // Listener placements use the borderless GIF, and all other placements use the
            // bordered one.
            if (isListener) {
                Glide.with(this)
                    .asGif()
                    .load(R.drawable.wm_sim_interpret_ai_voice_active_status_no_border_gif)
                    .into(binding.icon)
            } else {
                Glide.with(this)
                    .asGif()
                    .load(R.drawable.wm_sim_interpret_ai_voice_active_status_gif)
                    .into(binding.icon)
            }
        }

        binding.icon.setVisible(uiData.getBoolean("AiSimVoiceActiveIconUIDataFields_kBooleanVidible"))
    }

    /**
     * Resetting both references means the next updatePopupVisible(true) builds a fresh popup
     * before the view model is told.
     */
    private fun onPopupDismissed() {
        context.getStatusHolder()?.let {
                it.popupWindow = null
                it.title = null
            }

        popupWindow = null
        getViewModel().handle(861662)
    }

    // Walks the context wrappers up to the hosting BaseActivity and returns its status holder.
    private fun Context.getStatusHolder(): AiTordeDexStatusHolder? {
        var current: Context = this
        while (current !is BaseActivity && current is ContextWrapper) {
            // A wrapper whose base context is itself would make the loop run forever, so the walk
            // stops there.
            if (current == current.baseContext) {
                break
            }
            current = current.baseContext
        }
        val activity = current as? BaseActivity ?: return null
        // The holder is looked up per activity, so every icon view in one activity shares it.
        return ProviderRegistry.ServiceLocator(AiTordeDexStatusHolder::class.java).get(activity) as AiTordeDexStatusHolder
    }

    fun setTipsData(tipTextView: TextView, tips: String, btnText: String) {
        val tempText = "$btnText >"
        // For example, tips "Hold to talk" with btnText "Open" gives "Hold to talkOpen >", and the
        // spans cover "Open >" from index 12 to 18.
        val fullText = "$tips$tempText"
        val spannableString = SpannableString(fullText)
        val start = fullText.indexOf(tempText)
        val end = start + tempText.length
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#4285F4")),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    getViewModel().handle(466548)
                }

                // Keeps the span's link styling but turns off the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tipTextView.text = spannableString
        // ClickableSpan receives taps only when a LinkMovementMethod is set, and the transparent
        // highlight hides the press background.
        tipTextView.movementMethod = LinkMovementMethod.getInstance()
        tipTextView.highlightColor = Color.TRANSPARENT
    }
}
