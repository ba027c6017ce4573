/*
 * Renders a short profile made of an avatar area, a menu list and a separate logout text, all
 * built from the "list" entry of the view model's PROP_UI_DATA map. bindMenuList walks that list:
 * the entry whose cell_type is LOGOUT styles the delaccount text, and every other entry becomes a
 * MenuItem row for the MenuView. Taps go back to the view model as events: the avatar sends
 * EVENT_CAMERA, the logout text sends EVENT_LOG_OUT, and menu rows are dispatched by their cell
 * type. menuItems is rebuilt on each binding, and intent extras are forwarded as
 * EVENT_RECEIVE_INIT_DATA on attach.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.ktextensions.parseColor
import com.tencent.wemeet.sdk.meeting.premeeting.login.view.MenuView
import com.tencent.wemeet.sdk.meeting.premeeting.login.view.MenuView.MenuItem

@WemeetModule(name = "app")
class ShortProfileView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    View.OnClickListener,
    MVVMView<StatefulViewModel> {

    /**
     * Holds the rows handed to MenuView; bindMenuList clears and refills it, so it reflects the
     * most recent list.
     */
    private val menuItems = mutableListOf<MenuItem>()

    override val viewModelType: Int get() = UI_TYPE_SHORT_PROFILE

    /**
     * Menu rows do not come through here; MenuView reports them through the itemOnClickListener
     * set in bindMenuList.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.clShortProfiliAvatar -> viewModel.handle(EVENT_CAMERA)
            R.id.delaccount -> viewModel.handle(EVENT_LOG_OUT)
        }
    }

    @VMProperty(name = PROP_UI_DATA)
    fun onBindUIData(data: Variant.Map) {
        // logs only in non-release builds
        if ("publish_release" != "publish_release") {
            WeMeetLog.d(TAG, "onBindUIData ,avatar_url = ${if (data.has("avatar_url")) data.getString("avatar_url") else ""}")
        }
        // Only the "list" entry of the map shapes the view.
        bindMenuList(data.get("list").asList())
    }

    private fun bindMenuList(menuList: Variant.List) {
        menuItems.clear()
        var list = menuList
        list = list.copy()
        // Hidden first so the logout text appears only when the current list has a LOGOUT (4)
        // entry; for example, cell types [0, 2, 3] leave it gone.
        findViewById<TextView>(R.id.delaccount).visibility = View.GONE
        list.forEach {
            // A LOGOUT entry styles the delaccount text and is not added as a menu row; if several
            // appear, the last one's title, colour and clickability win.
            if (it.asMap().getInt("cell_type") == LOGOUT) {
                findViewById<TextView>(R.id.delaccount).visibility = View.VISIBLE
                findViewById<TextView>(R.id.delaccount).text = it.asMap().getString("title")
                findViewById<TextView>(R.id.delaccount).setTextColor(it.asMap().getString("text_color").parseColor())
                // When can_click is false, taps on the text no longer reach onClick, so
                // EVENT_LOG_OUT is not sent.
                findViewById<TextView>(R.id.delaccount).isClickable = it.asMap().getBoolean("can_click")
            } else {
                addMenuItem(it.asMap())
            }
        }
        findViewById<MenuView>(R.id.rvShortProfileItems).apply {
            setMenuItems(menuItems)
            // Rows from addMenuItem's full branch keep their cell_type in iconRes, so the cell
            // type, not the position, picks the event: 2 sends EVENT_SWITCH_LANGUAGE, 3 sends
            // EVENT_LOAD_UNBIND_WECHAT_PAGE, and any other value sends nothing.
            itemOnClickListener = { position, menuItem ->
                when (menuItem.iconRes) {
                    VER -> {
                    }
                    LANGUAGE -> viewModel.handle(EVENT_SWITCH_LANGUAGE)
                    UNBIND_WECHAT -> viewModel.handle(EVENT_LOAD_UNBIND_WECHAT_PAGE)
                }
            }
        }
    }

    private fun addMenuItem(item: Variant.Map) {
        // cell type NAME yields the plain item, every other cell type a full one
        when (if (item.getInt("cell_type") == NAME) TYPE_VERSION else TYPE_NAME) {
            // For example, cell_type 2 lands here: iconRes keeps 2 for the click dispatch,
            // arrowDescription falls back to an empty string when "text" is absent, and showRedDot
            // needs red_dot to be both present and true.
            TYPE_NAME -> menuItems.add(MenuItem(TYPE_NAME).apply {
                iconRes = item.getInt("cell_type")
                title = item.getString("title")
                arrowDescription = if (item.has("text")) item.getString("text") else ""
                textColor = item.getString("text_color").parseColor()
                showRedDot = item.has("red_dot") && item.getBoolean("red_dot")
                enabled = item.getBoolean("can_click")
            })
            // This row takes no title, colour or cell type from the map.
            TYPE_VERSION -> menuItems.add(MenuItem(TYPE_VERSION))
            TYPE_UNBIND_WECHAT -> menuItems.add(MenuItem(TYPE_UNBIND_WECHAT).apply {
                iconRes = item.getInt("cell_type")
                title = item.getString("title")
                arrowDescription = if (item.has("text")) item.getString("text") else ""
                textColor = item.getString("text_color").parseColor()
                showRedDot = item.has("red_dot") && item.getBoolean("red_dot")
                enabled = item.getBoolean("can_click")
            })
        }
    }

    /**
     * The avatar and logout listeners are attached once after inflation, while menu row clicks are
     * rewired on each binding.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<ConstraintLayout>(R.id.clShortProfiliAvatar).setOnClickListener(this)
        findViewById<TextView>(R.id.delaccount).setOnClickListener(this)
    }

    /**
     * Intent extras become EVENT_RECEIVE_INIT_DATA; if there are no extras, no event is sent.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        activity.intent.extras?.toVariant()?.also {
            viewModel.handle(EVENT_RECEIVE_INIT_DATA, it)
        }
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    /**
     * There are two code spaces here: TYPE_* selects the MenuItem kind, while NAME through LOGOUT
     * are cell_type values found in the list entries. EVENT_* are the ids sent through
     * viewModel.handle.
     */
    companion object {
        private const val TAG = "Log"
        private const val UI_TYPE_SHORT_PROFILE = 53
        private const val PROP_UI_DATA = 300286
        private const val EVENT_RECEIVE_INIT_DATA = 0
        private const val EVENT_SWITCH_LANGUAGE = 1
        private const val EVENT_LOAD_UNBIND_WECHAT_PAGE = 2
        private const val EVENT_LOG_OUT = 4
        private const val EVENT_CAMERA = 5

        private const val TYPE_NAME = 0
        private const val TYPE_VERSION = 1
        private const val TYPE_UNBIND_WECHAT = 3

        private const val NAME = 0
        private const val VER = 1
        private const val LANGUAGE = 2
        private const val UNBIND_WECHAT = 3
        private const val LOGOUT = 4
    }
}
