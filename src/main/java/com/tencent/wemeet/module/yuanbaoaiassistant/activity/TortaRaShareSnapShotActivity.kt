/*
 * Hosts a snapshot web view that captures a bitmap, saves it through SnapShotFileUtil in the
 * activity's lifecycle scope, publishes the outcome through SnapShotUtil.notifySnapShotResult and
 * then closes. Success is published as code 0 with the saved file path; capture or save failures
 * are published with their error code only. The activity also collects SnapShotUtil's result
 * stream so it can close when a timeout is reported. Back presses are ignored unless a save job
 * exists and is no longer active, and onDestroy detaches the listener and cancels any pending
 * save.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import com.tencent.wemeet.module.yuanbaoaiassistant.R
import com.tencent.wemeet.module.yuanbaoaiassistant.utils.SnapShotFileUtil
import com.tencent.wemeet.module.yuanbaoaiassistant.utils.SnapShotResult
import com.tencent.wemeet.module.yuanbaoaiassistant.utils.SnapShotUtil
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaAssistantSnapShotWebView
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import melvitro.ai.binding.SnapShotBinding

/**
 * Desc: 内部生成快照页面
 */
class TortaRaShareSnapShotActivity(@LayoutRes layoutId: Int = R.layout.wm_melvitro_ai_assistant_snapshot_activity) :
    BaseActivity() {

    @LayoutRes
    private val layoutRes: Int = layoutId

    override fun getLayoutId(): Int = layoutRes

    override fun isViewBindingEnabled(): Boolean = true
    private lateinit var binding: SnapShotBinding
    /**
     * Stays null until a capture succeeds; then it holds the save job that onBackPressed checks
     * and onDestroy cancels.
     */
    private var snapshotJob: Job? = null

    /**
     * Timeout, success and error callbacks can each arrive, so finish is only called while the
     * activity is still alive.
     */
    private fun finishIfAlive() {
        if (!isFinishing && !isDestroyed) {
            finish()
        }
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "melvitro share snapshot created", null,
            "TortaRaShareSnapShotActivity.kt", "onCreateSafely", 73
        )
        window.statusBarColor = Color.TRANSPARENT
        NavigationBarUtil.setLightStatusBar(this, true)
        // The collector runs in lifecycleScope and stops when the activity is destroyed; results
        // other than code 1 are ignored here.
        lifecycleScope.launch {
            SnapShotUtil.alwaysSubscribeSnapShotResult(object : FlowCollector<SnapShotResult> {
                override suspend fun emit(value: SnapShotResult) {
                    // Error code 1 means the snapshot timed out
                    if (value.errorCode == 1) {
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "timeout, finish snapshotActivity", null,
                            "TortaRaShareSnapShotActivity.kt", "emit", 80
                        )
                        finishIfAlive()
                    }
                }
            })
        }
    }

    override fun onBackPressed() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "melvitro share snapshot backPressed", null,
            "TortaRaShareSnapShotActivity.kt", "onBackPressed", 88
        )
        // With snapshotJob null the comparison is null == false, which is false, so back does
        // nothing before a capture succeeds; it only works once the save job has completed or been
        // cancelled.
        if (snapshotJob?.isActive == false) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener and cancelling the save keep late capture or file callbacks from
        // reaching this destroyed activity.
        binding.snapShotWebView.setSnapShotListener(null)
        snapshotJob?.cancel()
        snapshotJob = null
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "melvitro share snapshot destroyed", null,
            "TortaRaShareSnapShotActivity.kt", "onDestroy", 102
        )
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = SnapShotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The listener is attached right after inflation, so the web view has a receiver for its
        // capture result.
        binding.snapShotWebView.setSnapShotListener(object : TortaRaAssistantSnapShotWebView.SnapShotListener {
            override fun onCaptureSuccess(bitmap: Bitmap) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "melvitro share snapshot success", null,
                    "TortaRaShareSnapShotActivity.kt", "onSnapShotSuccess", 33
                )
                // The JPEG-style quality value is read from the launching intent, and the returned
                // job is kept for back handling and cancellation.
                snapshotJob = SnapShotFileUtil.saveSnapShotBitmap(
                    context = this@TortaRaShareSnapShotActivity,
                    scope = lifecycleScope,
                    bitmap = bitmap,
                    quality = SnapShotUtil.getSnapShotQuality(intent),
                    snapShotListener = object : SnapShotFileUtil.SnapShotListener {
                        override fun onSuccess(filePath: String) {
                            LogTag.DEFAULT
                            // Code 0 marks success and carries the saved path to subscribers.
                            SnapShotUtil.notifySnapShotResult(SnapShotResult(0, filePath))
                            finishIfAlive()
                        }

                        override fun onError(errorCode: Int) {
                            LogTag.DEFAULT
                            // The save error code is forwarded unchanged without a path.
                            SnapShotUtil.notifySnapShotResult(SnapShotResult(errorCode))
                            finishIfAlive()
                        }
                    })
            }

            override fun onCaptureFailed(errorCode: Int) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "melvitro share snapshot bitmap failed", null,
                    "TortaRaShareSnapShotActivity.kt", "onSnapShotFailed", 57
                )
                // A capture failure is published directly; no save job is started, so snapshotJob
                // stays null.
                SnapShotUtil.notifySnapShotResult(SnapShotResult(errorCode))
                finishIfAlive()
            }
        })
    }
}
