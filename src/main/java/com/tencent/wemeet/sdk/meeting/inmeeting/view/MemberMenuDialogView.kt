/*
 * Renders an overlay card for one meeting member from a Variant.Map. show fades the card in and
 * fills it from the map's keys: name, avatar or bot icon, multi-device badge, a tappable
 * description and corporate details. hide fades it out and removes it from layout. The map is
 * assigned through userInfo before show, which reads it again on each call, and tapping the
 * content opens a full-screen dialog with organisation or company text. Subclasses adjust
 * behaviour through the open hooks onShow, setTitles, updateTitle, onDepartmentShown and
 * clickSeeMore, and orientation changes swap the background and the title's line limit.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.animation.AnimationListenerAdapter
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.AvatarStyle
import com.tencent.wemeet.sdk.meeting.inmeeting.dialog.UserInfoFullScreenDialog
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageEngineType
import com.tencent.wemeet.sdk.util.ImageLoaderWrapper
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.dpToPx
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.isDisplayed
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.sdk.view.visibleOrGone

import app.binding.MemberActionDialogBinding

import app.ui.binding.TextViewHelper

/**
 * Tapping the frame itself or the close image hides the card. Taps on memberMenuContent go to the
 * org-info dialog instead, because that child has its own click listener and consumes the click.
 */
