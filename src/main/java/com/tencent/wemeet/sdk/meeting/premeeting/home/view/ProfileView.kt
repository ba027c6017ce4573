/*
 * Shows the signed-in user's profile screen, filling it from maps that a StatefulViewModel pushes
 * through @VMProperty callbacks and turning taps into integer actions sent back through
 * viewModel.handle. Data flows in through onBindUIData, which splits the payload into header, PMI,
 * practice-center, logout, switch-identity and menu-list sections, each drawn by its own bind
 * helper. Two pieces of state persist between callbacks: isBindWechat, set by onBindProfile and
 * read when the WeChat row is tapped, and menuItems, rebuilt on every list bind. Fixed views get
 * their click listeners in onFinishInflate, while menu rows get theirs on each bind.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.addClickListener
import com.tencent.wemeet.ktextensions.parseColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.account.view.WebImageView
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.SelfAvatarView
import com.tencent.wemeet.sdk.meeting.inmeeting.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.HelpCenterActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.MeetingInfoBinder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.AccountPayInfoView
import com.tencent.wemeet.sdk.meeting.premeeting.login.view.MenuView
import com.tencent.wemeet.sdk.session.SessionManager
import com.tencent.wemeet.sdk.util.CookieUtil
import com.tencent.wemeet.sdk.util.dimenToPx

/**
 * Acts as both the layout and its own click listener, so every fixed clickable child routes
 * through onClick.
 */
@WemeetModule(name = "app")
class ProfileView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), View.OnClickListener, MVVMView<StatefulViewModel> {
    companion object {}

    /**
     * Starts false, so the WeChat row requests an auth code when tapped until onBindProfile
     * reports a bound account.
     */
    private var isBindWechat: Boolean = false

    /**
     * Holds the current menu rows; bindMenuItems clears and refills it each time the list is
     * bound, and the same instance is handed to MenuView.
     */
    private val menuItems = mutableListOf<MenuView.MenuItem>()

    override val viewModelType: Int get() {
        return 52
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Action 0 is sent on every attach, right after the superclass finishes its attach work.
        vm.handle(0)
    }

