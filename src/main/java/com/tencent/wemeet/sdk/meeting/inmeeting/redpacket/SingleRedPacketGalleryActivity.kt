/*
 * Shows a single red packet full screen and closes when the user taps outside it, presses the
 * close label or presses back. On each ACTION_DOWN, dispatchTouchEvent stores in touchOutside
 * whether the press fell outside both the cover and the detail view. The receiver's click listener
 * reads that flag afterwards, so the flag always comes from the same gesture. All exits go through
 * exitPage, which fades the window out on Lollipop and later. The close label's text comes from
 * the "data" map in the intent extras, and its icon position follows screen orientation.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.redpacket

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.transition.Fade
import android.transition.Visibility
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.setBrightness
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.module.redpacket.view.RedPacketItemCoverView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.redpacket.RedPacketItemDetailView
import com.tencent.wemeet.module.redpacket.view.RedPacketItemReceiver

/**
 * 抢单个红包通用页面
 */
@WemeetModule(name = "app")
class SingleRedPacketGalleryActivity : BaseActivity() {

    /**
     * True when the latest ACTION_DOWN landed outside both rpItemCover and rpItemDetail.
     */
    private var touchOutside = false

    override fun getLayoutId(): Int {
        return R.layout.activity_single_red_packet_gallery
    }

    override fun initView() {
        super.initView()
        // 关闭按钮
        findViewById<TextView>(R.id.tvRedPacketGalleryClose).setOnClickListener {
            exitPage()
        }

        // 外层父布局点击区域
        findViewById<RedPacketItemReceiver>(R.id.rpItemReceiver).apply {
            setOnClickListener {
                // A click whose press began on the cover or detail view leaves this false, so it
                // does not close the page.
                if (touchOutside) {
                    // 点击外层父布局区域才退出页面
                    exitPage()
                }
            }
        }

        // With no "data" map in the extras, the label keeps its layout text and the icon is first
        // set only on a later configuration change.
        intent?.extras?.toVariant()?.getMap("data")?.let { data ->
            if (data.getBoolean("from_in_meeting_bullet")) {
                findViewById<TextView>(R.id.tvRedPacketGalleryClose).text = getString(R.string.close_red_packet_hint)
            } else {
                findViewById<TextView>(R.id.tvRedPacketGalleryClose).text = ""
            }
            // onConfigurationChanged does not run at start, so the icon is applied here once.
            updateCloseDrawable(resources.configuration)
        }
    }

    /**
     * 监听触屏事件，记录按下位置是否在红包区域之外
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // 记录触屏位置，如果点在 rpItemCover 和 rpItemDetail 之外的地方，touchOutside 为 true
            val x = ev.rawX.toInt()
            val y = ev.rawY.toInt()
            touchOutside = !isPointInView(findViewById<RedPacketItemCoverView>(R.id.rpItemCover), x, y) &&
                    !isPointInView(findViewById<RedPacketItemDetailView>(R.id.rpItemDetail), x, y)
        }
        // The flag is set before dispatch, so any click handler in this gesture already sees it.
        return super.dispatchTouchEvent(ev)
    }

    private fun isPointInView(view: View, x: Int, y: Int): Boolean {
        val location = intArrayOf(0, 0)
        view.getLocationOnScreen(location) // 获取控件在屏幕上的绝对位置
        val left = location[0]
        val top = location[1]
        // Uses measured size and inclusive ranges, so edge points count as inside; a view at
        // (100,200) sized 50x40 accepts x 100..150 and y 200..240.
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return (y in top..bottom && x in left..right)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the navigation bar is hidden again when the page returns.
        hideSystemUi()
        setBrightness(this, 1f)
    }

    override fun onPause() {
        super.onPause()
        setBrightness(this, 0f)
    }

    /**
     * 隐藏系统导航栏。
     */
    private fun hideSystemUi() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    /**
     * 屏幕翻转
     *
     * 横屏、竖屏的关闭按钮图标位置与大小不同，需要动态调整
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateCloseDrawable(newConfig)
    }

    private fun updateCloseDrawable(configuration: Configuration) {
        val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Gives the dimension as a whole pixel offset for setBounds.
        fun Resources.getDimen(id: Int): Int = getDimensionPixelOffset(id)
        val resources = resources
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_rp_close_page)
        // Landscape puts the icon to the right of the text and portrait puts it above. Each branch
        // builds square bounds from one dimension, since setCompoundDrawables draws only with
        // bounds already set.
        if (isLandscape) {
            drawable?.setBounds(
                0,
                0,
                resources.getDimen(R.dimen.in_meeting_floating_red_packet_frame_margin_left),
                resources.getDimen(R.dimen.in_meeting_floating_red_packet_frame_margin_left)
            )
            findViewById<TextView>(R.id.tvRedPacketGalleryClose).setCompoundDrawables(null, null, drawable, null)
        } else {
            drawable?.setBounds(
                0,
                0,
                resources.getDimen(R.dimen.in_meeting_floating_red_packet_frame_margin_left_landscape),
                resources.getDimen(R.dimen.in_meeting_floating_red_packet_frame_margin_left_landscape)
            )
            findViewById<TextView>(R.id.tvRedPacketGalleryClose).setCompoundDrawables(null, drawable, null, null)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        exitPage()
    }

    /**
     * 使用过渡动画退出页面
     */
    private fun exitPage() {
        // The Fade must be the window's return transition before finishAfterTransition so that
        // this exit uses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val returnTransition: Visibility = createReturnTransition()
            window.returnTransition = returnTransition
            finishAfterTransition()
        } else {
            super.finish()
        }
    }

    /**
     * A 500 ms fade.
     */
    private fun createReturnTransition(): Visibility {
        return Fade().apply {
            duration = 500
        }
    }
}
