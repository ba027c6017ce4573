/*
 * Shows a bottom-sheet guide whose eight texts are read by key from the fragment's argument
 * Bundle. Its two description links and its acknowledge button pass the tap on to the host
 * activity. onViewCreated fills the texts and sets the sheet height only when arguments exist, but
 * it attaches the three click listeners in every case. The link handlers act only when the host is
 * a RoomsControllerActivity, while the acknowledge button always dismisses the sheet. The sheet
 * uses a dimension-resource height and a 0.5 dim amount, and taps outside it do not cancel it.
 */
package com.tencent.wemeet.module.roomscontroller.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.tencent.wemeet.module.roomscontroller.R
import com.tencent.wemeet.module.roomscontroller.activity.RoomsControllerActivity
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo

/**
 * The host activity is captured once in onViewCreated and passed into each click handler, so the
 * handlers never read the fragment's activity at click time.
 */
class RoomsControllerGuideFragment : BottomSheetFragment() {

    /**
     * Sends the first description tap to the host's install action; with any other host, or a null
     * one, the tap does nothing. The view argument is unused.
     */
    private fun onFirstDescClick(activity: FragmentActivity?, view: View) {
        if (activity is RoomsControllerActivity) {
            activity.onClickInstallRoomsClick()
        }
    }

    private fun onSecondDescClick(activity: FragmentActivity?, view: View) {
        if (activity is RoomsControllerActivity) {
            activity.onIntroductionClick()
        }
    }

    /**
     * Dismissing with state loss allowed lets the button close the sheet even after the host has
     * saved its instance state; only then is a RoomsControllerActivity host asked to take focus.
     */
    private fun onKnowClick(
        fragment: RoomsControllerGuideFragment,
        activity: FragmentActivity?,
        view: View
    ) {
        fragment.dismissAllowingStateLoss()
        if (activity is RoomsControllerActivity) {
            activity.onRequestFocus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logInfo("init", "RoomsControllerGuideFragment.kt", "onCreate", 32)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = this.activity
        val args = getArgs()
        // Without arguments, the texts keep whatever the layout defines and the height is not set
        // here, but the listeners below are still attached.
        args?.let {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "data:${it.toVariant()}", null,
                "RoomsControllerGuideFragment.kt", "onViewCreated", 48
            )
            // getFixedHeight reads a dimension resource, so the height does not depend on the
            // argument data.
            setSheetHeight(getFixedHeight())
            val titleTip = view.findViewById<TextView>(R.id.titleDes)
            val tvRoomsGuideSubTitleFirstTip = view.findViewById<TextView>(R.id.tvRoomsGuideSubTitleFirst)
            val tvRoomsGuideDescTip = view.findViewById<TextView>(R.id.tvRoomsGuideDesc)
            val tvRoomsGuideDescTip2 = view.findViewById<TextView>(R.id.tvRoomsGuideDesc2)
            val tvRoomsGuideSubTitleSecondTip = view.findViewById<TextView>(R.id.tvRoomsGuideSubTitleSecond)
            val tvRoomsGuideSubTitleThirdTip = view.findViewById<TextView>(R.id.tvRoomsGuideSubTitleThird)
            val tvImageTextTip = view.findViewById<TextView>(R.id.tvImageText)
            val btvKnowTip = view.findViewById<Button>(R.id.btvKnow)
            // Bundle.getString returns null for a missing key, and a TextView given null shows
            // empty text.
            titleTip.text = it.getString("RoomsControllerPairGuideUiDataFields_kStringGuideTitle")
            tvRoomsGuideSubTitleFirstTip.text = it.getString("RoomsControllerPairGuideUiDataFields_kStringGuideFirstTitle")
            tvRoomsGuideDescTip.text = it.getString("RoomsControllerPairGuideUiDataFields_kStringGuideFirstSubOneTitle")
            tvRoomsGuideDescTip2.text = it.getString("RoomsControllerPairGuideUiDataFields_kStringGuideFirstSubTwoTitle")
            tvRoomsGuideSubTitleSecondTip.text = it.getString("RoomsControllerPairGuideUiDataFields_kStringGuideSecondTitle")
            tvRoomsGuideSubTitleThirdTip.text = it.getString("RoomsControllerPairGuideUiDataFields_kStringGuideThirdTitle")
            tvImageTextTip.text = it.getString("RoomsControllerPairGuideUiDataFields_kStringGuideImageTitle")
            btvKnowTip.text = it.getString("RoomsControllerPairGuideUiDataFields_kStringGuideBtnKnowTitle")
        }
        // Views are looked up again here because the vals above exist only inside the let block.
        view.findViewById<TextView>(R.id.tvRoomsGuideDesc).setOnClickListener {
            onFirstDescClick(activity, it)
        }
        view.findViewById<TextView>(R.id.tvRoomsGuideDesc2).setOnClickListener {
            onSecondDescClick(activity, it)
        }
        view.findViewById<Button>(R.id.btvKnow).setOnClickListener {
            onKnowClick(this, activity, it)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    private fun getArgs() = arguments

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // With attachToRoot true, inflate adds the layout to container and, when container is
        // non-null, returns the container.
        return inflater.inflate(R.layout.fragment_rooms_controller_guide, container, true)
    }

    override fun initViews() {
        super.initViews()
        // Taps outside the sheet leave it open; the acknowledge button's dismiss call is the path
        // this class provides for closing it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getFixedHeight(): Int {
        return DisplayUtil.getDimensionPixelSize(R.dimen.home_controller_fragment_height)
    }

    override fun getDimAmount(): Float {
        return 0.5F
    }

    interface GuideCallback : BaseBottomSheetFragment.BottomSheetHost {

    }

}
