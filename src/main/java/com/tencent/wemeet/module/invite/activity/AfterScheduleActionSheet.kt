/*
 * Builds the bottom sheet shown after a meeting is scheduled and handles sharing from it. The init
 * block inflates and binds the content layout, installs it in a sheet from ActionSheetFactory, and
 * attaches a MeetingSharingViewModel. It passes the view model a copied navigator context whose
 * view_params hold share_from = 1. setData fills the header and adds one row per share item, each
 * built by createOptionRow and reporting its index to the caller. shareToWeChat gets a Sharing
 * from the view model, wires its toasts and logs, and runs it on a weakly held activity.
 * setDismissListener is the only place the view model is detached and destroyed, so it should be
 * called before show.
 */
package com.tencent.wemeet.module.invite.activity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.viewmodel.MeetingSharingViewModel
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.auth.R as AuthR
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetFactory
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.QzoneSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatMiniAppSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharingDefault
import com.tencent.wemeet.sdk.sharing.impl.WeworkWebpageSharing
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.util.log.loge
import com.tencent.wemeet.sdk.util.log.logi
import com.tencent.wemeet.sdk.appcommon.mvvm.mvvmContext
import invite.binding.AfterScheduleSuccessBinding
import java.lang.ref.WeakReference

/**
 * Wraps one action sheet and one view model, both created once per instance; the context parameter
 * is used only to inflate the content view.
 */
class AfterScheduleActionSheet(context: Activity, private val view: MVVMView<*>) {

    private val binding: AfterScheduleSuccessBinding
    private val viewModel: MeetingSharingViewModel
    /**
     * Property initializers run in declaration order before init, so the sheet already exists when
     * init sets its content view; a null from the factory throws here.
     */
    private val actionSheet: ActionSheetInterface = ActionSheetFactory.create(view)!!
    private val isShowing
        get() = actionSheet.isShowing()

    init {
        // Inflated with a null parent because the action sheet, not a view group, becomes its
        // container.
        val contentView = View.inflate(context, R.layout.after_schedule_action_sheet_view, null)
        binding = AfterScheduleSuccessBinding.bind(contentView)
        actionSheet.setActionContentView(contentView, false, false)

        viewModel = MeetingSharingViewModel(view.activity, 1)

        // share_from = 1 is written into view_params on the copy returned by copy(), and that copy
        // is what the view model is attached with.
        val params = view.mvvmContext.navigatorContext.copy()
        params.asMap()["view_params"] = Variant.ofMap().also {
            it["share_from"] = 1
        }
        viewModel.thisMethodIsOnlyForLegacyCodeAttached(params)
    }


