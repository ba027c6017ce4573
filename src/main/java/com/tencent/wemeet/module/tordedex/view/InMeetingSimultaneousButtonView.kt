/*
 * Provides a clickable row bound to a view model. The view model drives it through a property
 * handler that shows or hides the row and sets its channel title from a map. A tap opens the
 * simultaneous channel activity and then applies a slide transition to the hosting activity.
 */
package com.tencent.wemeet.module.tordedex.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.tordedex.binding.SimultaneousListenerItemBinding
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.tordedex.activity.SimultaneousChannelActivity
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule("sim_interpret")
class InMeetingSimultaneousButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    /**
     * Passing this as the parent attaches the inflated layout directly inside this RelativeLayout
     * when the view is constructed.
     */
    val binding = SimultaneousListenerItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Identifies the view model this stateful view binds to; the getter builds a new metadata
     * object on every read.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(198437593)

    init {
        // Registering the listener on the layout itself makes the whole row tappable.
        setOnClickListener(this::onButtonClick)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "InMeetingSimultaneousButtonView init", null,
            "InMeetingSimultaneousButtonView.kt", "<init>", 36
        )
    }

    /**
     * The activity is started first and the transition is applied afterwards, so the animation
     * override takes effect for this launch.
     */
    private fun onButtonClick(view: View) {
        ContextCompat.startActivity(context, Intent(context, SimultaneousChannelActivity::class.java), null)
        val activity = context.asActivity()
        // The transition is applied only when the context resolves to an activity; otherwise the
        // launch keeps its default animation.
        if (activity != null) {
            activity.transitionWithVersionCheck(
                TransitionType.CLOSE, R.anim.slide_enter_left, R.anim.hold
            )
        }
    }

    /**
     * Receives a map carrying a "visible" flag and a "title" string from the view model.
     */
    @VMProperty(name = 580222458)
    fun inMeetingSimultaneousBtnVisibility(value: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "si data from : $value", null,
            "InMeetingSimultaneousButtonView.kt", "inMeetingSimultaneousBtnVisibility", 41
        )
        // A false flag sets GONE rather than INVISIBLE, so the hidden row takes up no layout
        // space.
        val visible = value.getBoolean("visible")
        if (visible) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
        // The title is written even when the row is hidden, so it is already current when the row
        // becomes visible.
        val title = value.getString("title")
        binding.channelName.text = title
    }
}
