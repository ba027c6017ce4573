/*
 * Bottom-anchored, transparent share sheet for a cloud recording. It relays the launching intent's
 * extras to its view model and builds its content from view-model properties. onFinishInflate
 * captures the extras and configures the window, and onViewModelAttached forwards them with event
 * 460104. The view model then pushes visibility (460028) and summary data (460032). The summary
 * handler inflates a clickable summary row and places it inside a CloudRecordShareActionSheet,
 * which is added to viewContent. The host activity closes on missing extras, a tap on the empty
 * area, a summary click or a false visibility flag.
 */
package com.tencent.wemeet.sdk.cloudrecord

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.toColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.appcommon.variant.NativeVariant

@WemeetModule(
        name = "app"
)
class CloudRecordActionSheetView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    companion object {}

    /**
     * Intent extras as a Variant map. While null, nothing is sent to the view model on attach, and
     * a summary click sends a null id.
     */
    private var extraParams: Variant.Map? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        activity.intent?.let { intent ->
            extraParams = intent.extras?.toVariant()
            // Without extras there is nothing to share, so the activity is finished at once.
            if (extraParams == null) {
                activity.finish()
            }
        }
        setupWindow()
        // Taps on the area outside the content close the sheet.
        findViewById<LinearLayout>(R.id.viewNoContent).setOnClickListener {
            activity.finish()
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        extraParams?.let {
            setQueryParam(it)
        }
    }

    /**
     * Makes the window full size, transparent and undimmed, with content pinned to the bottom, so
     * only the layout's own views cover the previous screen.
     */
    private fun setupWindow() {
        activity.window.also {
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = Color.TRANSPARENT
        }
        activity.window.setGravity(Gravity.BOTTOM)
        activity.window.attributes = activity.window.attributes.also {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.MATCH_PARENT
            it.alpha = 1F
            it.dimAmount = 0F
        }
        activity.setFinishOnTouchOutside(true)
        activity.window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun setQueryParam(extraParams: Variant.Map) {
        viewModel.handle(460104, Variant.newMap().apply {
            this["cloud_record_item"] = extraParams
        })
    }

    @VMProperty(name = 460028)
    fun onCloudRecordShareSheetVisible(isCheck: Boolean) {
        // A false visibility flag from the view model closes the host activity.
        if (!isCheck) {
            activity.finish()
        }
    }

    @VMProperty(name = 460032)
    fun uiSummaryInfo(data: Variant.Map) {

        val summaryInfoView = inflate(
            activity,
            R.layout.share_action_sheet_ext_view_for_cloud_record_player,
            null
        )
        val tvSummaryInfoTitle: TextView = summaryInfoView.findViewById(R.id.tvSummaryInfoTitle)
        val tvSummaryInfoContent: TextView = summaryInfoView.findViewById(R.id.tvSummaryInfoContent)
        tvSummaryInfoTitle.text = activity.getString(R.string.invite_member_to_meeting)
        tvSummaryInfoContent.text = activity.getString(R.string.invite_member_to_meeting)

        tvSummaryInfoTitle.text = data.getString(460080L)
        // Colour strings are applied only when non-empty; an empty value keeps the layout's
        // default text colour.
        data.getString(460081L).let { color ->
            if (color.isNotEmpty()) {
                tvSummaryInfoTitle.setTextColor(color.toColor())
            }
        }
        tvSummaryInfoContent.text = data.getString(460082L)
        data.getString(460083L).let { color ->
            if (color.isNotEmpty()) {
                tvSummaryInfoContent.setTextColor(color.toColor())
            }
        }

        // Clicking the summary sends the recording id from the extras under event 460105, then
        // closes the sheet.
        summaryInfoView.setOnClickListener {
            viewModel.handle(
                460105, NativeVariant.ofMap(
                    "id" to extraParams?.get("id")?.asString()
                )
            )
            activity.finish()
        }
        val needRefresh = data.getBoolean(460084L)
        // Posted to viewContent's message queue, so the sheet is built after the property callback
        // returns rather than inside it.
        findViewById<LinearLayout>(R.id.viewContent).post {
            val sheet: CloudRecordShareActionSheet
            // needRefresh picks a sheet constructed with true and a visible title; otherwise the
            // sheet's header is hidden.
            if (needRefresh) {
                sheet = CloudRecordShareActionSheet(this, extraParams, summaryInfoView, true)
                sheet.setTitle(activity.getString(R.string.invite_member_to_meeting))
            } else {
                sheet = CloudRecordShareActionSheet(this, extraParams, summaryInfoView, false)
                sheet.hideHead()
            }
            (activity as AppCompatActivity).lifecycle.addObserver(sheet)
            findViewById<LinearLayout>(R.id.viewContent).addView(sheet.getOrCreateContentView())
        }

    }

    override val viewModelType get(): Int {
        return 0xE1
    }

}
