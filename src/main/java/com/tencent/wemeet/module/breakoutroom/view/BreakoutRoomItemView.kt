/*
 * Renders one breakout-room row: a title, a horizontal row of status icons and an optional action
 * button, all driven by view-model property updates delivered to the VMProperty-annotated methods.
 * A button-list update sorts its entries by id, sending icon ids to the RecyclerView adapter and
 * setting up the single join button; taps on the row or on the button are forwarded to the view
 * model through handle. A popup-features update launches a coroutine that shows a menu dialog and
 * reports the picked item's id back, with popupJob tracking that coroutine so a later update
 * cancels it. Room parameters reach the view model either from the title's tag at inflate time or
 * through setInitRoomParams.
 */
package com.tencent.wemeet.module.breakoutroom.view

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import binding.BreakoutDiscussItemBinding
import binding.BreakoutMenuBinding
import com.tencent.wemeet.module.base.R.style.AppTheme_Dialog
import com.tencent.wemeet.module.breakoutroom.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseDialog
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.coroutines.showDialog
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MemberMenuView
import com.tencent.wemeet.sdk.theme.resolveColorWithDefault
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@WemeetModule(name = "breakout_room")
class BreakoutRoomItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Inflating with this as the parent attaches the binding's views directly to this
     * LinearLayout.
     */
    private val itemBinding = BreakoutDiscussItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Adapter items are the raw button ids, and IconViewHolder maps each id to a drawable.
     */
    private val iconsAdapter = ViewHolderAdapter({ IconViewHolder(it) }, R.layout.breakout_room_list_item_icon)
    /**
     * Kept so that each popup update can cancel the previous dialog coroutine before starting
     * another.
     */
    private var popupJob: Job? = null

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        // A tap anywhere on the row sends a fixed event, separate from the join button's per-entry
        // action.
        setOnClickListener {
            getViewModel().handle(799130)
        }
        itemBinding.icons.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = iconsAdapter
        }
    }

    @VMProperty(name = 700966)
    @SuppressLint("NotifyDataSetChanged")
    fun onBindItemBtnUpdate(data: Variant.List) {
        // Ids are collected in arrival order. For example, ids [9, 7, 3] yield icons [9, 3], while
        // id 7 only configures the join button.
        val buttonIds = arrayListOf<Int>()
        data.forEach {
            with(it.asMap()) {
                val label = getString("BreakoutRoomAssignmentDetailNormalButtonListFields_kStringButtonTitle")
                val enable = getBoolean("BreakoutRoomAssignmentDetailNormalButtonListFields_kBooleanButtonEnable")
                val action = getInt("BreakoutRoomAssignmentDetailNormalButtonListFields_kIntegerButtonAction")
                // 7 是操作按钮，其余合法的 id 以图标显示
                when (val id = getInt("BreakoutRoomAssignmentDetailNormalButtonListFields_kIntegerButtonId")) {
                    3 -> {
                        buttonIds.add(id)
                    }
                    7 -> {
                        itemBinding.breakOutRoomItemJoin!!.apply {
                            visibility = View.VISIBLE
                            isEnabled = enable
                            // The click handler sends the action value from this entry, so the
                            // same button can trigger different events as updates arrive.
                            setOnClickListener { getViewModel().handle(action) }
                            text = label
                            val renderStyle = getInt("BreakoutRoomAssignmentDetailNormalButtonListFields_kIntegerButtonMobileBtnColorStyle")
                            val color = resolveColorWithDefault(context, "BreakoutRoomAssignmentDetailNormalButtonListFields_kStringButtonColor")
                            applyButtonStyle(renderStyle, color)
                        }
                    }
                    9, 10, 11 -> {
                        buttonIds.add(id)
                    }
                    else -> {
                        LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal item: $this", null,
                            "BreakoutRoomItemView.kt", "onBindItemBtnUpdate", 122)
                    }
                }
            }
        }
        // The collected ids go to the adapter in one call after the loop, once per update.
        iconsAdapter.replaceAll(buttonIds)
    }

    @VMProperty(name = 665179)
    fun onBindTitleUpdate(data: Variant.Map) {
        val title = data.getString("BreakoutRoomAssignmentDetailTitleFields_kStringName")
        // The title color comes from the map key, with a fallback default.
        val color = data.resolveColorWithDefault(context, "BreakoutRoomAssignmentDetailTitleFields_kStringColor")
        itemBinding.breakOutRoomItemTv.apply {
            text = title
            setTextColor(color)
        }
    }

    @VMProperty(name = 518132)
    fun onPopupFeaturesViewUpdate(data: Variant.Map) {
        // Cancelling first keeps at most one dialog coroutine tracked. An update with show false
        // only cancels it and clears the reference.
        popupJob?.cancel()
        val show = data.getBoolean("BreakoutRoomAssignmentDetailPopupFeaturesViewFields_kBooleanShow")
        val title = data.getString("BreakoutRoomAssignmentDetailPopupFeaturesViewFields_kStringTitle")
        popupJob = if (show) {
            // The dialog runs in a coroutine because showBreakoutMenuDialog suspends until it
            // yields a result. A null result sends nothing to the view model.
            viewModelScope.launchWhenAttached {
                // feature_items is a list of groups, and each group is a list of item maps, which
                // BreakoutMenuDialog parses.
                showBreakoutMenuDialog(title, data["feature_items"].asList())?.let {
                    getViewModel().handle(it.id)
                }
            }
        } else null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // 标题带有 tag 时，用它作为房间 id 初始化房间参数
        itemBinding.breakOutRoomItemTv.tag?.let {
            getViewModel().handle(202640, Variant.ofMap(
                "BreakoutRoomAssignmentDetailSetInitRoomParamsFields_kIntegerRoomId" to it
            ))
        }
    }

    fun setInitRoomParams(roomId: Long) {
        // A room id of zero is treated as unset, and nothing is sent.
        if (roomId != 0L) {
            // Unlike the onFinishInflate path, this event is sent from a coroutine in
            // viewModelScope.
            viewModelScope.launch {
                getViewModel().handle(202640, Variant.ofMap(
                    "BreakoutRoomAssignmentDetailSetInitRoomParamsFields_kIntegerRoomId" to roomId
                ))
            }
        }
    }

    override val viewModelType get(): Int = 998759473

    /**
     * Suspends until the sink receives the clicked MenuItem. The click listener both returns the
     * item and dismisses the dialog.
     */
    private suspend fun showBreakoutMenuDialog(title: String, items: Variant.List) =
        showDialog<MemberMenuView.MenuItem?> { sink ->
            BreakoutMenuDialog(context, items).apply {
                titleView.text = title
                menuView.setOnMenuItemClickListener {
                    // 点击菜单项后，返回选项
                    sink.returns(it)
                    // 同时关闭对话框
                    dismiss()
                }
            }
        }

    /**
     * Maps style 0 or 1 to a themed button look. Any other style is logged and returns early,
     * leaving the text color, background and animator unchanged.
     */
    private fun TextView.applyButtonStyle(style: Int, color: Int) {
        @StyleRes val themeResId = when (style) {
            0 -> UtilR.style.WmTheme_Blue_Button_White_Text
            1 -> {
                UtilR.style.WmTheme_White_Button_Blue_Text
            }
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal style: $style", null,
                    "BreakoutRoomItemView.kt", "applyStyle", 149)
                return
            }
        }
        // Style 0 always uses the fixed senary text color and ignores the passed color. Style 1
        // uses the color resolved from the data, giving a white button whose text takes that
        // color.
        val textColor = when (style) {
            0 -> ContextCompat.getColor(context, UtilR.color.wm_color_text_senary)
            else -> color
        }
        setTextColor(textColor)

        // set button background and animator in style
        val attrs = intArrayOf(android.R.attr.background, android.R.attr.stateListAnimator)
        // Background and animator are read from the style resource itself rather than from the
        // view's current theme.
        val ta = context.obtainStyledAttributes(themeResId, attrs)
        for (i in attrs.indices) {
            when (attrs[i]) {
                android.R.attr.background -> background = ta.getDrawable(i)
                android.R.attr.stateListAnimator -> {
                    // A missing animator reference reads as 0, which clears any animator left by
                    // an earlier style instead of keeping a stale one.
                    ta.getResourceId(i, 0).takeIf {
                        it != 0
                    }?.run {
                        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, this)
                    } ?: let {
                        stateListAnimator = null
                    }
                }
            }
        }
        // The TypedArray is recycled only after all reads are done, because its values are invalid
        // afterwards.
        ta.recycle()
    }

    /**
     * Binds one id from the button list to its icon. Ids 3, 9, 10 and 11 each have a drawable.
     */
    private class IconViewHolder(itemView: View) : BindableViewHolder<Int>(itemView) {

        private val iconView = itemView.findViewById<ImageView>(R.id.icon)

        override fun onBind(position: Int, data: Int) {
            with(iconView) {
                fun bindIcon() {
                    setImageResource(
                        when (data) {
                            3 -> R.drawable.breakout_room_ask_help
                            9 -> R.drawable.breakout_room_recording
                            10 -> R.drawable.breakout_room_local_recording
                            11 -> R.drawable.breakout_room_record_failure
                            else -> {
                                LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal icon: $data", null,
                                    "BreakoutRoomItemView.kt", "onBind", 211)
                                // For an unknown id, the error is logged and resource id 0 is
                                // passed to setImageResource.
                                0
                            }
                        }
                    )
                }
                bindIcon()
            }
        }
    }

    private inner class BreakoutMenuDialog(context: Context, menuItems: Variant.List) : BaseDialog(context,
        AppTheme_Dialog
    ) {
        private val view = View.inflate(this.context, R.layout.breakout_room_menu_dialog, null)
        private val binding = BreakoutMenuBinding.bind(view)

        init {
            setContentView(view)
            // A tap on the dialog's root view dismisses it.
            view.setOnClickListener { dismiss() }

            // Each outer entry becomes one MenuGroup, and group order follows the list.
            val menuGroups = ArrayList<MemberMenuView.MenuGroup>(menuItems.size())
            for (menuItem in menuItems) {
                val menuGroup = menuItem.asList()
                menuGroups.add(menuGroup.toMenuGroup())
            }
            menuView.setMenu(MemberMenuView.Menu(menuGroups))
        }

        val menuView get() = binding.menuView
        val titleView get() = binding.roomTitle

        private fun Variant.List.toMenuGroup(): MemberMenuView.MenuGroup {
            val menuItems = ArrayList<MemberMenuView.MenuItem>(size())
            for (entry in this) {
                val item = entry.asMap()
                val menuTitle = item.getString("title")
                // The action value becomes the MenuItem id, which onPopupFeaturesViewUpdate later
                // sends back through handle.
                val menuId = item.getInt("action")
                val iconResId = item.getInt("icon_type").toIconRes()
                val enable = item.getBoolean("enable")
                menuItems.add(
                    MemberMenuView.MenuItem(
                    menuId,
                    menuTitle,
                    iconResId = iconResId,
                    enabled = enable
                ))
            }
            return MemberMenuView.MenuGroup(menuItems)
        }

        @DrawableRes
        private fun Int.toIconRes() = when (this) {
            1 -> R.drawable.breakout_room_ask_help
            2 -> R.drawable.breakout_room_recording
            3 -> R.drawable.breakout_room_local_recording
            4 -> R.drawable.breakout_room_record_failure
            5 -> R.drawable.breakout_room_enter
            6 -> R.drawable.breakout_room_refuse_help
            else -> 0
        }
    }
}
