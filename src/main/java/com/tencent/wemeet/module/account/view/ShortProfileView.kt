/*
 * Renders a short profile page as an MVVM view: a header title, an avatar row and a grouped menu
 * built from view model data. When the view model attaches, the activity's intent extras are
 * forwarded to it. The view model then pushes page data into onBindUIData, which passes the "list"
 * groups and the header's edit tips to populateMenu. populateMenu rebuilds menuItems through
 * addMenuItem and installs a click listener that turns taps back into view model actions chosen by
 * each item's groupId, which holds the cell type. The avatar tap is also reported to the view
 * model.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import account.binding.ShortProfileViewBinding
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant

@WemeetModule(name = "account")
class ShortProfileView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>, View.OnClickListener {
    val binding: ShortProfileViewBinding =
        ShortProfileViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Rebuilt from scratch on every populateMenu call and then handed to binding.items.
     */
    private val menuItems: MutableList<MenuView.MenuItem> = mutableListOf()

    override val viewModelType: Int
        get() = 192330703

    /**
     * Maps cell_type to a menu item type: 2 or 3 gives 10, 11 gives 11, and any other value gives
     * 0. Each item keeps its cell_type in groupId so the click listener can dispatch on it, and
     * "order" holds the parsed text color.
     */
    private fun addMenuItem(item: Variant.Map, isStartMenu: Boolean, isEndMenu: Boolean) {
        val menuType = if (item.getInt("cell_type") == CELL_TYPE_NORMAL || item.getInt("cell_type") == CELL_TYPE_NORMAL_ARROW) {
            10
        } else if (item.getInt("cell_type") == CELL_TYPE_TIPS) {
            11
        } else {
            0
        }
        when (menuType) {
            // Type 0 rows never show an arrow and show a badge only when "red_dot" is present and
            // true.
            0 -> {
                menuItems.add(MenuView.MenuItem(0).apply {
                    isTop = isStartMenu
                    isBottom = isEndMenu
                    showArrow = false
                    groupId = item.getInt("cell_type")
                    title = item.getString("title")
                    subtitle = if (item.has("text")) {
                        item.getString("text")
                    } else {
                        ""
                    }
                    order = item.getString("text_color").toColorOrDefault()
                    showBadge = item.has("red_dot") && item.getBoolean("red_dot")
                    enabled = item.getBoolean("can_click")
                })
            }

            10 -> {
                menuItems.add(MenuView.MenuItem(10).apply {
                    groupId = item.getInt("cell_type")
                    title = item.getString("title")
                    subtitle = if (item.has("text")) {
                        item.getString("text")
                    } else {
                        ""
                    }
                    order = item.getString("text_color").toColorOrDefault()
                    enabled = item.getBoolean("can_click")
                    isTop = isStartMenu
                    isBottom = isEndMenu
                })
            }

            // Tips rows carry only their cell type and the "content" text, with no title, enabled
            // flag or position flags.
            11 -> {
                menuItems.add(MenuView.MenuItem(11).apply {
                    groupId = item.getInt("cell_type")
                    subtitle = if (item.has("content")) {
                        item.getString("content")
                    } else {
                        ""
                    }
                })
            }
        }
    }

    private fun populateMenu(itemSrc: Variant.List, tips: String) {
        menuItems.clear()
        // Only this copy is iterated, so later changes to the view model's list do not affect the
        // loop.
        val src = itemSrc.copy()
        for (mI in 0 until src.size) {
            val list = src.get(mI).asList()
            // Empty groups add nothing. An empty first group also means the tips row is never
            // added.
            if (list.isNullOrEmpty().not()) {
                val rowCount = list.size
                for (rI in 0 until rowCount) {
                    // Rows in the first group are never marked as a top and are always marked as a
                    // bottom. Other groups mark their first row as top and their last as bottom.
                    // For groups [[a],[b,c]]: a gets (false,true), b gets (true,false) and c gets
                    // (false,true).
                    val isStartMenu: Boolean = if (mI == 0) {
                        false
                    } else {
                        rI == 0
                    }

                    val isEndMenu: Boolean = if (mI == 0) {
                        true
                    } else {
                        rI == rowCount - 1
                    }
                    addMenuItem(list.get(rI).asMap(), isStartMenu, isEndMenu)
                    // The tips row goes right after the first row of the first group, at most once
                    // per call, and only when tips is non-empty.
                    if (mI == 0 && rI == 0 && tips.isNotEmpty()) {
                        addMenuItem(Variant.newMap().apply {
                            set("cell_type", CELL_TYPE_TIPS)
                            set("content", tips)
                        }, false, false)
                    }
                }
            }
        }

        binding.items.setMenuItems(this.menuItems)
        // Only enabled items with cell type 2 or 3 send an action. Tips rows and type 0 items fall
        // through without effect.
        binding.items.itemOnClickListener = { _, menuItem ->
            when (menuItem.groupId) {
                CELL_TYPE_NORMAL_ARROW -> {
                    if (menuItem.enabled) {
                        getViewModel().handle(829666247)
                    }
                }
                CELL_TYPE_NORMAL -> {
                    if (menuItem.enabled) {
                        getViewModel().handle(449483034)
                    }
                }
            }
        }

    }

    /**
     * Called when the view model publishes this property. The data must contain "page_title", a
     * "header" map with "edit_info_tips", and "list" as a list of groups.
     */
    @VMProperty(name = 438948622)
    fun onBindUIData(data: Variant.Map) {
        val title = data.getString("page_title")
        binding.headerView.setMiddleText(title)

        //header
        val headerData: Variant.Map = data.get("header").asMap()
        val editTips = headerData.getString("edit_info_tips")
        // The avatar arrow is always made visible, whatever the data says.
        binding.avatarArrow.visibility = View.VISIBLE
        //profile
        populateMenu(data.get("list").asList(), editTips)
    }

    override fun onClick(v: View) {
        // Only a view with this id triggers the avatar action.
        if (v.id == R.id.clShortProfiliAvatar) {
            getViewModel().handle(417822340)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is inflated in the field initializer, so avatarLayout already exists here.
        binding.avatarLayout.setOnClickListener(this)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // When the intent has no extras, nothing is sent to the view model.
        getActivity().intent.extras?.toVariant()?.let {
            getViewModel().handle(133955999, it)
        }
    }

    companion object {
        /**
         * Cell types 2 and 3 both become menu type 10 but lead to different actions on tap. Type
         * 11 marks a tips row.
         */
        private const val CELL_TYPE_NORMAL = 3
        private const val CELL_TYPE_NORMAL_ARROW = 2
        private const val CELL_TYPE_TIPS = 11
    }


}
