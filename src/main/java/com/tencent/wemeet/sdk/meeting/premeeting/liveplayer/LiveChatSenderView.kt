/*
 * Connects a live chat input bar to a view model of type 212 in both directions. sendText,
 * setEditable and setMaxLength each wrap one value in a fresh Variant map and pass it to the view
 * model as an action. Bound UI data comes back through onBindUIData, which builds the sender name
 * with a clickable, coloured range and pushes the draft text and input bar content to the activity
 * and LivePlayerController. onStateChange either shows a hint in the input bar or switches the
 * danmaku UI, depending on the state code. Like the other live player views, it must live inside a
 * LivePlayerActivity.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.liveplayer

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "app")
class LiveChatSenderView @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    override val viewModelType: Int get() = 212
    private var isAttached = false
    private var livePlayerActivity: LivePlayerActivity? = null
    override fun onFinishInflate() {
        super.onFinishInflate()
        livePlayerActivity = getActivity() as LivePlayerActivity
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        isAttached = true
    }

    /**
     * Tapping the styled name span also calls this, with an empty string.
     */
    fun sendText(content:String){
        val data = Variant.ofMap()
        data[940029] = content
        getViewModel().handle(940024, data)
    }

    fun setEditable(editable:Boolean){
        val data = Variant.ofMap()
        data[940033] = editable
        getViewModel().handle(940025, data)
    }

    fun setMaxLength(max:Int){
        val data = Variant.ofMap()
        data[940037] = max
        getViewModel().handle(940026, data)
    }

    @VMProperty(name = 940010)
    fun onBindUIData(data: Variant.Map) {
        val editText = data.get(940013).asString()
        val name = data.get(940014).asString()
        val startIndex = data.getInteger(940015)
        val endIndex = data.getInteger(940016)
        val showEmoji = data.getBoolean(940017)


        val style = SpannableStringBuilder(name)
        // Local function captured by the span lambda below, so a tap sends an empty message rather
        // than the name.
        fun  onClick(view: View) {
            sendText("")
        } //实现点击方法的回调
        // The range must lie inside the name: for "Alice" (length 5), start 0 and end 5 pass,
        // while end 6 or 0 skips styling and the plain name is still shown; the colour span is
        // EXCLUSIVE_INCLUSIVE, so text inserted at the range end takes the colour, whereas the
        // click span does not extend.
        if (name.length > startIndex && name.length >= endIndex && endIndex > 0) {
            //ClickListenerSpan()：ClickableSpan的实现类，用于处理点击
            style.setSpan(ClickListenerSpan {

                onClick(it)


            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            //ForegroundColorSpan：用于设置前景色的实现类
            style.setSpan(
                ForegroundColorSpan(
                    resources.getColor(R.color.live_chat_item_name)
                ), startIndex, endIndex,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        // The draft is restored first, then the emoji flag and styled name go to the controller's
        // shared input bar.
        livePlayerActivity?.setDraftText(editText)
        LivePlayerController.updateInputBar(showEmoji, style)
    }

    @VMProperty(name = 940009)
    fun onInputEditText(str: String) {
        // Text typed by the user is forwarded to the controller unchanged.
        LivePlayerController.setInputText(str)
    }
    /**
     * Does nothing when the wrapper has no data map or the map has no hint; otherwise the hint
     * replaces the input bar text, with editable passed in the same slot that onBindUIData uses
     * for showEmoji.
     */
    private fun applyHint(wrapper: Variant.Map, editable: Boolean) {
        wrapper.getMap("data")?.run {
            getString("hint")?.let {
                val style = SpannableStringBuilder(it)
                LivePlayerController.updateInputBar(editable, style)
            }
        }
    }
    override fun onStateChange(value: Variant.Map) {
        WeMeetLog.i("Log",value.toString())
        super.onStateChange(value)
        // States 2 and 3 show the hint as editable or not, 0 and 1 turn the danmaku UI off or on,
        // and any other state is only logged.
        val state = value.getInt("state")

        when(state) {
            2-> {
                applyHint(value, true)
            }
            3-> {
                applyHint(value, false)
            }
            0-> {
                livePlayerActivity?.updateDanmakuUi(false)
            }
            1-> {
                livePlayerActivity?.updateDanmakuUi(true)
            }
        }
    }
    /**
     * Adapts a View.OnClickListener, here a lambda, into a ClickableSpan so that a text range can
     * react to taps.
     */
    @WemeetModule(name = "app")
    class ClickListenerSpan(
        private val listener: View.OnClickListener) : ClickableSpan(),
        View.OnClickListener {

        override fun onClick(widget: View) {
            listener.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Keeps the paint's link colour but drops the default underline of clickable text.
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
