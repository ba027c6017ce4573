/*
 * Renders the join-mode choice dialog from a UI data map pushed by the view model: a title, a
 * cancel button and one inflated item per action. onFinishInflate must run first to bind the child
 * views, since onMapUiData writes into them. Item views are cached in actionItemViews and rebuilt
 * only when the action count differs from lastActionCount. Every update rebinds the icon, title,
 * description and click handler on the cached views. Taps on an item or on cancel go back to the
 * view model as events, and an item event carries its action type.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.tencent.wemeet.ktextensions.setBoldText

import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

import com.tencent.wemeet.sdk.util.DensityUtil as DensityUtils

@WemeetModule(name = "join_meeting")
class SelectJoinModeDialogView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {
    private lateinit var mTvTile: TextView
    private lateinit var mBtCancel: TextView
    private lateinit var mLayoutSelectJoinModeSetting: LinearLayout
    /**
     * Item views in layout order, so index i shows action i; the list is created on the first map
     * that has actions.
     */
    private var actionItemViews: MutableList<View>? = null
    /**
     * Action count the current item views were built for; 0 means none are built yet, which forces
     * a build on the first non-empty list.
     */
    private var lastActionCount = 0

    override fun onFinishInflate() {
        super.onFinishInflate()

        mTvTile = findViewById(R.id.tvTitle)
        mBtCancel = findViewById(R.id.btCancel)
        mLayoutSelectJoinModeSetting = findViewById(R.id.layoutSelectJoinModeSetting)
        mBtCancel.setOnClickListener {
            getViewModel().handle(769001)
        }
    }

    /**
     * Each call refreshes both texts and, when the map has actions, the action items.
     */
    @VMProperty(name = 1049142)
    fun onMapUiData(mapUiData: Variant.Map) {
        mTvTile.text = mapUiData.getString("SelectJoinModeUiDataFields_kStringTitle")
        mBtCancel.text = mapUiData.getString("SelectJoinModeUiDataFields_kStringCancelActionTitle")
        if (mapUiData.has("SelectJoinModeUiDataFields_kPtrActions")) {
            mapUiData.getOrNull("SelectJoinModeUiDataFields_kPtrActions")?.asList()?.let { actions ->
                if (actionItemViews == null) {
                    actionItemViews = mutableListOf()
                }
                val actionCount = actions.sizeDeprecated()
                // An empty list returns early, so views built for an earlier list stay on screen
                // unchanged.
                if (actionCount == 0) {
                    return
                }
                // Rebuild the item views only when the number of actions changes
                if (lastActionCount != actionCount) {
                    mLayoutSelectJoinModeSetting.removeAllViews()
                    actionItemViews?.clear()
                    for (index in actions.indices) {
                        val lp =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )
                        // Adds 12dp of spacing only between items: with 3 actions, items 0 and 1
                        // get the bottom margin and item 2 does not.
                        if (index != actionCount - 1) {
                            lp.bottomMargin = DensityUtils.dp2px(12f)
                        }
                        val itemView = LayoutInflater.from(context)
                            .inflate(R.layout.select_join_mode_item, null)
                        mLayoutSelectJoinModeSetting.addView(itemView, index, lp)
                        actionItemViews?.add(itemView)
                    }
                    lastActionCount = actionCount
                }
                actionItemViews?.forEachIndexed { index, actionItemView ->
                    val actionInfo = actions.get(index).asMap().copy()
                    val type = actionInfo.getInt("type")
                    actionItemView.findViewById<ImageView>(R.id.ivIcon).background =
                        when (type) {
                            1 -> ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.select_change_device,
                                null
                            )
                            0 -> ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.select_join_device,
                                null
                            )
                            else -> ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.select_join_device,
                                null
                            )
                        }
                    actionItemView.findViewById<TextView>(R.id.tvSelectJoinModeTitle).setBoldText(
                        actionInfo.getString("title")
                    )
                    actionItemView.findViewById<TextView>(R.id.tvSelectJoinModeDesc).setBoldText(
                        actionInfo.getString("desc")
                    )
                    // Replaces the previous listener on every update, so a tap sends the type of
                    // the action the view shows now.
                    actionItemView.setOnClickListener {
                        getViewModel().handle(
                            375622,
                            Variant.ofInt(type)
                        )
                    }
                }
            }
        }
    }

    override val viewModelType: Int
        get() = 835998417

    companion object
}
