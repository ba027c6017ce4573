/*
 * A two-button bar with cancel-all and recall-all actions that a view model configures. Each data
 * update makes the bar visible and copies each button's title, enabled flag and action code from a
 * nested map. The action code is stored as the view's tag. One shared listener reads that tag back
 * and passes it to the view model. A separate property hides the bar with INVISIBLE. At attach, a
 * non-portrait orientation switches every child to the landscape button height.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import viewbinding.MeetingInviteControlBinding
import kotlin.math.roundToInt

@WemeetModule(name = "member")
class InviteHostControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * The binding is created in the initializer, so the buttons exist right after construction,
     * before any attach or data.
     */
    private val binding = MeetingInviteControlBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both buttons share this listener and are told apart only by the tag that bindBtns sets.
     */
    private val clickListener = View.OnClickListener { view: View? -> onButtonClick(this, view) }

    @VMProperty(name = 371209)
    fun onHiddenChanged(hidden: Boolean) {
        LogTag.DEFAULT
        // INVISIBLE keeps the bar's layout space, unlike GONE.
        this.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Only a non-portrait orientation changes heights. In portrait, the heights from the
        // layout stay as they are.
        if (context.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            applyButtonHeight(true)
        }
    }

    override val viewModelType get(): Int {
        return 1131424845
    }

    @VMProperty(name = 1007079)
    fun updateUiData(buttonList: Variant.Map) {
        LogTag.DEFAULT
        bindBtns(buttonList)
    }

    private fun bindBtns(buttonList: Variant.Map) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "bindBtns:$buttonList",
            null,
            "InviteHostControlView.kt",
            "bindBtns",
            74
        )

        // Every data update makes the bar visible again, even after onHiddenChanged(true) has
        // hidden it.
        visibility = View.VISIBLE

        buttonList.get("button_cancel_all").asMap().apply {
            binding.cancelAllBtn.text = get("title").asString()
            binding.cancelAllBtn.isEnabled = get("enable").asBoolean()
            // The action code is stored as an Int tag, which onButtonClick casts back when the
            // button is tapped.
            binding.cancelAllBtn.tag = get("action").asInt()
            binding.cancelAllBtn.setOnThrottleClickListener(clickListener)
        }

        buttonList.get("button_recall_all").asMap().apply {
            binding.recallAllBtn.text = get("title").asString()
            binding.recallAllBtn.isEnabled = get("enable").asBoolean()
            binding.recallAllBtn.tag = get("action").asInt()
            binding.recallAllBtn.setOnThrottleClickListener(clickListener)
        }
    }

    private fun onButtonClick(self: InviteHostControlView, view: View?) {
        view?.let {
            val tag = it.tag
            // The listener is attached only in bindBtns, after the tag is set, so by then the tag
            // holds the action Int.
            self.getViewModel().handle(tag as Int)
        }
    }

    fun applyButtonHeight(land: Boolean) {
        // getDimension returns pixels as a Float. roundToInt rounds half up, so 40.5 becomes 41.
        val densityDpi = resources.getDimension(
            if (land) {
                R.dimen.control_btn_land_height
            } else {
                R.dimen.control_btn_portrait_height
            }
        )
        val height = densityDpi.roundToInt()
        // Only the existing layoutParams objects are changed. The new height shows on the next
        // layout pass.
        this.children.forEach {
            it.layoutParams.height = height
        }
    }
}
