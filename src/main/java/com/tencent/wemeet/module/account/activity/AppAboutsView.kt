/*
 * Renders the account About screen as a custom layout bound to a stateful view model. Callbacks
 * annotated with VMProperty fill in texts, visibility and agreement URLs, and taps are dispatched
 * through one onClick by view id. Most taps forward a numeric event to the view model, and the
 * agreement rows also open their stored URL in GestureBrowserActivity. Three hidden gestures go
 * through ClickThrottler, which fires only after a burst of rapid taps, and the view model can
 * change the burst size for two of them. The log-sharing gesture shows a loading state that
 * shareLogFile dismisses once onShareAllLogs delivers the zip path.
 */
package com.tencent.wemeet.module.account.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import account.binding.AppAboutsViewBinding
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.app.AppThemeSettings
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.main.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.uikit.toast.SystemToast
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.DebugUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import java.util.Objects

@WemeetModule(name = "account")
class AppAboutsView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), View.OnClickListener,
    MVVMView<StatefulViewModel> {
    /**
     * Inflated into this layout as soon as the view is constructed, so the child views already
     * exist when listeners are wired.
     */
    val binding = AppAboutsViewBinding.inflate(LayoutInflater.from(context), this)

    // 隐私协议url地址
    private var privacyUrl: String? = null

    // 服务协议url地址
    private var termsServiceUrl: String? = null

    // 开源协议url地址，可能不存在
    private var openSourceUrl: String? = null

    /**
     * Runs on the tap after a burst longer than threshold. Inside AppAboutActivity it shows a
     * loading message that shareLogFile later dismisses; in any other host it shows only a system
     * toast with the same text.
     */
    private val reportClickHelper = ClickThrottler { v ->
        viewModel.handle(991848401)
        if (v.context is AppAboutActivity) {
            (v.context.asActivity() as AppAboutActivity).showLoadingDefault(v.context.getString(BaseR.string.profile_about_sharing_log))
        } else {
            SystemToast.FACTORY.makeToast(context, BaseR.string.profile_about_sharing_log).show()
        }
    }

    private val x5DebugClickHelper = ClickThrottler {
        GestureBrowserActivity.openUrl(activity, "https://debugtbs.qq.com")
    }

    /**
     * Shows patchId as a toast only while dark mode is on. The view model never changes this
     * helper's threshold, so it keeps the default of 8 and fires on the ninth rapid tap.
     */
    private val headerClickHelper = ClickThrottler {
        if (AppThemeSettings.INSTANCE.getDarkMode()) {
            SystemToast.FACTORY.createToast(context, patchId).show()
        }
    }

    /**
     * Stays empty until UI data carries a patch_id key, and a later update without that key keeps
     * the last value.
     */
    private var patchId = ""

    /**
     * The last four rows use the throttled click extension with 1000 as its interval argument, and
     * the rest get plain listeners. Every row ends up in onClick.
     */
    private fun bindClickListeners() {
        binding.privateProtocol.setOnClickListener(this)
        binding.termService.setOnClickListener(this)
        binding.appVersion.setOnClickListener(this)
        binding.copyRightSecondLine.setOnClickListener(this)
        binding.openSource.setOnClickListener(this)
        binding.header.setOnClickListener(this)
        binding.versionIntroduce.setOnThrottleClickListener(this, 1000)
        binding.feedBack.setOnThrottleClickListener(this, 1000)
        binding.uploadLog.setOnThrottleClickListener(this, 1000)
        binding.checkUpdate.setOnThrottleClickListener(this, 1000)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindClickListeners()
    }

    override val viewModelType: Int
        get() = 1166559753

    /**
     * Sends a fixed event to the view model as soon as it is attached, after the base class has
     * done its own attach handling.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        vm.handle(606621904)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // Pending resets are posted on tvAppVersion here, so removing them there stops a stale
        // reset running after detach. x5DebugClickHelper posts on tvCopyRightSecLine, so its
        // pending reset is removed there.
        reportClickHelper.cancelReset(binding.appVersion)
        x5DebugClickHelper.cancelReset(binding.copyRightSecondLine)
    }

    private fun setVersionText(verText: String) {
        binding.appVersion.text = verText
    }

    private fun bindTermsItem(data: Variant.Map) {
        binding.termService.text = data.getString("title")
        termsServiceUrl = data.getString("url")
        // The red dot path is optional, and without the key the dot keeps whatever path it already
        // had.
        if (data.has("red_dot_path")) {
            binding.redDotService.setRedDotPath(data.getString("red_dot_path"))
        }
    }

    private fun bindPrivacyItem(data: Variant.Map) {
        binding.privateProtocol.text = data.getString("title")
        privacyUrl = data.getString("url")
        if (data.has("red_dot_path")) {
            binding.redDotProtocol.setRedDotPath(data.getString("red_dot_path"))
        }
    }

    private fun bindOpenSourceItem(data: Variant.Map) {
        // GONE rather than INVISIBLE, so a hidden row takes no space, while its title and URL are
        // still stored.
        binding.openSource.visibility = if (data.getBoolean("is_open_source_visible")) View.VISIBLE else View.GONE
        binding.openSource.text = data.getString("title")
        openSourceUrl = data.getString("url")
    }

    private fun setHeaderText(s: String) {
        binding.andText.text = s
    }

    @VMProperty(name = RProp.AppAboutVm_kUIData)
    @Suppress("UNUSED")
    fun onBindUIData(data: Variant.Map) {
        // Expects nested maps under feed_back, version_introduce, terms_service, privacy and
        // open_source, and each is_enable flag toggles its row through ViewUtils.setVisible.
        ViewUtils.setVisible(binding.feedBack, data.getBoolean("is_enable_feed_back"))
        binding.feedBack.text = data.get("feed_back").asMap().getString("title")

        ViewUtils.setVisible(binding.uploadLog, data.getBoolean("is_enable_upload_log"))
        binding.uploadLog.text = data.getString("upload_log")
        binding.checkUpdateText.text = data.getString("check_update_text")
        ViewUtils.setVisible(binding.checkUpdate, data.getBoolean("is_enable_check_update"))

        binding.versionIntroduce.text = data.get("version_introduce").asMap().getString("title")

        ViewUtils.setVisible(binding.upgradeRedDot, data.get("is_has_update").asBoolean())
        setVersionText(data.getString("version_text"))
        bindTermsItem(data.get("terms_service").asMap())
        bindPrivacyItem(data.get("privacy").asMap())
        setHeaderText(data.getString("and"))
        bindOpenSourceItem(data.get("open_source").asMap())
        if (data.has("patch_id")) {
            patchId = data.getString("patch_id")
        }
    }

    /**
     * Dispatch uses layout ids, which differ from the binding property names: tvPrivateProtocol is
     * binding.privateProtocol and cpCheckUpdate is binding.checkUpdate.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvPrivateProtocol -> {
                // The URL fields stay null until onBindUIData runs, so a tap before then sends no
                // event and opens nothing.
                privacyUrl?.run {
                    viewModel.handle(433434278)
                    GestureBrowserActivity.openUrl(activity, this)
                }
            }
            R.id.tvTermService -> {
                termsServiceUrl?.run {
                    viewModel.handle(448457396)
                    GestureBrowserActivity.openUrl(activity, this)
                }
            }
            R.id.tvAppVersion -> {
                reportClickHelper.handleClick(v)
            }
            R.id.tvCopyRightSecLine -> {
                x5DebugClickHelper.handleClick(v)
            }
            R.id.tvOpenSource -> {
                openSourceUrl?.run {
                    viewModel.handle(246720193)
                    GestureBrowserActivity.openUrl(activity, this)
                }
            }
            R.id.aboutHeaderView -> {
                headerClickHelper.handleClick(v)
            }
            R.id.tvVersionIntroduce -> {
                viewModel.handle(193297629)
            }
            R.id.tvFeedBack -> {
                viewModel.handle(242903637)
            }
            R.id.tvUploadLog -> {
                viewModel.handle(303428706)
            }
            R.id.cpCheckUpdate -> {
                // The event reaches the view model before the row's own startCheckUpdate is
                // called.
                viewModel.handle(1134330121)
                binding.checkUpdate.takeIf { Objects.nonNull(it) }?.startCheckUpdate()
            }
        }
    }

    /**
     * Sets the burst size for the report and debug gestures. A count of 3 makes each fire on the
     * fourth rapid tap, and 0 makes every tap fire as long as 500 ms have passed since the last
     * firing.
     */
    @VMProperty(name = RProp.AppAboutVm_kUpdateClickCountToReport)
    fun onUpdateClickCountToReport(data: Variant.Map) {
        val count = data.getInt("count")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "count $count", null, "AppAboutsView.kt", "onUpdateClickCountToReport", 127)
        reportClickHelper.threshold = count
        x5DebugClickHelper.threshold = count
    }

    @VMProperty(name = RProp.AppAboutVm_kCopyrightLine1)
    fun onBindCopyRightFirstLine(data: String) {
        binding.copyRightFirstLine.text = data
    }

    @VMProperty(name = RProp.AppAboutVm_kCopyrightLine2)
    fun onBindCopyRightSecLine(data: String) {
        binding.copyRightSecondLine.text = data
    }

    @VMProperty(name = RProp.AppAboutVm_kContact8000)
    fun onBindContact8000(data: Variant.Map) {
        binding.contact8000Text.text = data.getString("text")
        binding.contact8000Text.visibility =
            if (data.getBoolean("visible")) View.VISIBLE else View.GONE
    }

    @VMProperty(name = RProp.AppAboutVm_kShareAllLogs)
    fun onShareAllLogs(param: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onShareAllLogs: $param", null, "AppAboutsView.kt", "onShareAllLogs", 134)
        // zip_path goes straight to shareLogFile, which treats an empty value as a failure.
        shareLogFile(context, param.getString("zip_path"))
    }

    /**
     * Ends the loading state shown by the report gesture, then either shows a failure toast for an
     * empty path or hands the file to other apps. If the context is not an activity, nothing is
     * opened.
     */
    fun shareLogFile(context: Context, path: String) {
        val activity = context.asActivity()
        (activity as? AppAboutActivity)?.dismissLoading()
        if (path.isEmpty()) {
            WmToast.makeText(context, BaseR.string.profile_about_share_log_fail).show()
        } else {
            if (activity != null) DebugUtil.openFileByOtherApps(activity, path)
        }
    }

    /**
     * Counts taps on one view and calls listener only once the count reaches threshold. With
     * threshold 8, taps one to eight raise the count to 8, and the ninth fires and zeros it.
     */
    private class ClickThrottler(private val listener: (View) -> Unit) {
        private var clickCount = 0
        var threshold = 8
        private val resetTask = ResetTask()
        private var lastClickTime: Long = System.currentTimeMillis()

        fun cancelReset(v: View) {
            v.removeCallbacks(resetTask)
        }

        /**
         * The 500 ms check is measured from the last firing, or from construction before the first
         * firing. A tap that would qualify but comes too soon only raises the count further.
         */
        fun handleClick(v: View) {
            // 解决频繁点击问题
            if (clickCount >= threshold && System.currentTimeMillis() - lastClickTime > 500) {
                // The reset posted by the previous tap stays pending, and when it runs it only
                // zeros the count again.
                listener.invoke(v)
                lastClickTime = System.currentTimeMillis()
                clickCount = 0
            } else {
                clickCount++
                v.removeCallbacks(resetTask)
                // Each tap that does not fire pushes the reset one second further out, so the
                // count survives only while taps keep coming within a second of each other.
                v.postDelayed(resetTask, 1000)
            }
        }

        /**
         * 重置点击次数runnable
         */
        inner class ResetTask : Runnable {
            override fun run() {
                // As an inner class it writes the enclosing throttler's clickCount, and it runs on
                // the main thread through the view's postDelayed.
                clickCount = 0
            }
        }
    }
}