    /**
     * Rows are appended to contentLayout and never removed here, so calling setData twice shows
     * every share row twice. The close icon dismisses the sheet before it notifies the caller.
     */
    fun setData(context: Activity, variant: Variant.Map, onItemClick: (Int) -> Unit, onCloseClick: () -> Unit) {
        logInfo("AfterScheduleActionSheet $variant")

        // 添加数据
        binding.successText.text = variant.getString("card_title")
        binding.closeIcon.setOnClickListener {
            actionSheet.dismissAnimated()
            onCloseClick()
        }

        val subject = variant.getString("subject")
        // With a suffix, the span covers only the appended text: subject "Weekly" (6 chars) plus
        // suffix "Sync" gives a span from 6 to 10. Its text is white on the color that
        // toColorOrDefault makes from subject_suffix_bg_color.
        if (variant.has("subject_suffix")) {
            val subjectSuffix = variant.getString("subject_suffix")
            val subjectSuffixColor = variant.getString("subject_suffix_bg_color")
            val fullName = SpannableString(subject + subjectSuffix)
            fullName.setSpan(
                RoundedBackgroundSpan(
                    DensityUtil.spToPx(12f),
                    DensityUtil.dp2px(4f),
                    DensityUtil.dp2px(2f),
                    Color.WHITE,
                    subjectSuffixColor.toColorOrDefault()
                ),
                subject.length,
                fullName.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            binding.meetingTitleText.text = fullName
        } else {
            binding.meetingTitleText.text = subject
        }

        binding.meetingTimeText.text = variant.getString("time_desc")
        if (variant.has("share_items")) {
            val list = variant.get("share_items").asList()
            // Each click lambda captures its own i, so onItemClick receives the row's position in
            // share_items.
            list.indices.forEach { i ->
                val item = list[i].asMap()
                // Every row except the last gets a divider: with 3 items, rows 0 and 1 have one
                // and row 2 does not.
                val isShowDivider = i < (list.sizeDeprecated() - 1)
                // 56.5dp fits the 56dp main row plus the 0.5dp divider, and the last row is given
                // the same height even without a divider.
                binding.contentLayout.addView(
                    createOptionRow(context, item, isShowDivider) { onItemClick.invoke(i) },
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(56.5f),
                )
            }
        }
    }

    /**
     * Returns a vertical container holding a 56dp horizontal row (icon, title, right control) and
     * an optional divider below it.
     */
    private fun createOptionRow(
        context: Context,
        itemOptionMap: Variant.Map,
        isShowDivider: Boolean,
        onItemClick: Function0<Unit>
    ): View {
        val parent = LinearLayout(context)
        parent.orientation = LinearLayout.VERTICAL

        val mainLayout = LinearLayout(context)
        mainLayout.orientation = LinearLayout.HORIZONTAL
        mainLayout.gravity = Gravity.CENTER_VERTICAL
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dp2px(56f)
        )
        parent.addView(mainLayout, params)
        mainLayout.setPadding(DensityUtil.dp2px(16f), 0, DensityUtil.dp2px(12f), 0)

        // 分隔线
        if (isShowDivider) {
            val dividerLine = View(context).also {
                it.setBackgroundColor(context.getColorCompat(UtilR.color.wm_k3))
            }
            // The divider is inset 16dp on the left to line up with the row's left padding.
            parent.addView(
                dividerLine,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(0.5f)
                ).also { it.leftMargin = DensityUtil.dp2px(16f) }
            )
        }

        // 左侧图标部分
        val leftIconLayout = LinearLayout(context)
        leftIconLayout.gravity = Gravity.CENTER
        leftIconLayout.background = ContextCompat.getDrawable(context, UtilR.drawable.wm_shape_white_btn_normal)
        mainLayout.addView(leftIconLayout, LinearLayout.LayoutParams(DensityUtil.dp2px(32f), DensityUtil.dp2px(32f)))
        // Only icon types 0, 1 and 2 set a drawable; any other value leaves the 26dp image empty
        // inside its 32dp frame.
        val iconType = itemOptionMap.getInt("row_icon_type")
        val iconView = ImageView(context).apply {
            when (iconType) {
                0 ->
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.after_schedule_success_share_wechat_icon))