    override fun onViewModelVisibilityChanged(isVisible: Boolean) {
        super.onViewModelVisibilityChanged(isVisible)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Listeners are attached here because the children exist only after inflation; a
        // findViewById call before this point would find none of them.
        bindClickListeners()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnProfileLogout -> viewModel.handle(12)
            // The name row and the avatar share action 1, so a tap on either one does the same
            // thing.
            R.id.clProfileNameItem,
            R.id.ivProfileAvatar -> viewModel.handle(1)
            R.id.clPersonalMeetingCode -> {
                viewModel.handle(20)
            }
            R.id.tvProfileNickname -> viewModel.handle(14)
            R.id.btnSwitchIdentity -> viewModel.handle(21)
            // The practice-center card sends action 22, the same action that menu rows with cell
            // type 11 send.
            R.id.clPracticeCenter -> viewModel.handle(22)
        }
    }

    @VMProperty(name = 740015)
    fun onClearCookie() {
        CookieUtil.removeAllCookies()
        //仅在非正式发布包中输出日志
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "remove all cookie success")
        }
    }

    @VMProperty(name = 300266)
    fun onBindProfile(data: Variant.Map) {
        // Cached for the menu click handler rather than drawn, since no view shows this flag.
        this.isBindWechat = data.getBoolean("is_bind_wechat")
    }

    @VMProperty(name = 300279)
    fun onBindUIData(data: Variant.Map) {
        // Each section is drawn only when its key is present, so a missing section keeps whatever
        // a previous bind left in those views.
        data.getMap("header")?.let { bindHeader(it) }

        data.getMap("logout_btn")?.let { bindLogoutButton(it) }

        data.getMap("pmi")?.let { bindPmi(it) }

        data.getMap("practice_center")?.let { bindPracticeCenter(it) }

        // Unlike the other sections, the menu list is rebuilt on every call.
        bindMenuItems(data["list"].asList())

        //仅当下发 pmi 时显示
        findViewById<ConstraintLayout>(R.id.clPersonalMeetingCode).visibility = if (data.has("pmi")) View.VISIBLE else View.GONE
        //练习会议开关
        findViewById<ConstraintLayout>(R.id.clPracticeCenter).visibility = if (data.has("practice_center")) View.VISIBLE else View.GONE

        //切换身份
        data.getMap("switch_identity_btn")?.let { bindSwitchIdentity(it) }
    }

    @VMProperty(name = 740010)
    fun onBindSwitchIdentityBtnVisible(visible: Boolean) {
        // Both this method and bindSwitchIdentity set the button's visibility, so whichever runs
        // last wins.
        findViewById<Button>(R.id.btnSwitchIdentity).apply {
            this.visibility = if (visible) View.VISIBLE else View.GONE
        }
        findViewById<View>(R.id.switchArrow).apply {
            // The arrow copies the button's visibility after it is set, so the two views always
            // end up with the same visibility.
            this.visibility = this@ProfileView.findViewById<Button>(R.id.btnSwitchIdentity).visibility
        }
    }

    private fun bindPmi(map: Variant.Map) {
        findViewById<TextView>(R.id.tvPersonalMeetingCodeTitle).text = map.getString("title")
        // The tip_icon value picks the badge: 0 and any value other than 1 or 2 hide it, 1 shows
        // new_version, and 2 shows pim_free.
        when(map.getInt("tip_icon")){
            0 -> {
                findViewById<ImageView>(R.id.ivNewVersion).visibility = View.GONE
            }
            1 -> {
                findViewById<ImageView>(R.id.ivNewVersion).apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.new_version)
                }
            }
            2 -> {
                findViewById<ImageView>(R.id.ivNewVersion).apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.pim_free)
                }
            }
            else -> {
                findViewById<ImageView>(R.id.ivNewVersion).apply {
                    visibility = View.GONE
                }
            }
        }
        findViewById<TextView>(R.id.tvPersonalMeetingCode).text = map.getString("text")
        findViewById<TextView>(R.id.tvPersonalMeetingCode).setTextColor(parseColor(map.getString("text_color")))
        MeetingInfoBinder.bind(findViewById<TextView>(R.id.tvPersonalMeetingCode), map)
        // Clickability is taken from can_click on every bind, so the row can switch between
        // tappable and inert without being re-inflated.
        findViewById<ConstraintLayout>(R.id.clPersonalMeetingCode).isClickable = map.getBoolean("can_click")
    }

    private fun bindHeader(map: Variant.Map) {
        findViewById<TextView>(R.id.tvProfileNickname).text = map.getString("nick_name")
        findViewById<TextView>(R.id.tvProfileNickname).setTextColor(parseColor(map.getString("nick_name_color")))
        // Runs after the new nickname is set, but it measures the view's current laid-out width,
        // not the width of the new text.
        adjustNicknameTextSize()
        // The nickname has its own enabled flag, nick_name_can_click, which is separate from the
        // can_click flag that controls the row, the arrow and the avatar.
        findViewById<TextView>(R.id.tvProfileNickname).isEnabled = map.getBoolean("nick_name_can_click")
        findViewById<ImageView>(R.id.ivProfileRightArrow).visibility = if (map.getBoolean("can_click")) View.VISIBLE else View.GONE
        findViewById<ConstraintLayout>(R.id.clProfileNameItem).isEnabled = map.getBoolean("can_click")
        findViewById<SelfAvatarView>(R.id.ivProfileAvatar).isEnabled = map.getBoolean("can_click")
        findViewById<TextView>(R.id.tvCorpName).visibility = if (map.getBoolean("corp_name_visible")) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvCorpName).text = map.getString("corp_name")
        findViewById<TextView>(R.id.tvCorpName).setTextColor(parseColor(map.getString("corp_name_color")))

        WeMeetLog.i("Log", "pay_tag_visible = ${map.getBoolean("pay_tag_visible")}")
        (findViewById<View>(R.id.aivProfileCardInfo) as? AccountPayInfoView)?.setActionFrom(0)
        bindPayTag(map)
    }

    private fun bindPracticeCenter(map: Variant.Map) {
        findViewById<TextView>(R.id.tvPracticeCenterTitle).text = map.getString("title")
        findViewById<TextView>(R.id.tvPracticeCenterDesc).text = map.getString("description")
        findViewById<TextView>(R.id.tvPracticeCenterAction).text = map.getString("btnTitle")
    }

    /**
     * Visibility and background are reset on every bind, so an old tag or team background does not
     * carry over when the new data hides the tag.
     */
    private fun bindPayTag(map: Variant.Map) {
        val visible = map.getBoolean("pay_tag_visible")
        findViewById<WebImageView>(R.id.ivPayTagType).run {
            this.visibility = if (visible) View.VISIBLE else View.GONE
        }
        val type = map.getInt("pay_tag")
        // White is applied before the early return, so a hidden tag always leaves a white row;
        // only type 11 then replaces this background.
        findViewById<ConstraintLayout>(R.id.clProfileNameItem).setBackgroundColor(Color.WHITE)
        if (!visible) return
        // For example, pay_tag 11 sets the team-edition background and icon, 2 sets the enterprise
        // icon, and any other value such as 5 loads pay_tag_icon as an image URL.
        when (type) {
            11 -> {
                findViewById<ConstraintLayout>(R.id.clProfileNameItem).setBackgroundResource(R.drawable.bg_team_edition)
                findViewById<WebImageView>(R.id.ivPayTagType).setImageResource(R.drawable.team_edition)
            }
            2 -> {
                findViewById<WebImageView>(R.id.ivPayTagType).setImageResource(R.drawable.ic_profile_account_enterprise)
            }
            else -> {
                findViewById<WebImageView>(R.id.ivPayTagType).setImageUrl(map.getString("pay_tag_icon"))
            }
        }
    }

    /**
     * 当昵称过长时调整字号
     */
    private fun adjustNicknameTextSize() {
        val displayMetrics: DisplayMetrics =
                AppGlobals.application.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val tvWidth = findViewById<TextView>(R.id.tvProfileNickname).width
        WeMeetLog.i("Log", "tvProfileNickname width = $tvWidth,Screen width = $screenWidth")
        // The text shrinks when the nickname view is wider than 60% of the screen. For example, on
        // a 1080 px screen a 700 px view gives 380 < 432, so it shrinks, while a 600 px view gives
        // 480 and keeps its size. A width of 0, as before the first layout, never shrinks it.
        if (screenWidth - tvWidth < screenWidth * 0.4) {
            // The dimension is already in pixels, so it is applied with the pixel unit.
            findViewById<TextView>(R.id.tvProfileNickname).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    dimenToPx(R.dimen.textSize16dp).toFloat())
        }
    }

    private fun bindLogoutButton(map: Variant.Map) {
        findViewById<Button>(R.id.btnProfileLogout).text = map.getString("title")
    }

    /**
     * Draws the switch-identity row from its map. The title and visible flag go to the button,
     * sub_title goes to newAccountText, and the arrow then copies the button's visibility.
     */
    private fun bindSwitchIdentity(map: Variant.Map) {
        findViewById<Button>(R.id.btnSwitchIdentity).apply {
            text = map.getString("title")
            visibility = if (map.getBoolean("visible")) View.VISIBLE else View.GONE
        }
        findViewById<TextView>(R.id.newAccountText).text = map.getString("sub_title")
        findViewById<View>(R.id.switchArrow).apply {
            visibility = this@ProfileView.findViewById<Button>(R.id.btnSwitchIdentity).visibility
        }
    }

    private fun bindMenuItems(list: Variant.List) {
        // Clearing first keeps rows from piling up when the list is bound again.
        menuItems.clear()
        list.copy().forEach {
            addMenuItem(it.asMap())
        }
        // The click listener is installed again on each bind and reads the item passed in, so it
        // always acts on the current rows.
        findViewById<MenuView>(R.id.rvProfileItems).run {
            setMenuItems(menuItems)
            // item.iconRes 即下发的 cell_type
            setItemOnClickListener { position, item ->
                when (item.iconRes) {
                    1 -> {
                        // Disabled rows ignore taps without sending anything to the view model.
                        if (item.enabled) {
                            viewModel.handle(3)
                        }
                    }
                    2 -> {
                        if (item.enabled) {
                            viewModel.handle(4)
                        }
                    }
                    3 -> {
                        // The tap is ignored once the account is already bound. Otherwise the
                        // WeChat session is asked for an auth code, and action 13 is sent only
                        // from the callback, carrying the code under auth_code.
                        if (!isBindWechat && item.enabled) {
                            SessionManager
                                    .forView(this@ProfileView)
                                    .wechat()
                                    .requestAuthCode {
                                        viewModel.handle(13,
                                                Variant.ofMap("auth_code" to it.authCode))
                                    }
                        }
                    }
                    4 -> {
                        if (item.enabled) {
                            viewModel.handle(6)
                        }
                    }
                    5 -> {
                        if (item.enabled) {
                            viewModel.handle(7)
                        }
                    }
                    6 -> {
                        if (item.enabled) {
                            viewModel.handle(8)
                        }
                    }
                    7 -> {
                        if (item.enabled) {
                            viewModel.handle(10)
                        }
                    }
                    8 -> {
                        if (!item.enabled) {
                            return@setItemOnClickListener
                        }
                        // Action 17 is sent before the web page opens, and it is sent even when
                        // the row's url is empty and no page opens.
                        viewModel.handle(17)
                        item.subtitle?.takeIf { it.isNotEmpty() }?.let { GestureUIWebViewActivity.launch(activity, it, true) }
                    }
                    9 -> {
                        if (!item.enabled) {
                            return@setItemOnClickListener
                        }
                        // The row's child view is looked up by the click position and gets
                        // performCheckUpdate only when it is a CheckUpdateView.
                        viewModel.handle(16)
                        (findViewById<MenuView>(R.id.rvProfileItems).getChildAt(position) as? CheckUpdateView)
                                ?.performCheckUpdate()
                    }
                    10 -> {
                        if (item.enabled) {
                            openMenuItemUrl(item, activity)
                        }
                    }
                    11 -> {
                        if (item.enabled) {
                            viewModel.handle(22)
                        }
                    }
                    12 -> {
                        if (!item.enabled) {
                            return@setItemOnClickListener
                        }
                        // As with cell type 8, action 17 is sent first. The help center then
                        // starts for a result, with the url as docs_list_url and the row title as
                        // subject.
                        viewModel.handle(17)
                        item.subtitle?.takeIf { it.isNotEmpty() }?.let { url ->
                            val intent = Intent(activity, HelpCenterActivity::class.java)
                            intent.putExtra("docs_list_url", url)
                            intent.putExtra("subject", item.title)
                            intent.putExtra("show_sub_title", false)
                            intent.putExtra("useWebTitle", true)
                            intent.putExtra("only_fix_first_page_title", true)
                            activity.startActivityForResult(intent, 10003)
                        }
                    }
                    17 -> {
                        if (!item.enabled) {
                            return@setItemOnClickListener
                        }
                        // The page opens before action 24 is sent, and action 24 is sent even when
                        // there is no url to open.
                        openMenuItemUrl(item, activity)
                        viewModel.handle(24)
                    }
                }
            }
        }
    }

    /**
     * Opens the row's url in a web view titled with the row title, and does nothing when the url
     * is null or empty.
     */
    private fun openMenuItemUrl(menuItem: MenuView.MenuItem, activity: Activity) {
        menuItem.subtitle?.takeIf { it.isNotEmpty() }?.let {
            GestureUIWebViewActivity.launch(activity, it, true, menuItem.title.toString())
        }
    }

    /**
     * Turns one cell map into a MenuItem and appends it to menuItems. The cell type picks the item
     * kind: 1 for a separator, 2 for check-update and 0 for every other row.
     */
    private fun addMenuItem(item: Variant.Map) {
        // cell_type 0 为分隔项，9 为检查更新项
        val type = when {
            item.getInt("cell_type") == 0 -> 1
            item.getInt("cell_type") == 9 -> 2
            else -> 0
        }
        when (type) {
            0 -> {
                // For example, cell_type 3 becomes a kind-0 item with iconRes 3 and viewId
                // profile_item_wechat.
                val menuItem = MenuView.MenuItem(0)
                menuItem.iconRes = item.getInt("cell_type")
                menuItem.title = item.getString("title")
                // A missing text or url is stored as an empty string, not null. The click handler
                // therefore skips an empty url as well as a null one.
                menuItem.arrowDescription = if (item.has("text")) item.getString("text") else ""
                // Color parsing is skipped when text_color is absent or empty, so textColor keeps
                // its default.
                if (item.has("text_color") && !TextUtils.isEmpty(item.getString("text_color"))) {
                    menuItem.textColor =
                            parseColor(item.getString("text_color"))
                }
                menuItem.showRedDot = item.getBoolean("red_dot")
                // showNewVersion and redDotPath are set only when their keys are present, while
                // red_dot and can_click are always read.
                if (item.has("is_new")) {
                    menuItem.showNewVersion = item.getBoolean("is_new")
                }
                menuItem.enabled = item.getBoolean("can_click")
                menuItem.subtitle =
                        if (item.has("url")) item.getString("url") else ""
                if (item.has("red_dot_path")) {
                    menuItem.redDotPath = item.getString("red_dot_path")
                }
                // Cell types without an entry here, such as 9, 11 and 17, get viewId 0.
                menuItem.viewId = when (menuItem.iconRes) {
                    14 -> R.id.profile_item_personal_meetingid
                    2 -> R.id.profile_item_email
                    1 -> R.id.profile_item_phone
                    7 -> R.id.profile_item_aboutus
                    8 -> R.id.profile_item_feedback
                    12 -> R.id.profile_item_helpcenter
                    6 -> R.id.profile_item_settings
                    3 -> R.id.profile_item_wechat
                    10 -> R.id.profile_item_tucao
                    5 -> R.id.profile_item_password
                    13 -> R.id.profile_item_webaccount_center
                    4 -> R.id.profile_item_sharetoother
                    else -> 0
                }
                menuItems.add(menuItem)
            }
            1 -> {
                // Separators carry no title, state or click data.
                menuItems.add(MenuView.MenuItem(1))
            }
            2 -> {
                // Check-update rows get no url, redDotPath or new-version flag, because only their
                // title, text, color, red dot and enabled state are copied.
                val menuItem = MenuView.MenuItem(2)
                menuItem.iconRes = item.getInt("cell_type")
                menuItem.title = item.getString("title")
                menuItem.arrowDescription = if (item.has("text")) item.getString("text") else ""
                if (item.has("text_color") && !TextUtils.isEmpty(item.getString("text_color"))) {
                    menuItem.textColor =
                            parseColor(item.getString("text_color"))
                }
                menuItem.showRedDot = item.getBoolean("red_dot")
                menuItem.enabled = item.getBoolean("can_click")
                menuItem.viewId = R.id.profile_item_checkupgrade
                menuItems.add(menuItem)
            }
        }
    }

    /**
     * Registers this view as the click handler for each fixed control that onClick matches by id.
     */
    private fun bindClickListeners() {
        findViewById<Button>(R.id.btnProfileLogout).addClickListener(this)
        findViewById<SelfAvatarView>(R.id.ivProfileAvatar).addClickListener(this)
        findViewById<ConstraintLayout>(R.id.clProfileNameItem).addClickListener(this)
        findViewById<TextView>(R.id.tvProfileNickname).addClickListener(this)
        findViewById<ConstraintLayout>(R.id.clPersonalMeetingCode).addClickListener(this)
        findViewById<Button>(R.id.btnSwitchIdentity).addClickListener(this)
        findViewById<ConstraintLayout>(R.id.clPracticeCenter).addClickListener(this)
    }
}
