/*
 * Shows one red packet full screen through view binding. It closes from either of two close
 * controls, the back key, or a tap on the receiver view that began outside the cover and detail
 * views. dispatchTouchEvent records at each touch-down whether the press fell outside those two
 * views, and the receiver's click listener reads that flag later in the same gesture.
 * initViewBinding must assign the binding before initView or any touch handling reads it. Intent
 * extras choose the close text and its spoken description.
 */
package com.tencent.wemeet.module.redpacket.activity

import android.content.res.Configuration
import android.view.MotionEvent
import android.view.View
import redpacket.binding.SingleRedPacketGalleryBinding
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.setContentAlpha
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.R as UtilR

class SingleRedPacketGalleryActivity : BaseActivity() {

    /**
     * Set only on ACTION_DOWN, so it keeps describing where the current gesture started until the
     * next press.
     */
    private var touchOutside = false

    override fun getLayoutId(): Int {
        return R.layout.activity_single_red_packet_gallery
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val rawX = event.rawX.toInt()
            val rawY = event.rawY.toInt()
            // A touch that starts outside both the cover and the detail counts as outside
            touchOutside = !isPointInView(binding.rpItemCover, rawX, rawY) &&
                    !isPointInView(binding.rpItemDetail, rawX, rawY)
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Returns backEnabled, which starts true and is not changed anywhere in this class.
     */
    override fun isViewBindingEnabled(): Boolean {
        return backEnabled
    }

    private fun closeActivity() {
        finish()
        // Every close path in this class goes through here, so each one requests the same close
        // transition right after finish.
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeActivity()
    }

    override fun onPause() {
        super.onPause()
        setContentAlpha(0f)
    }

    override fun onResume() {
        super.onResume()
        updateSystemUi()
        setContentAlpha(1f)
    }

    private fun updateSystemUi() {
        window.decorView.run {
            systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            if (this@SingleRedPacketGalleryActivity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                NavigationBarUtil.setLightNavigationBar(this@SingleRedPacketGalleryActivity, false)
            } else {
                NavigationBarUtil.setLightNavigationBar(this@SingleRedPacketGalleryActivity, true)
                this@SingleRedPacketGalleryActivity.setStatusBarColor(BaseR.color.transparent)
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.tvRedPacketGalleryClose.setOnClickListener {
            closeActivity()
        }
        binding.tvRedPacketCloseImg.setOnClickListener {
            closeActivity()
        }
        binding.receiver.setOnClickListener {
            if (touchOutside) {
                closeActivity()
            }
        }
        // If the extras or their "data" map are missing, this block is skipped and the close text
        // and description keep their layout values. From an in-meeting bullet, the text becomes
        // the hint, and the description is the close word, a space, then the hint.
        intent?.extras?.toVariant()?.getMap("data")?.run {
            if (getBoolean("from_in_meeting_bullet")) {
                val closeHint = this@SingleRedPacketGalleryActivity.getString(R.string.close_red_packet_hint)
                binding.tvRedPacketGalleryClose.text = closeHint
                binding.tvRedPacketGalleryClose.contentDescription =
                    this@SingleRedPacketGalleryActivity.getString(UtilR.string.abt_common_close) + " " + closeHint
            } else {
                binding.tvRedPacketGalleryClose.text = ""
                binding.tvRedPacketGalleryClose.contentDescription =
                    this@SingleRedPacketGalleryActivity.getString(UtilR.string.abt_common_close)
            }
        }
    }

    /**
     * Uses screen coordinates so the result matches the raw event position, and edges count as
     * inside. For example, a view at (100, 200) measuring 50 by 30 covers x 100..150 and y
     * 200..230, so the point (150, 230) is inside.
     */
    private fun isPointInView(targetView: View, x: Int, y: Int): Boolean {
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + targetView.measuredWidth
        val bottom = top + targetView.measuredHeight
        return y in top..bottom && x in left..right
    }

    override fun initViewBinding() {
        super.initViewBinding()
        binding = SingleRedPacketGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Because this is lateinit, reading it before initViewBinding assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SingleRedPacketGalleryBinding

    private var backEnabled = true

}
