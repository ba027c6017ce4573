/*
 * Builds the language selection screen. It uses the layout passed to the constructor, which
 * defaults to the language list layout. On initView it sets up only the header: a title, and a
 * left cancel text that closes the screen when tapped.
 */
package com.tencent.wemeet.sdk.meeting.settings.language

import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DimenUtil

/**
 * 语言选择列表界面
 *
 * @property layoutId Int
 */
@WemeetModule(name = "app")
class LanguageSelectListActivity(private val layoutId: Int = R.layout.activity_language_select_list) : BaseActivity() {

    /**
     * Returns the constructor value, so a different layout can be supplied while the default stays
     * the language list screen.
     */
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        setupHeader()
    }

    private fun setupHeader() {
        val headerView = findViewById<HeaderView>(R.id.detailInfoHeaderView)
        // The same pixel size is used for the title and the left cancel text, so the two match.
        val textSize = DimenUtil.getPixelSize(R.dimen.schedule_common_text_size).toFloat()
        var margin = DimenUtil.getPixelSize(R.dimen.schedule_common_space)
        // 设置标题
        val resources = resources
        val title = resources.getString(R.string.language_select_list_activity_select_language)
        headerView.setMiddleText(title)
        headerView.setMiddleTextSize(textSize)
        // 设置左按钮文字和大小
        val leftOnlyText = headerView.context.getString(R.string.cancel)
        headerView.setLeftOnlyText(leftOnlyText)
        headerView.setLeftOnlyTextSize(textSize)
        // Shifts the cancel text horizontally by the common spacing dimension.
        headerView.setLeftOnlyTextXOffset(margin)
        // 设置左按钮点击事件
        headerView.setLeftClickListener(View.OnClickListener { finish() })
    }
}
