/*
 * Shows a share sheet for a cloud recording at the bottom of a transparent, full-screen host
 * activity, driven by a view model. On inflation it reads the launching intent's extras into a
 * Variant map, finishes the activity if there are no extras, and styles the window. Once the view
 * model attaches, the map is sent to it. The view model then pushes properties: the summary
 * payload builds an optional extra view and the share sheet, and later payloads feed data into
 * that sheet. User choices go back to the view model as handle calls, and a false visibility flag
 * closes the activity.
 */
package com.tencent.wemeet.module.invite.activity

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.record.share.CloudRecordShareActionSheet
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "invite")
class CloudRecordActionSheetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    companion object {
    }


    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(94943850)

    /**
     * Stays null until the task posted in uiSummaryInfo runs, so the update setters below do
     * nothing before that.
     */
    private var shareSheet: CloudRecordShareActionSheet? = null

    /**
     * Intent extras converted to a Variant map; stays null when the activity has no intent or the
     * extras are missing.
     */
    private var params: Variant.Map? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // With no intent at all, params stays null but the activity is not finished, so the view
        // model never receives a query param.
        val intent = activity.intent
        if (intent != null) {
            params = intent.extras?.toVariant()
            if (params == null) {
                activity.finish()
            }
        }
        // Runs even after finish() above, because finish() does not stop this method.
        setupWindow()
        // 点击透明区域关闭
        findViewById<LinearLayout>(R.id.viewNoContent).setOnClickListener {
            activity.finish()
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Only forwards the recording data when extras were present at inflation.
        params?.let {
            setQueryParam(it)
        }
    }

    @VMProperty(name = 252975)
    fun onCloudRecordShareSheetVisible(isCheck: Boolean) {
        // Only a false flag acts: it closes the host activity, and a true flag is ignored.
        if (!isCheck) {
            activity.finish()
        }
    }

    @VMProperty(name = 821373)
    fun uiSummaryInfo(data: Variant.Map) {
        var extView: View? = null
        val kBooleanVisible = "ShareBoardCloudRecordSummaryInfoFields_kBooleanVisible"
        val kBooleanHasShare = "ShareBoardCloudRecordSummaryInfoFields_kBooleanHasShare"
        val kStringSettingPasswordTip = "ShareBoardCloudRecordSummaryInfoFields_kStringSettingPasswordTip"
        val kBooleanPasswordTipShow = "ShareBoardCloudRecordSummaryInfoFields_kBooleanPasswordTipShow"
        val kStringTitle = "ShareBoardCloudRecordSummaryInfoFields_kStringTitle"
        val kStringShareSheetTitle = "ShareBoardCloudRecordSummaryInfoFields_kStringShareSheetTitle"
        val kStringContent = "ShareBoardCloudRecordSummaryInfoFields_kStringContent"
        // When the summary is not visible, extView stays null and the share sheet is built without
        // an extra view.
        if (data.getBoolean(kBooleanVisible)) {
            extView =
                View.inflate(this.activity, R.layout.share_action_sheet_ext_view_for_cloud_record_player, null)
            val tvSummaryInfoSetting = extView.findViewById<TextView>(R.id.tvSummaryInfoSetting)
            val rlSummaryInfo = extView.findViewById<TextView>(R.id.rlSummaryInfo)
            val tvSetPasswordTips = extView.findViewById<TextView>(R.id.tvSetPasswordTips)
            tvSummaryInfoSetting.text = activity.getString(com.tencent.wemeet.module.base.R.string.invite_member_to_meeting)
            rlSummaryInfo.text = activity.getString(com.tencent.wemeet.module.base.R.string.invite_member_to_meeting)

            tvSummaryInfoSetting.text = data.getString(kStringTitle)
            rlSummaryInfo.text = data.getString(kStringContent)
            // Tapping the summary sends the recording's "id" extra to the view model, or an empty
            // Variant when params or the id is missing, and then closes the activity.
            extView.setOnClickListener {
                val id = params?.get("id")?.asString()
                viewModel.handle(
                    1096721255,
                    Variant.ofMap(
                        "id" to (id ?: Variant.empty())
                    )
                )
                activity.finish()
            }
            // The password tip text is set only when it will be shown; otherwise the view is
            // hidden.
            if (data.getBoolean(kBooleanPasswordTipShow)) {
                tvSetPasswordTips.text = data.getString(kStringSettingPasswordTip)
                ViewUtils.show(tvSetPasswordTips)
            } else {
                ViewUtils.hide(tvSetPasswordTips)
            }
        }

        // Chooses the sheet form: with sharing, a titled sheet; without it, a sheet with its head
        // hidden.
        val hasShare = data.getBoolean(kBooleanHasShare)

        val viewContent = findViewById<LinearLayout>(R.id.viewContent)
        val shareSheetTitle = data.getString(kStringShareSheetTitle)
        // Building is deferred to viewContent's message queue, so shareSheet is still null when
        // this method returns. Each call creates a new sheet, registers another lifecycle observer
        // and adds another content view.
        viewContent.post {
            if (hasShare) {
                shareSheet = CloudRecordShareActionSheet(this, params, extView, true)
                shareSheet?.setTitle(shareSheetTitle)
            } else {
                shareSheet = CloudRecordShareActionSheet(this, params, extView, false)
                shareSheet?.hideHead()
            }
            shareSheet?.setListener(object : CloudRecordShareActionSheet.ShareChannelListener {
                override fun onShareChannelSelected(channel: Int) {
                    // Logs each selected channel at level 6.
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "channel: $channel viewmodel:$viewModel", null,
                        "CloudRecordShareSheetActivity.kt", "onShared", 155
                    )
                    // Forwards the selected channel number to the view model unchanged.
                    viewModel.handle(
                        266220504,
                        Variant.ofMap("channel" to channel)
                    )
                }
            })
            shareSheet?.apply {
                (activity as AppCompatActivity).lifecycle.addObserver(this)
                viewContent.addView(this.getOrCreateContentView())
            }
        }
    }

    @VMProperty(name = 308793)
    fun updateShareToEmail(data: Variant.Map) {
        // Passes the payload straight to the sheet as meeting info; dropped if the sheet is not
        // built yet.
        shareSheet?.setMeetingInfo(data)
    }

    @VMProperty(name = 303639)
    fun updateShareToSms(data: Variant.Map) {
        // Passes the payload to the sheet as record info; dropped if the sheet is not built yet.
        shareSheet?.setRecordInfo(data)
    }

    @VMProperty(name = 445004)
    fun updateShareToWhatsAppMiniProgramWithPrivate(data: Variant.Map) {
        // Passes the payload to the sheet as share info; dropped if the sheet is not built yet.
        shareSheet?.setShareInfo(data)
    }

    @VMProperty(name = 947168)
    fun updateStateShareInfo(data: Variant.Map) {
        // Passes the payload to the sheet as sharing content; dropped if the sheet is not built
        // yet.
        shareSheet?.setSharingContent(data)
    }


    /**
     * Makes the window full-screen, undimmed and transparent, so this layout alone draws the sheet
     * and the empty area around it.
     */
    private fun setupWindow() {
        // setup window
        activity.window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        activity.window.setGravity(Gravity.BOTTOM)
        activity.window.attributes = activity.window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            alpha = 1f
            dimAmount = 0f
        }
        activity.setFinishOnTouchOutside(true)
        activity.window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun setQueryParam(param: Variant.Map) {
        // Wraps the intent extras under the "cloud_record_item" key for the view model.
        viewModel.handle(
            178179171,
            Variant.newMap().apply {
                set("cloud_record_item", param)
            }
        )
    }

}