                1 ->
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.after_schedule_success_add_calendar_icon))

                2 ->
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.after_schedule_success_share_more_icon))
            }
        }
        leftIconLayout.addView(iconView, DensityUtil.dp2px(26f), DensityUtil.dp2px(26f))

        // 中间文字部分
        val title = itemOptionMap.getString("row_title")
        // Zero width with weight 1 gives the title all remaining space, so a long title is cut
        // with an ellipsis instead of pushing the right control out of the row.
        mainLayout.addView(
            TextView(context).apply {
                text = title
                textSize = 16f
                setTextColor(Color.BLACK)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }, LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply { weight = 1f; leftMargin = DensityUtil.dp2px(8f); rightMargin = DensityUtil.dp2px(8f) }
        )

        // 右侧按钮
        val isTextBtn = itemOptionMap.getBoolean("is_text_btn")
        // A text button is 60x28dp and styled by row_btn_type: 0 is blue with white text and 1 is
        // white with blue text. Any other type keeps the TextView's default look.
        if (isTextBtn) {
            val rightBtnText = itemOptionMap.getString("row_btn_title")
            val rightBtnType = itemOptionMap.getInt("row_btn_type")

            val rightBtnView = TextView(context)
            rightBtnView.gravity = Gravity.CENTER
            rightBtnView.text = rightBtnText
            rightBtnView.textSize = 14f
            when (rightBtnType) {
                0 -> {
                    rightBtnView.setBackgroundResource(UtilR.drawable.wm_selector_blue_btn)
                    rightBtnView.setTextColor(context.getColorCompat(UtilR.color.wm_selector_white_text))
                }
                1 -> {
                    rightBtnView.setBackgroundResource(UtilR.drawable.wm_selector_white_btn)
                    rightBtnView.setTextColor(context.getColorCompat(UtilR.color.wm_selector_blue_text))
                }
            }
            mainLayout.addView(
                rightBtnView,
                LinearLayout.LayoutParams(DensityUtil.dp2px(60f), DensityUtil.dp2px(28f))
            )
        } else {
            // Without a text button, the row ends in a 24dp arrow image instead.
            mainLayout.addView(
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setImageDrawable(ContextCompat.getDrawable(context, R.drawable.after_schedule_success_more_enter_icon))
                },
                LinearLayout.LayoutParams(DensityUtil.dp2px(24f), DensityUtil.dp2px(24f))
            )
        }

        // The right control has no listener of its own, so the whole main row is the tap target,
        // and the divider below it does not respond to taps.
        mainLayout.setOnClickListener {
            onItemClick.invoke()
        }
        // The pressed-state background is set on the main row only, so the divider keeps its own
        // color.
        mainLayout.background = ContextCompat.getDrawable(context, UtilR.drawable.wm_selector_bg)

        return parent
    }


    /**
     * The activity is held through a WeakReference so the callback does not keep it alive. If the
     * activity is already gone when onSharingCreate runs, nothing is shared.
     */
    fun shareToWeChat(meetingItem: Variant.Map) {
        val activity = WeakReference(view.activity)
        viewModel.shareToApp(2, meetingItem, 18, object : MeetingSharingViewModel.ShareCallback {
            override fun onSharingCreate(sharing: Sharing, flag: Boolean) {
                val activityNn = activity.get() ?: return
                sharing.setOnStart {
                    // The success toast is shown when sharing starts, and uses the application
                    // context so it does not depend on the activity.
                    Toast.makeText(AppGlobals.application, BaseR.string.meeting_sharing_success, Toast.LENGTH_SHORT).show()
                    loge("share meeting onComplete")
                }.setOnFinish {
                    loge("share meeting onCancel")
                }.setOnException {
                    logi(it.errorMessage)
                    // For error code 3 the message is picked by the class name of the failing
                    // sharing; an unmatched class throws IllegalArgumentException inside this
                    // callback. Any other code shows the generic sharing error.
                    if (it.errorCode == 3) {
                        val errorMsg = when (it.webpageSharing.javaClass.name) {
                            QQWebpageSharing::class.java.name,
                            QzoneSharing::class.java.name -> AuthR.string.qq_not_installed

                            WechatWebpageSharing::class.java.name,
                            WechatWebpageSharingDefault::class.java.name -> AuthR.string.wechat_not_installed

                            WeworkWebpageSharing::class.java.name,
                            QzoneSharing::class.java.name -> AuthR.string.wework_not_installed

                            WechatMiniAppSharing::class.java.name -> AuthR.string.wechat_not_installed
                            else -> throw IllegalArgumentException("unknown sharing type: ${it.webpageSharing}")
                        }
                        Toast.makeText(AppGlobals.application, errorMsg, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(AppGlobals.application, BaseR.string.meeting_sharing_error, Toast.LENGTH_SHORT)
                            .show()
                    }
                    loge("share meeting onError for action")
                }.shareWithActivity(activityNn)
            }
        })
    }

    /**
     * Besides calling the caller's listener, this detaches and destroys the view model attached in
     * init. Without this call, nothing else in this class destroys it.
     */
    fun setDismissListener(onDismissListener: () -> Unit) {
        actionSheet.setOnDialogDismissListener {
            viewModel.thisMethodIsOnlyForLegacyCodeDetachedAndDestroy()
            onDismissListener.invoke()
        }
    }

    fun show() {
        // The guard stops a second show from replaying the open animation while the sheet is
        // visible.
        if (isShowing) return
        actionSheet.showAnimated()
    }

    companion object
}
