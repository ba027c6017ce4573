/*
 * Carries screenshot results from the screenshot activity back to subscribers through a shared
 * flow, and starts that activity with its URL and quality as Intent extras. startSnapShotActivity
 * marks a SnapShotHost caller as pending, and notifySnapShotResult emits on MainScope. Host-bound
 * subscribers forward a result only while their host is pending, and they clear the flag first, so
 * each request reaches that host at most once. alwaysSubscribeSnapShotResult forwards every
 * result. A subscriber must already be collecting when the result is emitted, or it never sees
 * that result.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.utils

import android.app.Activity
import android.content.Intent
import com.tencent.wemeet.module.yuanbaoaiassistant.activity.TortaRaShareSnapShotActivity
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.util.log.LogTag
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import snapshot.SnapShotHost

/**
 * 截屏工具类
 *
 * 使用示例：
 * ```
 * // 启动截图
 * SnapShotUtil.startSnapShotActivity(activity, url, quality)
 *
 * // 订阅截图结果
 * SnapShotUtil.subscribeSnapShotResult(hostObject) { result ->
 *     println("截图结果: $result")
 * }
 * ```
 */
object SnapShotUtil {

    /**
     * This flow has no replay and no buffer. emit suspends until every current collector has taken
     * the value, and a value emitted while nobody collects is dropped.
     */
    private val snapShotFlow = MutableSharedFlow<SnapShotResult>()

    fun notifySnapShotResult(snapShotResult: SnapShotResult) {
        MainScope.launch {
            snapShotFlow.emit(snapShotResult)
        }
    }

    private class SnapShotResultCollector(
        private val collector: FlowCollector<SnapShotResult>,
    ) : FlowCollector<SnapShotResult> {
        override suspend fun emit(value: SnapShotResult) {
            collector.emit(value)
        }
    }
    
    private class FilteredSnapShotCollector(
        private val host: SnapShotHost,
        private val collector: FlowCollector<SnapShotResult>,
    ) : FlowCollector<SnapShotResult> {
        override suspend fun emit(value: SnapShotResult) {
            LogTag.DEFAULT.d { "endCaptureImage host.isPending()=${host.isSnapShotPending()}" };
            // The flag is cleared before forwarding, so a later result for the same request is
            // ignored until startSnapShotActivity sets the flag again.
            if (host.isSnapShotPending()) {
                host.setSnapShotPending(false)
                collector.emit(value)
            }
        }
    }

    /**
     * 订阅指定宿主的截图结果
     * @param host 宿主实例
     * @param collector 结果收集器
     */
    suspend fun subscribeSnapShotResult(host: SnapShotHost, collector: FlowCollector<SnapShotResult>) {
        snapShotFlow.collect(FilteredSnapShotCollector(host, collector))
    }

    suspend fun alwaysSubscribeSnapShotResult(collector: FlowCollector<SnapShotResult>) {
        snapShotFlow.collect(SnapShotResultCollector(collector))
    }

    /**
     * 从 Intent 中获取截图 URL
     * @param intent 截图 Intent
     * @return 截图 URL
     */
    fun getSnapShotUrl(intent: Intent) = intent.getStringExtra(KEY_EXTRA_SNAP_SHOT_URL)

    /**
     * 从 Intent 中获取截图质量设置
     * @param intent 截图 Intent
     * @return 截图质量
     */
    fun getSnapShotQuality(intent: Intent) = intent.getIntExtra(KEY_EXTRA_SNAP_SHOT_QUALITY, 100)

    /**
     * 启动截图 Activity
     * @param activity 源 Activity
     * @param url 截图页面 URL
     * @param quality 图片质量
     */
    fun startSnapShotActivity(activity: Activity, url: String, quality: Int) {
        // Without this flag, a host-bound subscriber for this activity drops the result.
        if (activity is SnapShotHost) {
            activity.setSnapShotPending(true)
        }

        Intent(activity, TortaRaShareSnapShotActivity::class.java).apply {
            putExtra(KEY_EXTRA_SNAP_SHOT_URL, url)
            putExtra(KEY_EXTRA_SNAP_SHOT_QUALITY, quality)
        }.run {
            activity.startActivity(this)
        }
    }

    private const val KEY_EXTRA_SNAP_SHOT_URL = "extra_snap_shot_url"
    private const val KEY_EXTRA_SNAP_SHOT_QUALITY = "extra_snap_shot_quality"
}
