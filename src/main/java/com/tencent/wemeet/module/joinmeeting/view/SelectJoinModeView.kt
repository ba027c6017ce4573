/*
 * Renders a titled list of join-mode choices with a cancel button, driven by a map pushed from the
 * view model. onFinishInflate must run first: it looks up the title, the cancel button and the
 * item container, and onMapUiData writes to all three. onMapUiData fills the header first. It then
 * inflates one row per action, reusing the rows while the action count stays the same, and binds
 * each row's icon, texts, tag and enabled state from that action's map. Row clicks and cancel
 * clicks go back to the view model through the companion helpers.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.R.color
import com.tencent.wemeet.sdk.view.setVisible

import ui.drawable.DisplayUtils

import joinmeeting.binding.SelectJoinModeBinding

import viewutil.setTextIfChanged

@WemeetModule(name = "join_meeting")
class SelectJoinModeView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    /**
     * Rows inflated for the current actions, kept in the same order as the action list. The list
     * is created on the first update that carries an action list.
     */
    private var itemViews: MutableList<View>? = null
    /**
     * Action count the rows were last built for. It starts at 0, so the first non-empty list
     * always builds rows.
     */
    private var lastItemCount: Int = 0
    private lateinit var mTvTile: TextView
    private lateinit var mBtCancel: TextView
    private lateinit var mLayoutSelectJoinModeSetting: LinearLayout
    override val viewModelType: Int get() {
        return 835998417
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mTvTile = findViewById(R.id.tvTitle)
        mBtCancel = findViewById(R.id.btCancel)
        mLayoutSelectJoinModeSetting = findViewById(R.id.layoutSelectJoinModeSetting)
        // The cancel listener is attached once here, while the cancel label is filled later by
        // onMapUiData.
        mBtCancel.setOnClickListener { onCancelClick(this, it) }
    }

    @VMProperty(name = 1049142)
    fun onMapUiData(uiData: Variant.Map) {
        mTvTile.text = uiData.getString("SelectJoinModeUiDataFields_kStringTitle")
        mTvTile.setTextColor(getColor(color.wm_color_text_primary))
        mBtCancel.text = uiData.getString("SelectJoinModeUiDataFields_kStringCancelActionTitle")
        mBtCancel.setTextColor(getColor(color.wm_color_text_secondary))

        // Header texts are applied even when the map has no action list, and the rows are then
        // left as they were.
        if (!uiData.has("SelectJoinModeUiDataFields_kPtrActions")) {
            return
        }

        val list = uiData.getOrNull("SelectJoinModeUiDataFields_kPtrActions")?.asList() ?: return
        if (itemViews == null) {
            itemViews = mutableListOf()
        }
        // An empty list returns before any rebuild, so rows from an earlier non-empty list stay on
        // screen.
        if (list.sizeDeprecated() == 0) {
            return
        }

        // Rebuild the item views only when the number of actions changes
        if (lastItemCount != list.sizeDeprecated()) {
            mLayoutSelectJoinModeSetting.removeAllViews()
            itemViews?.clear()
            for (i in list.indices) {
                val params = LinearLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                // Every row except the last gets a 12dp gap below it. For example, with three
                // actions rows 0 and 1 get the margin and row 2 gets none.
                if (i != list.sizeDeprecated() - 1) {
                    params.bottomMargin = DisplayUtils.dpToPx(12f)
                }
                val view =
                    LayoutInflater.from(context).inflate(R.layout.select_join_mode_item, null)
                mLayoutSelectJoinModeSetting.addView(view, i, params)
                itemViews?.add(view)
            }
            lastItemCount = list.sizeDeprecated()
        }

        itemViews?.let { itemViews ->
            val titles = mutableListOf<TextView>()
            var needSmallText = false

            // Rows are rebound on every update, including reused ones, so icons, texts and
            // listeners follow the newest list. Row i reads list[i], which lines up because the
            // rows were built for this same count.
            itemViews.forEachIndexed { index, view ->
                val binding = SelectJoinModeBinding.bind(view)
                // The click listener below captures this map and reads its type only when the row
                // is clicked.
                val data = list[index].asMap().copy()
                val iconView = binding.ivIcon
                var iconDrawable: Drawable? = null
                // Type 1 gets the change-device icon, while type 0 and every other type share the
                // join-device selector drawable.
                when (data.getInt("type")) {
                    0 -> {
                        iconDrawable = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.wm_join_meeting_select_join_device_selector,
                            null
                        )
                    }
                    1 -> {
                        iconDrawable = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.wm_join_meeting_select_change_device,
                            null
                        )
                    }
                    else -> {
                        iconDrawable = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.wm_join_meeting_select_join_device_selector,
                            null
                        )
                    }
                }
                binding.ivIcon.background = iconDrawable
                val tvSelectJoinModeTitle = binding.tvSelectJoinModeTitle
                val tvSelectJoinModeDesc = binding.tvSelectJoinModeDesc
                tvSelectJoinModeTitle.setTextColor(getColor(color.wm_color_text_primary))
                tvSelectJoinModeDesc.setTextColor(getColor(color.wm_color_text_secondary))
                tvSelectJoinModeTitle.setTextIfChanged(data.getString("title"))
                tvSelectJoinModeDesc.setTextIfChanged(data.getString("desc"))
                view.setOnClickListener {
                    onItemClick(
                        this,
                        data.getInt("type"),
                        it
                    )
                }
                val tvSelectJoinModeTitleTag = binding.tvSelectJoinModeTitleTag
                val titleTag = data.getString("title_tag")
                tvSelectJoinModeTitleTag.text = titleTag
                // The tag view is hidden whenever the tag string is empty.
                tvSelectJoinModeTitleTag.setVisible(titleTag.isNotEmpty())
                titles.add(tvSelectJoinModeTitle)
                needSmallText = needSmallText or titleTag.isNotEmpty()
                val nxTagIcon = binding.nxTagIcon
                val tagIconScenePath = data.getString("tag_icon_scene_path")
                // The icon is hidden for an empty path, but the path is still passed to
                // updateScenePath.
                nxTagIcon.setVisible(tagIconScenePath.isNotEmpty())
                binding.nxTagIcon.updateScenePath(tagIconScenePath)

                // Only type 0 reads the disable flag. Other types are always enabled, which also
                // re-enables a reused row that an earlier update disabled.
                when (data.getInt("type")) {
                    0 -> {
                        val disabled = data.getBoolean("disable")
                        view.setEnabled(!disabled)
                        iconView.setEnabled(!disabled)
                        if (disabled) {
                            val desc = if (data.has("desc")) data.getString("desc") else ""
                            if (desc.isNotEmpty()) {
                                tvSelectJoinModeDesc.text = desc
                            }
                            // Disabled rows grey out both texts. The normal colours set above come
                            // back on a later update once the flag clears.
                            tvSelectJoinModeTitle.setTextColor(getColor(color.wm_color_text_disabled))
                            tvSelectJoinModeDesc.setTextColor(getColor(color.wm_color_text_disabled))
                        }
                    }
                    else -> {
                        view.setEnabled(true)
                        iconView.setEnabled(true)
                    }
                }
            }
            // All titles use the smaller size as soon as any item shows a title tag
            titles.forEach {
                // Values are in sp, because TextView.setTextSize(float) uses scaled pixels.
                it.textSize = if (needSmallText) 14F else 16F
            }
        }
    }

    companion object {
        /**
         * Sends the value passed as index to the view model, wrapped as an int Variant. The row
         * listener passes the action's type here.
         */
        private fun onItemClick(
            modeView: SelectJoinModeView, index: Int,
            view: View
        ) {
            modeView.viewModel.handle(
                375622,
                Variant.ofInt(index)
            )
        }

        private fun onCancelClick(modeView: SelectJoinModeView, view: View) {
            // Cancel sends its handle call with no payload.
            modeView.viewModel.handle(769001)
        }
    }
}
