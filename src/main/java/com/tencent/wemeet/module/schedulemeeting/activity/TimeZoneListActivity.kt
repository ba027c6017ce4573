/*
 * Shows a full-screen list of time zones passed in through the launching Intent, with one entry
 * preselected and a header whose cancel text closes the screen. start packs the preselected index
 * and the list into extras, and onContentViewCreated reads them back, fills the
 * TimeZoneRecyclerView and then styles the header. The content view comes from the binding
 * inflated in initView.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.view.TimeZoneRecyclerView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.base.BaseActivity
import databinding.TimeZoneListBinding

/**
 * layoutId defaults to the time zone list layout and is what getLayoutId returns.
 */
class TimeZoneListActivity(private val layoutId: Int = R.layout.activity_timezone_list) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    private lateinit var binding: TimeZoneListBinding

    override fun initView() {
        super.initView()
        binding = TimeZoneListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun isFitsSystemWindows(): Boolean {
        return fitsSystemWindows
    }

    private var fitsSystemWindows = true

    override fun onContentViewCreated(savedInstanceState: Bundle?) {
        super.onContentViewCreated(savedInstanceState)
        window.statusBarColor = Color.WHITE
        // A missing index extra falls back to the first entry, 0.
        val index = intent.getIntExtra("custom_content", 0)
        val rlTimeZoneView = findViewById<TimeZoneRecyclerView>(R.id.rlTimeZone)
        // If the list extra is absent or not a list, nothing is submitted, but selectItem below
        // still runs with the index.
        intent.getParcelableExtra<Variant>("timezone_list")?.asList()?.let {
            rlTimeZoneView.submitItems(it)
        }
        rlTimeZoneView.selectItem(index)
        initHeader()
    }

    private fun initHeader() {
        val header: HeaderView = binding.header
        header.apply {
            // The header title and the cancel text share one size, taken from the common dimension
            // and converted to a float for text sizing.
            val middleTextSize = DimenUtil.getDimensionPixelSize(BaseR.dimen.schedule_common_text_size).toFloat()
            val sideOffset = DimenUtil.getDimensionPixelSize(BaseR.dimen.schedule_common_space)
            setMiddleText(BaseR.string.time_zone_select)
            setMiddleTextSize(middleTextSize)
            setLeftOnlyText(context.getString(BaseR.string.cancel))
            setLeftOnlyTextSize(middleTextSize)
            setLeftOnlyTextXOffset(sideOffset)
            setLeftClickListener {
                finish()
            }
        }
    }

    companion object {
        fun start(context: Context, index: Int, data: Variant) {
            val intent = Intent(context, TimeZoneListActivity::class.java)
            intent.putExtra("custom_content", index)
            intent.putExtra("timezone_list", data)
            // NEW_TASK allows starting from a non-activity context such as an application context.
            // CLEAR_TOP brings an existing instance of this activity forward and finishes the
            // activities above it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }
}
