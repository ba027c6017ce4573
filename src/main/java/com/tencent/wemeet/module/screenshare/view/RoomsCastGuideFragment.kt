/*
 * Shows a bottom-sheet guide whose texts all come from the fragment's argument Bundle, under keys
 * prefixed "InputRoomsCodeFunctionGuideInfoFields_". onViewCreated fills the views, styles the
 * install and introduction lines as underlined links, and splits a three-part website sentence so
 * only its middle part is clickable. Taps are forwarded to the hosting activity only when it is a
 * RoomsMeetingSettingActivity; with any other host they do nothing.
 */
package com.tencent.wemeet.module.screenshare.view

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.activity.RoomsMeetingSettingActivity
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo

class RoomsCastGuideFragment : BottomSheetFragment() {
    /**
     * Adds no members of its own; it only narrows BaseBottomSheetFragment.BottomSheetHost to a
     * name for this guide.
     */
    interface GuideCallbacks : BaseBottomSheetFragment.BottomSheetHost

    /**
     * Null when the fragment was created without arguments, which makes onViewCreated skip all
     * text filling and sizing.
     */
    private val guideArguments: Bundle?
        get() = arguments

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Because attachToRoot is true, inflate returns the container itself rather than the
        // inflated layout whenever a container is passed.
        return inflater.inflate(R.layout.fragment_rooms_cast_guide, container, true)
    }

    override fun initViews() {
        super.initViews()
        // Outside taps must not close the guide; it closes only through the know button. If the
        // dialog is not yet created, the call is skipped.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getDimAmount(): Float {
        return 0.5F
    }

    override fun getFixedHeight(): Int {
        return DimenUtil.getPixelSize(R.dimen.wm_screen_share_home_cast_fragment_height)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logInfo("init")
        super.onCreate(savedInstanceState)
        activity?.window?.run {
            // A colour value of 0 is fully transparent, so the navigation bar area shows the sheet
            // behind it.
            navigationBarColor = 0
        } ?: return
    }

    // 软件安装
    private fun onSoftwareInstallClick(activity: FragmentActivity?, view: View) {
        (activity as? RoomsMeetingSettingActivity)?.onClickInstallRoomsClick()
    }

    // 产品介绍点击
    private fun onIntroduceClick(activity: FragmentActivity?, view: View) {
        (activity as? RoomsMeetingSettingActivity)?.onIntroductionClick()
    }

    // 我知道了点击
    private fun onKnowClick(
        dialog: RoomsCastGuideFragment,
        activity: FragmentActivity?,
        view: View
    ) {
        // The AllowingStateLoss variant does not throw if the activity has already saved its
        // state. Focus is requested only after the sheet is dismissed.
        dialog.dismissAllowingStateLoss()
        (activity as? RoomsMeetingSettingActivity)?.onRequestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity
        val bundle = guideArguments
        if (bundle != null) {
            // The level, file name, method name and number are passed as fixed literals, not read
            // from the runtime.
            LoggerHolder.log(
                6,
                LogTag.DEFAULT.name,
                "data:" + bundle.toVariant(),
                null,
                "RoomsCastGuideFragment.kt",
                "onViewCreated",
                64
            )
            // The sheet is extended by the navigation bar height so the content sits above it. For
            // example, a 600 px fixed height and a 48 px bar give a 648 px sheet.
            setSheetHeight(getFixedHeight() + ScreenUtil.getNavigationBarHeight(requireContext()))
            logInfo("current real height = ${getFixedHeight()} + ${ScreenUtil.getNavigationBarHeight(requireContext())}")
            //上面标题
            view.findViewById<TextView>(R.id.titleDes).text =
                bundle.getString("InputRoomsCodeFunctionGuideInfoFields_kStringMainTitle")
            view.findViewById<TextView>(R.id.tvRoomsGuideSubTitleFirst).text =
                bundle.getString("InputRoomsCodeFunctionGuideInfoFields_kStringStepOneTitle")
            //软件安装方法
            view.findViewById<TextView>(R.id.tvRoomsGuideDesc).text =
                bundle.getString("InputRoomsCodeFunctionGuideInfoFields_kStringSoftwareInstallationMethod")
            //产品介绍
            view.findViewById<TextView>(R.id.tvRoomsGuideDesc2).text =
                bundle.getString("InputRoomsCodeFunctionGuideInfoFields_kStringIntroduceTitle")
            view.findViewById<TextView>(R.id.tvRoomsGuideSubTitleSecond).text =
                bundle.getString("InputRoomsCodeFunctionGuideInfoFields_kStringStepTwoTitle")
            view.findViewById<TextView>(R.id.tvImageText).text =
                bundle.getString("InputRoomsCodeFunctionGuideInfoFields_kStringSubTitle")
            //我知道了
            view.findViewById<Button>(R.id.btvKnow).text =
                bundle.getString("InputRoomsCodeFunctionGuideInfoFields_kStringKnowTitle")
            //前往官网->超链接
            val careSpans = SpannableStringBuilder()
            careSpans.append(
                bundle.getString("InputRoomsCodeFunctionGuideInfoFields_kStringGoToTheOfficialWebsiteBefore")
            )
            // If the key is absent, Kotlin's nullable toString yields the four-character text
            // "null" rather than an empty string.
            val linkText : String = bundle.getString("InputRoomsCodeFunctionGuideInfoFields_kStringGoToTheOfficialWebsiteLink").toString()
            careSpans.append(linkText)
            careSpans.append(
                bundle.getString("InputRoomsCodeFunctionGuideInfoFields_kStringGoToTheOfficialWebsiteAfter")
            )
            // The link range starts right after the "before" text. For example, "Visit " (6 chars)
            // plus "site" (4 chars) gives the range 6 to 10.
            val start = bundle.getString("InputRoomsCodeFunctionGuideInfoFields_kStringGoToTheOfficialWebsiteBefore").toString().length
            val end = start + linkText.length
            // EXCLUSIVE_INCLUSIVE lets text typed at the link's end join the span, while text at
            // its start stays outside it.
            careSpans.setSpan(
                SettingsLinkSpan(activity = activity),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            careSpans.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(), com.tencent.wemeet.sdk.util.R.color.wm_color_text_septenary
                    )
                ),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            //前往官网
            view.findViewById<TextView>(R.id.tvRoomsGuideSubTitleThird).text = careSpans
            // Without LinkMovementMethod, the clickable span would not receive taps.
            view.findViewById<TextView>(R.id.tvRoomsGuideSubTitleThird).movementMethod= LinkMovementMethod.getInstance()
        }
        //软件安装
        val installText = view.findViewById<TextView>(R.id.tvRoomsGuideDesc).text.toString()
        val spannableString = SpannableString(installText)
        spannableString.setSpan(UnderlineSpan(), 0, installText.length, 0)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#006FFF")),
            0,
            installText.length,
            0
        )
        view.findViewById<TextView>(R.id.tvRoomsGuideDesc).text = spannableString
        // The listener covers the whole TextView, not just a span, so a tap anywhere on it
        // triggers the install action.
        view.findViewById<TextView>(R.id.tvRoomsGuideDesc).setOnClickListener {
            onSoftwareInstallClick(activity, it)
        }
        //产品介绍
        val introduceText = view.findViewById<TextView>(R.id.tvRoomsGuideDesc2).text.toString()
        // Same underline and colour treatment as the install line, applied to the full
        // introduction text.
        val spannableString2 = SpannableString(introduceText)
        spannableString2.setSpan(UnderlineSpan(), 0, introduceText.length, 0)
        spannableString2.setSpan(
            ForegroundColorSpan(Color.parseColor("#006FFF")),
            0,
            introduceText.length,
            0
        )
        view.findViewById<TextView>(R.id.tvRoomsGuideDesc2).text = spannableString2
        view.findViewById<TextView>(R.id.tvRoomsGuideDesc2).setOnClickListener {
            onIntroduceClick(activity, it)
        }
        //我知道了
        view.findViewById<Button>(R.id.btvKnow).setOnClickListener {
            // The fragment passes itself as the dialog to dismiss.
            onKnowClick(this, activity, it)
        }

        // The parent's onViewCreated runs only after all texts and listeners are set.
        super.onViewCreated(view, savedInstanceState)
    }
}