open class MemberMenuDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
    }

    /**
     * Created on the first content tap that finds org info or a company name, and the same dialog
     * instance is reused for every later tap.
     */
    val fullScreenDialog: UserInfoFullScreenDialog by lazy {
        UserInfoFullScreenDialog(context)
    }

    open var userInfo: Variant.Map? = null
        set(value) {
            // A copy is stored so later changes to the caller's map do not affect what show and
            // the click handlers read.
            field = value?.copy()
        }

    protected val binding = MemberActionDialogBinding.inflate(LayoutInflater.from(context), this)
    private val borderStyle = AvatarStyle(
        hasBorder = false,
        borderWidth = 0f.dpToPx().toFloat(),
        borderColor = R.color.transparent
    )

    init {
        binding.closeImage.setOnClickListener {
            hide()
        }

        setOnClickListener {
            hide()
        }
        // Does nothing until userInfo is set, and showOrgInfo then decides whether any dialog
        // opens at all.
        binding.memberMenuContent.setOnClickListener {
            userInfo?.run {
                showOrgInfo(this)
            }
        }
        // userInfo is always null during construction, because the property initializer runs
        // before any setter call, so this block does nothing here. Corporate info is applied in
        // show.
        userInfo?.apply {
            showCorpInfo(this)
        }
        // Applies the background and title line limit for the starting orientation; later changes
        // arrive through onConfigurationChanged.
        applyOrientation(resources.configuration)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    val menuView: MemberMenuView
        get() {
            return binding.memberMenuView
        }

    /**
     * Hook run after a content tap when the department container is displayed; it is empty by
     * default.
     */
    open fun onDepartmentShown() {
    }

    open var title: String
        get() {
            return binding.memberTitle.text.toString()
        }
        set(value) {
            binding.flWeworkDepartmentContainer.gone()
            binding.memberTitle.apply {
                text = value
                isVisible = value.isNotEmpty()
            }
        }

    /**
     * Hook for a tap on the description link, run just before openUrl; the default only logs a
     * click event and does not use sdkId.
     */
    open fun clickSeeMore(sdkId: String) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "meetingpage_memberlist_null_seemore_null_null_click",
            null,
            "MemberMenuDialogView.kt",
            "clickSeeMore",
            250
        )
    }

    /**
     * Fades alpha from 1 to 0 and sets GONE only when the animation ends, so the card stays
     * visible and keeps receiving touches while it fades.
     */
    open fun hide() {
        createAlphaAnimator(1f, 0f).apply {
            addListener(object : AnimationListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    setVisibility(View.GONE)
                }
            })
        }.start()
    }

    /** The menu views' name for [hide]. */
    open fun dismiss() {
        hide()
    }

    /** Called at the end of [show]; by default it sets the title through [setTitles]. */
    open fun onShow() {
        setTitles()
    }

    /** Sets [title] from [userInfo]; by default through [updateTitle]. */
    open fun setTitles() {
        updateTitle()
    }

    /**
     * Empty by default, so no title is set unless a subclass overrides this or title is assigned
     * directly.
     */
    open fun updateTitle() {
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyOrientation(newConfig)
    }

    /**
     * Opens url with an ACTION_VIEW intent. addNewTaskFlag matters when context is not an
     * Activity, since Android will not start an activity from such a context without
     * FLAG_ACTIVITY_NEW_TASK.
     */
    open fun openUrl(context: Context, url: String, addNewTaskFlag: Boolean) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (addNewTaskFlag) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ContextCompat.startActivity(context, intent, null)
        } catch (e: ActivityNotFoundException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "browser not found", null, "MemberMenuDialogView.kt", "openUrl", 312)
            WmToast.makeText(context, R.string.webview_browser_not_found, Toast.LENGTH_SHORT).show()
        } catch (e: SecurityException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "no security", null, "MemberMenuDialogView.kt", "openUrl", 318)
            WmToast.makeText(context, R.string.webview_browser_not_found, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sets VISIBLE before fading from 0 to 1 so the fade can be seen. With a null userInfo only
     * the fade and onShow run, and the child views keep whatever the previous show put in them.
     */
    open fun show() {
        visibility = View.VISIBLE;
        createAlphaAnimator(0f, 1f).start()
        userInfo?.run {
            var username = if (this.has("nickname")) this.getString("nickname") else ""
            val showOrgInfo = this.has("show_org_info") && this.getBoolean("show_org_info")
            val showCompanyName =
                this.has("company_name") && this.getString("company_name").isNotEmpty()
            // remark is appended only when org info or a company name will be shown. For example,
            // nickname Ann with remark (guest) becomes Ann(guest), but with neither flag the name
            // stays Ann.
            if (showOrgInfo) {
                username += if (this.has("remark")) this.getString("remark") else ""
            } else if (showCompanyName) {
                username += if (this.has("remark")) this.getString("remark") else ""
            }
            val botInfo = this.has("app_name") && this.getString("app_name").isNotEmpty()
            val bootName = if (this.has("app_name")) this.getString("app_name") else ""
            val bootIcon = if (this.has("app_icon")) this.getString("app_icon") else ""
            val multiDeviceVisible =
                if (this.has("multi_device_icon_visible")) this.getBoolean("multi_device_icon_visible") else false
            val multiDeviceIconText =
                if (this.has("multi_device_icon_text")) this.getString("multi_device_icon_text") else ""

            // A non-empty app_name marks a bot: its name and round icon replace the avatar, and
            // the multi-device row is hidden whatever multi_device_icon_visible says.
            if (botInfo) {
                binding.memberMenuMultiDevice.visible()
                binding.memberUsername.text = bootName
                binding.appBotIcon.visible()
                binding.botLine.visible()
                binding.botLogoImg.visible()
                binding.memberAvatar.gone()
                binding.allowMultiDeviceLayout.gone()
                binding.multiDeviceImage.gone()
                binding.multiDeviceText.gone()
                // Loads app_icon into the bot logo as a round image, passing default_avatar_voip
                // to the target and asking for no placeholder.
                ImageLoaderWrapper.factory.create(ImageEngineType.GlideEngineType)
                    .loadImage(
                        context,
                        bootIcon,
                        ImageViewTarget(binding.botLogoImg, R.drawable.default_avatar_voip),
                        isRound = true,
                        useGlide = true,
                        withPlaceholder = false
                    )
            } else {
                binding.memberMenuMultiDevice.visible()
                binding.memberUsername.text = username
                binding.appBotIcon.gone()
                binding.botLine.gone()
                binding.botLogoImg.gone()
                binding.memberAvatar.visible()
                // The avatar view is given the whole map and reads what it needs from it.
                binding.memberAvatar.setUser(this)
                if (multiDeviceVisible) {
                    binding.allowMultiDeviceLayout.visible()
                    binding.multiDeviceImage.visible()
                    binding.multiDeviceText.visible()
                    binding.multiDeviceText.text = multiDeviceIconText
                } else {
                    binding.allowMultiDeviceLayout.gone()
                    binding.multiDeviceImage.gone()
                    binding.multiDeviceText.gone()
                }
            }
            // The description and corporate sections are refreshed on every show, and each hides
            // itself when its keys are absent, so an earlier member's content does not stay on
            // screen.
            showCorpDesc(this)
            showCorpInfo(this)
        }
        // Runs even when userInfo is null.
        onShow()
    }

    /**
     * Shows detail_desc followed by a blue tappable suffix that calls clickSeeMore and then opens
     * link_url, with the text trimmed to a three-line width budget. An empty description hides
     * both botDesc and brief.
     */
    private fun showCorpDesc(userInfo: Variant.Map) {
        val corpDesc = if (userInfo.has("detail_desc")) userInfo.getString("detail_desc") else ""
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "bot detail desc = $corpDesc",
            null,
            "MemberMenuDialogView.kt",
            "showCorpDesc",
            203
        )
        if (corpDesc.isNotEmpty()) {
            binding.botDesc.visible()
            binding.brief.visible()
            val sdkId = if (userInfo.has("sdk_id")) userInfo.getString("sdk_id") else ""
            val url = if (userInfo.has("link_url")) userInfo.getString("link_url") else ""
            // Fast path: if the description, the dots and the suffix fit within three lines
            // together, the whole text is kept. Each line is the screen width less 96 dp; on a
            // 1080 px screen at density 3 that is 1080 minus 288, so the budget is 3 × 792 = 2376
            // px.
            val spannableString =
                if (TextViewHelper.measureTextWidth(
                        binding.botDesc,
                        corpDesc
                    ) + TextViewHelper.measureTextWidth(
                        binding.botDesc,
                        "......"
                    ) + TextViewHelper.measureTextWidth(binding.botDesc, "\u67E5\u770B\u66F4\u591A>")
                    < (DensityUtil.getScreenWidth(context) - 96f.dpToPx()) * 3
                ) {
                    SpannableString(corpDesc + " \u67E5\u770B\u66F4\u591A>")
                } else {
                    // Cut the description so that it and the "see more" link fit into three lines
                    var childStr = ""
                    val maxWidth = (DensityUtil.getScreenWidth(context) - 96f.dpToPx()) * 3
                    val dotWidth =
                        TextViewHelper.measureTextWidth(binding.botDesc, "......")
                    val strWidth =
                        TextViewHelper.measureTextWidth(binding.botDesc, "\u67E5\u770B\u66F4\u591A>")
                    var strTotalLen = 0f
                    // Widths are added one character at a time. At the first index where the
                    // running total plus dots and suffix passes the budget, the text is cut before
                    // that character and the dots are added. For example, with a 2376 budget, dots
                    // of 60 and a suffix of 200, the cut happens once the characters add up past
                    // 2116.
                    for (index in 0 until corpDesc.length) {
                        val cW = TextViewHelper.measureTextWidth(
                            binding.botDesc,
                            corpDesc[index].toString()
                        )
                        strTotalLen += cW
                        if (strTotalLen + dotWidth + strWidth > maxWidth) {
                            childStr = corpDesc.substring(0, index) + "......"
                            break
                        }
                    }
                    SpannableString(
                        childStr + " \u67E5\u770B\u66F4\u591A>"
                    )

                }
            // onClick uses the sdkId and url captured when show ran, not the current userInfo.
            val clickable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    clickSeeMore(sdkId)
                    openUrl(context, url, false)
                }
            }
            val colorSpan = ForegroundColorSpan(Color.parseColor("#006FFF"))
            // The appended suffix is a space followed by five characters, so the last five
            // characters receive the click and colour spans and the space stays plain.
            val startIdx = spannableString.length - 5
            spannableString.setSpan(
                clickable,
                startIdx,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                colorSpan,
                startIdx,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
            binding.botDesc.movementMethod = LinkMovementMethod.getInstance()
            binding.botDesc.text = spannableString
        } else {
            binding.botDesc.gone()
            binding.brief.gone()
        }
    }

    /**
     * Org info takes precedence over company name. In both cases the dialog title is nickname plus
     * remark, and with neither flag set no dialog opens.
     */
    private fun showOrgInfo(userInfo: Variant.Map) {
        val showOrgInfo = userInfo.has("show_org_info") && userInfo.getBoolean("show_org_info")
        val showCompanyName =
            userInfo.has("company_name") && userInfo.getString("company_name").isNotEmpty()
        if (showOrgInfo) {
            val name =
                (if (userInfo.has("nickname")) userInfo.getString("nickname") else "") +
                        (if (userInfo.has("remark")) userInfo.getString("remark") else "")
            val description =
                userInfo.getString("org_info_txt")

            fullScreenDialog.setTitle(name)
            fullScreenDialog.setContent(description)
            fullScreenDialog.show()
        } else if (showCompanyName) {
            val name =
                (if (userInfo.has("nickname")) userInfo.getString("nickname") else "") +
                        (if (userInfo.has("remark")) userInfo.getString("remark") else "")
            val description =
                userInfo.getString("company_name")

            fullScreenDialog.setTitle(name)
            fullScreenDialog.setContent(description)
            fullScreenDialog.show()
        }

        // Checked after the dialog branch, so the hook also runs when no dialog was opened.
        if (binding.flWeworkDepartmentContainer.isDisplayed()) {
            onDepartmentShown()
        }
    }

    /**
     * The corporate row appears only when both corp_avatar_uri and corp_name are non-empty.
     * Otherwise corpLayout is hidden, so an earlier member's corporate details do not linger.
     */
    private fun showCorpInfo(userInfo: Variant.Map) {
        if (userInfo.has("corp_avatar_uri") && userInfo.getString("corp_avatar_uri").isNotEmpty() &&
            userInfo.has("corp_name") && userInfo.getString("corp_name").isNotEmpty()
        ) {
            val corpAvatarUri = userInfo.getString("corp_avatar_uri")
            binding.corpLayout.visible()
            // 专属企业话术
            val showCorpExclusive =
                userInfo.has("show_corp_exclusive") && userInfo.getBoolean("show_corp_exclusive")
            // The exclusive text is overwritten only when it is shown; when hidden, the old text
            // stays inside the gone layout.
            binding.corpTipsLayout.visibleOrGone(showCorpExclusive)
            if (showCorpExclusive) {
                val corpExclusiveContent = userInfo.getString("corp_exclusive_content")
                binding.corpTipsText.text = corpExclusiveContent
            }

            var name = if (userInfo.has("corp_name")) userInfo.getString("corp_name") else ""
            binding.corpName.text = name
            val showTipsIcon =
                userInfo.has("show_corp_exclusive_tips") && userInfo.getBoolean("show_corp_exclusive_tips")
            binding.corpTipsIcon.visibleOrGone(showTipsIcon)
            // The corporate logo is loaded with the in-memory cache disabled and no placeholder,
            // drawn as a circle.
            GlideImageLoader.loadImage(
                context,
                corpAvatarUri,
                ImageViewTarget(binding.corpLogoImg, R.drawable.default_avatar_voip),
                circle = true,
                disableMemoryCache = true,
                enablePlaceHolder = false
            )
        } else {
            binding.corpLayout.gone()
        }
    }

    /**
     * Landscape gets its own background drawable and a one-line title, while portrait allows two
     * lines. The content is laid out again so the new line limit takes effect.
     */
    private fun applyOrientation(newConfig: Configuration) {
        background = ResourcesCompat.getDrawable(
            resources,
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                R.drawable.bg_member_menu_dialog_view_landscape
            } else {
                R.drawable.bg_member_menu_dialog_view_portrait
            },
            context.theme
        )

        binding.memberTitle.maxLines =
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 1 else 2
        binding.memberMenuContent.requestLayout()
    }

    /**
     * Both fades use this: 150 ms, linear, writing each animated value straight into the view's
     * alpha. Callers add any listeners and start the animator themselves.
     */
    private fun createAlphaAnimator(startValue: Float, endValue: Float): ValueAnimator {
        return ValueAnimator.ofFloat(startValue, endValue).apply {
            duration = 150
            addUpdateListener { value -> alpha = value.animatedValue as Float }
            interpolator = LinearInterpolator()
        }
    }
}
