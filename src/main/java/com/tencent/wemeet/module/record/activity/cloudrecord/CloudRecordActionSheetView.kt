/*
 * A full-screen, transparent, bottom-anchored sheet that hosts its activity's share options. On
 * inflate it reads the intent extras into shareParams, configures the window, and makes the empty
 * area close the activity. When the view model attaches, the params are sent to it. The view model
 * answers through properties: a false visibility flag closes the activity, and summary info builds
 * an optional header row plus a CloudRecordShareActionSheet whose channel picks go back to the
 * view model. Companion helpers receive the view explicitly as $self.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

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
import androidx.lifecycle.LifecycleObserver
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.module.record.share.CloudRecordShareActionSheet
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.appcommon.variant.NativeVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible

@Suppress("unused")
@WemeetModule("record")
class CloudRecordActionSheetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    companion object {
        /**
         * Bound to viewNoContent, so a tap on the empty area closes the host activity.
         */
        private fun finishActivityOnClick(`$self`: CloudRecordActionSheetView, view: View) {
            `$self`.activity.finish()
        }

        /**
         * Sends the record's "id" from shareParams to the view model, then closes the activity.
         * The id is null if shareParams or its "id" entry is absent.
         */
        private fun reportShareClick(`$self`: CloudRecordActionSheetView, view: View) {
            `$self`.viewModel.handle(429962, NativeVariant.ofMap(
                    "id" to `$self`.shareParams?.get("id")?.asString()
            ))
            `$self`.activity.finish()
        }

        /**
         * When shared is true, the sheet is built with flag true and given the title. Otherwise it
         * is built with flag false and its header is hidden. In both cases a channel listener is
         * attached, the sheet observes the activity lifecycle, and its content view is appended to
         * layout.
         */
        private fun addShareSheet(shared: Boolean, `$self`: CloudRecordActionSheetView, shareView: View?, shareSheetTitle: String, layout: LinearLayout) {
            val shareSheet = if (shared) {
                CloudRecordShareActionSheet(`$self`, `$self`.shareParams, shareView, true).apply {
                    setTitle(shareSheetTitle)
                } } else {
                CloudRecordShareActionSheet(`$self`, `$self`.shareParams, shareView, false).apply {
                    hideHead()
                } }
            shareSheet.setListener(object : CloudRecordShareActionSheet.ShareChannelListener {
                override fun onShareChannelSelected(channel: Int) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "channel: $channel viewmodel:${`$self`.viewModel}", null, "CloudRecordShareSheetActivity.kt", "onShared", 152)
                    `$self`.viewModel.handle(292197, Variant.ofMap(
                            "channel" to channel
                    ))
                } })
            (`$self`.activity as AppCompatActivity).lifecycle.addObserver(shareSheet as LifecycleObserver)
            layout.addView(shareSheet.getOrCreateContentView())
        }
    }

    /**
     * Filled from the intent extras in onFinishInflate. It stays null when the intent or its
     * extras are missing.
     */
    private var shareParams: Variant.Map? = null

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata(80895279)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Missing extras finish the activity, but the window setup and click listener below still
        // run.
        activity.intent?.let { intent ->
            shareParams = intent.extras?.toVariant().also { params ->
                if (params == null) {
                    activity.finish()
                } }
        }
        configureWindow()
        findViewById<LinearLayout>(R.id.viewNoContent).setOnClickListener { view -> finishActivityOnClick(this, view) }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMStatefulView>.onViewModelAttached(vm)
        // Nothing is sent when shareParams is null.
        shareParams?.let {
            setQueryParam(it) }
    }

    /**
     * The window fills the screen with a transparent background and no dimming, is anchored to the
     * bottom, and finishes on an outside touch.
     */
    private fun configureWindow() {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        activity.window.setGravity(Gravity.BOTTOM)
        val wlp = activity.window.attributes
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT
        wlp.alpha = 1.0f
        wlp.dimAmount = 0f
        activity.window.attributes = wlp
        activity.setFinishOnTouchOutside(true)
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * The params are wrapped under the "cloud_record_item" key before being handed to the view
     * model.
     */
    private fun setQueryParam(pairs: Variant.Map) {
        val map = Variant.newMap()
        map.set("cloud_record_item", pairs)
        viewModel.handle(430222, map)
    }

    @VMProperty(name = 465482)
    fun onCloudRecordShareSheetVisible(isCheck: Boolean) {
        // Only a false value acts: it closes the activity.
        if (isCheck.not()) {
            activity.finish()
        }
    }

    @VMProperty(name = 768744)
    fun uiSummaryInfo(data: Variant.Map) {
        val isVisible = data.getBoolean("CloudRecordShareSettingSummaryInfoFields_kBooleanVisible")
        // The header view is built only when the visible flag is set; otherwise shareView is null
        // and the sheet is built without it.
        val shareView = if (isVisible) {
            View.inflate(activity, R.layout.share_action_sheet_ext_view_for_cloud_record_player, null).apply {
                val title = findViewById<TextView>(R.id.tvSummaryInfoSetting)
                val content = findViewById<TextView>(R.id.rlSummaryInfo)
                val tipsText = findViewById<TextView>(R.id.tvSetPasswordTips)
                // Both texts are first set from a resource string, then overwritten by the view
                // model's title and content below.
                title.text = activity.getString(R.string.invite_member_to_meeting)
                content.text = activity.getString(R.string.invite_member_to_meeting)
                title.text = data.getString("CloudRecordShareSettingSummaryInfoFields_kStringTitle")
                val titleColor = data.getString("CloudRecordShareSettingSummaryInfoFields_kStringTitleColor")
                // Colors are applied only when the view model supplies a non-empty string.
                if (titleColor.isNotEmpty()) {
                    title.setTextColor(titleColor.toColorOrDefault())
                }
                content.text = data.getString("CloudRecordShareSettingSummaryInfoFields_kStringContent")
                val contentColor = data.getString("CloudRecordShareSettingSummaryInfoFields_kStringContentColor")
                if (contentColor.isNotEmpty()) {
                    content.setTextColor(contentColor.toColorOrDefault())
                }
                // The whole header row is clickable and reports the share click.
                this.setOnClickListener { view -> reportShareClick(this@CloudRecordActionSheetView, view) }
                // The password tip gets its text and is shown only when its flag is true;
                // otherwise it is removed from layout.
                if (data.getBoolean("CloudRecordShareSettingSummaryInfoFields_kBooleanPasswordTipShow")) {
                    tipsText.text = data.getString("CloudRecordShareSettingSummaryInfoFields_kStringSettingPasswordTip")
                    tipsText.visible()
                } else {
                    tipsText.gone()
                } } } else { null }
        val shared = data.getBoolean("CloudRecordShareSettingSummaryInfoFields_kBooleanHasShare")
        val layout = findViewById<LinearLayout>(R.id.viewContent)
        val shareSheetTitle = data.getString("CloudRecordShareSettingSummaryInfoFields_kStringShareSheetTitle")
        // The sheet is added on a later UI message. No view is removed first, so every call of
        // uiSummaryInfo appends another sheet to viewContent.
        layout.post {
            addShareSheet(shared, this, shareView, shareSheetTitle, layout)
        }
    }
}
