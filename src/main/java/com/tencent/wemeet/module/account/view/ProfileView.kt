/*
 * Renders the account profile screen: a header with nickname, company name, pay tag, certification
 * badge and avatar, above a grouped menu list, all driven by Variant maps pushed from a stateful
 * view model. The view model calls the @VMProperty methods, and onBindUIData binds the header
 * first, then rebuilds the menu list from nested groups of item maps. Each item goes through
 * mapCellTypeToItemType to one of several builders, and these fill the shared menuItems list. Taps
 * and long presses on header views and menu rows become numeric view model events, URL launches or
 * clipboard copies. The last header map is copied into headerData so the name-row long press can
 * read it later, and two child views are disposed when the hosting activity is destroyed.
 */
package com.tencent.wemeet.module.account.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.ktextensions.setLeftCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.activity.HelpCenterActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.AvatarStyle
import com.tencent.wemeet.sdk.loginutlis.InviteDialogFactory
import auth.oauth.OAuth2Param
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MessageMenu
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import account.binding.ProfileViewBinding
import kotlin.math.roundToInt

/**
 * Inflates its binding into itself at construction, so the child views exist before
 * onFinishInflate wires listeners; it acts as its own click and long-click listener and dispatches
 * by view id.
 */
@WemeetModule(name = "account")
open class ProfileView(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>,
    View.OnClickListener,
    View.OnLongClickListener{
    /**
     * Inflated with this view given as the parent, so the layout's views live inside the profile
     * view itself.
     */
    val binding = ProfileViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Rows built during the current list bind; cleared at the start of onBindProfileList, filled
     * in order by the item builders, then handed to binding.menus.
     */
    private var menuItems: MutableList<MenuView.MenuItem> = mutableListOf()
    private var isBindWechat = false
    /**
     * Copy of the most recent header map, read by the name-row long press; null until bindHeader
     * has run once.
     */
    private var headerData : Variant.Map?=null

    @VMProperty(name = 286430197)
    fun onBindProfile(data: Variant.Map){
        isBindWechat = data.getBoolean("is_bind_wechat")
    }

    @VMProperty(name = 690323684)
    fun onBindUIData(data: Variant.Map){
        // The header is bound only when the payload has a header map, so a payload without one
        // leaves the previous header on screen.
        data.getMap("header")?.let {
            bindHeader(it)
        }
        // The menu list is rebuilt on every call, replacing all previous rows.
        onBindProfileList(data.get("list").asList())
        // The change-account group is shown only when its boolean field is true and is removed
        // from layout otherwise; its red dot follows the given path.
        binding.changeGroupView.setVisibility(if(data.getBoolean("ProfileIdentityChangeButtonFields_kBooleanVisible")) VISIBLE else GONE)
        binding.changeAccountRedDot.setRedDotPath(data.getString("ProfileIdentityChangeButtonFields_kStringRedDotPath"))

    }
    override fun onStateChange(map: Variant.Map) {
        super.onStateChange(map)
    }

    override fun onStatelessInit(map: Variant.Map) {
        super.onStatelessInit(map)
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        // Only the destroy event is handled here: the pay and function info views are disposed
        // once the activity is destroyed, and other events only reach the superclass.
        if (event == Lifecycle.Event.ON_DESTROY) {
            binding.payInfo.dispose()
            binding.functionInfo.dispose()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onActivityLifecycleEvent", null,
                "ProfileView.kt", "onActivityLifecycleEvent", 602)
        }
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    /**
     * Constant type id returned to the MVVM layer to identify the view model this view works with.
     */
    override val viewModelType: Int get() {
        return 713658444
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Right after the view model attaches, the view sends it one event with no arguments.
        vm.handle(399241959)
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }

    override fun onViewModelCreated(model: StatefulViewModel) {
        super.onViewModelCreated(model)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
    }

    override fun onViewModelTaken() {
        super.onViewModelTaken()
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override val viewParams: Variant get() {
        return super.viewParams
    }

    override fun onClick(v: View) {
        when (v.id){
            // Avatar and nickname taps each send their own event; the nickname only receives taps
            // while bindHeader leaves it enabled through nick_name_can_click.
            R.id.ivProfileAvatar-> {
                viewModel.handle(882773027)
            }
            R.id.tvProfileNickname-> {
                viewModel.handle(767538760)
            }
            // The change-account area and its red-dot label behave identically. Both notify the
            // view model and report the red dot as clicked, so the dot is cleared without waiting
            // for new state.
            R.id.changeGroupView->{
                viewModel.handle(1096389754)
                binding.changeAccountRedDot.updateViewTouchState()
            }
            R.id.tvChangeAccountRedDot->{
                viewModel.handle(1096389754)
                binding.changeAccountRedDot.updateViewTouchState()
            }
            // The arrow and its larger hot area send the same event; their listeners are plain,
            // unthrottled ones attached in bindHeader.
            R.id.vProfileRightArrowHotArea,R.id.ivProfileRightArrow->{
                viewModel.handle(544198336)
            }
            // Certification badge tap; the badge is only visible when the header carries
            // corp_certified_info.
            R.id.tvCorpCertify->{
                viewModel.handle(873832)
            }
            // Pay tag tap; the tag is hidden whenever applyPayTag decides no tag is shown.
            R.id.tvTag->{
                viewModel.handle(399306389)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindClickListeners()
        binding.menus.setItemAnimator(null)
        // Sizes the header's left back image to 36dp, converted to pixels for the current density.
        binding.profileHeaderView.setLeftImageWithSize(
            R.drawable.wm_account_profile_header_back,
            0,
            DensityUtil.dpToPx(36)
        )
    }

    /**
     * Registers this view as the throttled click handler for the header views. Only the name row
     * also gets a long-click listener, and the change-account group passes an explicit throttle
     * argument of 500 instead of the default.
     */
    private fun bindClickListeners(){
        binding.profileAvatar.setOnThrottleClickListener(this)
        binding.clProfileNameItem.setOnThrottleClickListener(this)
        binding.clProfileNameItem.setOnLongClickListener(this)
        binding.profileNickname.setOnThrottleClickListener(this)
        binding.corpCertify.setOnThrottleClickListener(this)
        binding.changeGroupView.setOnThrottleClickListener(this, 500)
        binding.tagText.setOnThrottleClickListener(this)
    }

    /**
     * Applies one header map to the top of the screen. Visibility, text, colors and enabled states
     * are set on every call, and the else branches reset them, because the same views are reused
     * across binds and would otherwise keep the previous header's styling.
     */
    private fun bindHeader(headerParam: Variant.Map) {
        // A missing visible key counts as visible: only an explicit false hides the name row and
        // shows headerInfo instead.
        if (headerParam.has("visible") && !headerParam.getBoolean(
                "visible"
            )
        ) {
            binding.clProfileNameItem.visibility = GONE
            binding.headerInfo.visibility = VISIBLE
        } else {
            binding.clProfileNameItem.visibility = VISIBLE
            binding.headerInfo.visibility = GONE
        }
        binding.profileNickname.text = headerParam.getString("nick_name")
        binding.profileNickname.setTextColor(headerParam.resolveColor(context, "nick_name_color"))
        // Stores copy() of the map so onLongClick can read this header's longpress_action later.
        headerData = headerParam.copy()
        binding.profileNickname.isEnabled = headerParam.getBoolean("nick_name_can_click")
        // can_click drives the arrow, the name row and the avatar together, so a non-clickable
        // header shows no arrow and ignores taps on those views.
        binding.profileRightArrow.visibility = if (headerParam.getBoolean("can_click")) VISIBLE else GONE

        // Needs pay_tag_visible both present and true; bindPayTag later sets the tag's visibility
        // again through applyPayTag, and that later call decides the final state.
        binding.tagText.visibility = if (headerParam.has("pay_tag_visible") &&
                headerParam.getBoolean("pay_tag_visible")) VISIBLE else GONE
        binding.clProfileNameItem.isEnabled = headerParam.getBoolean("can_click")
        binding.profileAvatar.isEnabled = headerParam.getBoolean("can_click")
        //隐藏头像的企业图标
        binding.profileAvatar.setVisibilityCorpIcon(GONE)

        // These plain listeners are set again on every bind, each call replacing the previous
        // listener.
        binding.profileRightArrowHotArea.setOnClickListener(this)
        binding.profileRightArrow.setOnClickListener(this)
        binding.corpName.visibility = if (headerParam.getBoolean("corp_name_visible")) VISIBLE else GONE
        binding.corpName.text = headerParam.getString("corp_name")
        binding.corpName.setTextColor(headerParam.resolveColor(context, "corp_name_color"))
        bindPayTag(headerParam)
        bindCorpAvatar(headerParam)
        //企业认证信息
        if (headerParam.has("corp_certified_info")) {
            binding.corpCertify.visibility = VISIBLE
            val corpCertified = headerParam.get("corp_certified_info").asMap()
            binding.corpCertify.text = corpCertified.getString("status_text")
            binding.corpCertify.setTextColor(corpCertified.getString("status_color").toColorOrDefault())
            // status_code 2 selects the certified icon; any other code, such as 1, gets the
            // uncertified icon.
            binding.corpCertify.setLeftCompoundDrawablesWithIntrinsicBounds(
                if (corpCertified.getInt("status_code") == 2) R.drawable.wm_account_ic_corp_certified else R.drawable.wm_account_ic_corp_uncertify
            )
            //背景
            if (corpCertified.getBoolean("status_border_visible")) {
                // With a border, the badge gets a rectangle background with 3dp corners and a 1dp
                // stroke in the border color, plus 4dp horizontal and 2dp vertical padding; each
                // dp value is converted to pixels and rounded.
                val borderColor =
                    corpCertified.getString("status_border_color")
                        .toColorOrDefault()
                binding.corpCertify.background =
                    GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = DensityUtil.dpToPxFloat(3.0f)
                        setStroke(DensityUtil.dpToPxFloat(1.0f).roundToInt(), borderColor)
                    }
                val paddingVertical = DensityUtil.dpToPxFloat(2.0f).roundToInt()
                val paddingWidth = DensityUtil.dpToPxFloat(4.0f).roundToInt()
                binding.corpCertify.setPadding(paddingWidth, paddingVertical, paddingWidth, paddingVertical)
            } else {
                // Without a border, the background, drawable padding and padding are reset to
                // zero, so styling from an earlier bordered bind does not remain.
                binding.corpCertify.background = null
                binding.corpCertify.compoundDrawablePadding = 0
                binding.corpCertify.setPadding(0, 0, 0, 0)
            }

        } else {
            // Without certification info the badge is removed from layout entirely.
            binding.corpCertify.visibility = View.GONE
        }
    }

    /**
     * Shows the company avatar as a circular image in payTagIcon when corp_avatar_url is
     * non-empty. An empty URL hides the icon, so an avatar from an earlier bind does not stay
     * visible.
     */
    private fun bindCorpAvatar(headerParam: Variant.Map) {
        val corpAvatarUrl = headerParam.getString("corp_avatar_url")
        if (corpAvatarUrl.length > 0) {
            ViewUtils.setVisible(binding.payTagIcon, true)
            GlideImageLoader.instance.loadCircularImage(
                context, corpAvatarUrl, ImageViewTarget(binding.payTagIcon, 0), false,
                false, AvatarStyle(false)
            )
        } else {
            ViewUtils.setVisible(binding.payTagIcon, false)
        }
    }

    /**
     * Styles the pay tag text and its leading icon from pay_tag, but returns early when
     * applyPayTag reports the tag hidden. For example, pay_tag 17 with pay_status 1 gets the
     * membership icon and with any other status the free icon. Tags 2, 15 and 19 share the
     * enterprise icon, and an unlisted value such as 5 falls back to free.
     */
    private fun bindPayTag(headerParam: Variant.Map) {
        if (applyPayTag(headerParam)) {
            return
        }
        binding.tagText.text = headerParam.getString("pay_tag_name")
        // Fake bold makes the paint render the tag text bold.
        binding.tagText.paint.isFakeBoldText = true
        binding.tagText.setTextColor(headerParam.getString("pay_tag_normal_color").toColorOrDefault())
        val iconRes = when (headerParam.getInt("pay_tag")) {
            11 -> {
                R.drawable.wm_account_ic_type_team_and_org
            }
            2 -> {
                R.drawable.wm_account_ic_type_enterprise
            }
            15 -> {
                R.drawable.wm_account_ic_type_enterprise
            }
            16 -> {
                R.drawable.wm_account_ic_type_education
            }
            17 -> {
                if (headerParam.getInt("pay_status") == 1)
                    R.drawable.wm_account_ic_type_membership
                else
                    R.drawable.wm_account_ic_type_free}
            18 -> {
                R.drawable.wm_account_ic_type_team_and_org
            }
            19 -> {
                R.drawable.wm_account_ic_type_enterprise
            }
            else ->{
                R.drawable.wm_account_ic_type_free
            }
        }
        binding.tagText.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        // Padding is 3dp left, 1dp top and bottom and 5dp right, with 2dp between icon and text.
        binding.tagText.setPadding(
            DensityUtil.dpToPx(3),
            DensityUtil.dpToPx(1),
            DensityUtil.dpToPx(5),
            DensityUtil.dpToPx(1)
        )
        binding.tagText.compoundDrawablePadding = DensityUtil.dpToPx(2)
    }

    @Suppress("ReturnCount")
    private fun applyPayTag(headerParam: Variant.Map): Boolean {
        val integerPayTag = headerParam.getInt("pay_tag")
        val visible = headerParam.getBoolean("pay_tag_visible")
        if (integerPayTag == 18) {
            ViewUtils.setVisible(binding.tagText, false)
            return true
        } else {
            ViewUtils.setVisible(binding.tagText, visible)
        }
        return !visible
    }

    /**
     * Rebuilds all menu rows from a list of groups, each a list of item maps, and then reinstalls
     * the row click and long-click handlers. Within a group the first item is marked top and the
     * last bottom. For example, groups [[a, b, c], [], [d]] make a top, b middle and c bottom; the
     * empty group is skipped, and d is both top and bottom.
     */
    private fun onBindProfileList(itemSrc: Variant.List) {
        menuItems.clear()
        val itemList = itemSrc.copy()
        val groupCount = itemList.size()
        for (i in 0 until groupCount) {
            val group = itemList.get(i).asList()
            // Null or empty groups add no rows, so they leave no gap in the top and bottom
            // marking.
            if (group == null || group.isEmpty())
                continue
            val menuSize = group.size()
            for (j in 0 until menuSize) {
                val item = group.get(j).asMap()
                //添加菜单项
                addMenuItem(item, j == 0, j == menuSize - 1)
            }
        }
        // The whole rebuilt list is handed over at once, after every group has been processed.
        binding.menus.setMenuItems(menuItems)
        //绑定长按事件
        binding.menus.itemOnLongClickListener = { index, menuItem ->
            if(longClickList.contains(menuItem.groupId)) {
                // Only rows whose groupId is in longClickList open the one-action popup anchored
                // on the row's child view, and action 1 copies the row's long-press content; long
                // presses on other rows do nothing.
                MessageMenu.create(
                    binding.menus.getChildAt(index),
                    1,
                    object : MessageMenu.Listener {
                        override fun onDismissed() {
                            super.onDismissed()
                        }

                        override fun onItemSelected(menuItem: Variant.Map) {
                            super.onItemSelected(menuItem)
                        }

                        override fun onActionClick(actionId: Int) {
                            when (actionId) {
                                1 -> {
                                    copyLongPressContent(menuItem)
                                }
                            }
                        }
                    }
                )
            }
        }
        binding.menus.itemOnClickListener = { position, menuItem ->
            if (menuItem.enabled) {
                // Disabled rows ignore taps. The switch keys on groupId, which the builders fill
                // from cell_type, not on the item type. For example, cell_type 23 maps to item
                // type 4 but is matched here as 23: it sends its event and opens the help center
                // when its URL is non-empty.
                when (menuItem.groupId) {
                    14 -> {
                        viewModel.handle(1051364376)
                        menuItem.extra?.takeIf { it.isNotEmpty() }?.also {
                            startHelpCenterActivity(it, menuItem.title ?: "")
                        }
                    }
                    // Cell types 14 and 10 send the same event, but 14 opens the in-app help
                    // center while 10 opens a gesture browser. Nothing is opened when the URL is
                    // null or empty.
                    10 -> {
                        viewModel.handle(1051364376)
                        menuItem.extra?.takeIf { it.isNotEmpty() }?.also {
                            GestureBrowserActivity.openUrl(activity, it, true)
                        }
                    }
                    23 ->{
                        viewModel.handle(159790808)
                        menuItem.extra?.takeIf { it.isNotEmpty() }?.also {
                            startHelpCenterActivity(it, menuItem.title ?: "")
                        }
                    }
                    // Cell type 25, the activity space row, only notifies the view model; its
                    // builder stores no URL.
                    25->{
                        viewModel.handle(960370510)
                    }
                    19->{
                        // The browser opens before the event is sent, the reverse of the order in
                        // the help center branches.
                        openMenuItemUrl(menuItem, activity)
                        viewModel.handle(913434367)
                    }
                    else -> {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "click action id = ${menuItem.actionId}", null,
                            "ProfileView.kt", "invoke", 333)
                        // Any other cell type forwards the action_id read from the item's action
                        // map, after logging it.
                        viewModel.handle(menuItem.actionId)
                    }
                }
            }
        }
    }

    /**
     * Copies the second value of the row's long-press pair, the copy_content text stored by
     * addStandardItem.
     */
    private fun copyLongPressContent(menuItem: MenuView.MenuItem) {
        ClipboardUtil.instance.copyTextToClipboard(context, menuItem.pair?.second.toString())
    }

    //打开跳转url的逻辑
    private fun openMenuItemUrl(menuItem: MenuView.MenuItem,activity:Activity){
        // Opens the row's URL in the gesture browser with the row title as the last argument; a
        // null or empty URL opens nothing.
        menuItem.extra?.takeIf { it.isNotEmpty() }?.also {
            GestureBrowserActivity.openUrl(activity, it, true,menuItem.title.toString())
        }
    }
    //支持长按复制的cellType: 电话、邮箱、微信号、个人会议号
    private val longClickList:List<Int> by lazy {
        // Cell types whose rows get the copy popup on long press. Each of them is built by
        // addStandardItem, the only builder that fills the long-press pair.
        listOf(1, 2, 3, 32)
    }

    @Suppress("LongMethod")
    private fun addMenuItem(itemData: Variant.Map, isStartMenu: Boolean, isEndMenu: Boolean) {
        // Sends each item to one builder, chosen by the item type derived from cell_type. Types 0,
        // 7 and 8 share addStandardItem but pass their own type to the row. Every value
        // mapCellTypeToItemType can return has a branch, so each item adds exactly one row; for
        // example, cell_type 13 becomes type 3 and goes to addActionItem.
        val itemType = mapCellTypeToItemType(itemData.getInt("cell_type"))
        when (itemType) {
            0 -> addStandardItem(
                0,
                itemData,
                isStartMenu,
                isEndMenu
            )

            //动作项
            3 -> addActionItem(
                3,
                itemData,
                isStartMenu,
                isEndMenu,
            )

            4 -> getHelpCenterItem(
                4,
                itemData,
                isStartMenu,
                isEndMenu
            )

            5 -> getActivitySpaceItem(
                5,
                itemData,
                isStartMenu,
                isEndMenu
            )

            7 -> addStandardItem(
                7,
                itemData,
                isStartMenu,
                isEndMenu
            )

            8 -> addStandardItem(
                8,
                itemData,
                isStartMenu,
                isEndMenu
            )

            //仅包含标题项
            9 -> addTitleOnlyItem(
                9,
                itemData,
                isStartMenu,
                isEndMenu
            )
        }
    }


    /**
     * Builds a title-only row: position flags, cell type, title, clickability, optional action id,
     * title color and alignment flag. The title color is applied only when the key exists and
     * holds non-empty text; otherwise the row keeps its default.
     */
    private fun addTitleOnlyItem(
        itemType: Int,
        itemData: Variant.Map,
        isStartMenu: Boolean,
        isEndMenu: Boolean
    ) {
        menuItems.add(
            MenuView.MenuItem(itemType).also { menu ->
                menu.isTop = isStartMenu
                menu.isBottom = isEndMenu
                menu.groupId = itemData.getInt("cell_type")
                menu.title = itemData.getString("title")
                //是否可点击
                menu.enabled = itemData.getBoolean("can_click")
                //点击事件
                if(itemData.has("action")) {
                    // action_id is read only when an action map exists; otherwise actionId keeps
                    // the row's default value.
                    menu.actionId = itemData.get("action").asMap()
                        .getInt("action_id")
                }
                //处理标题颜色
                if (itemData.has("title_color") &&
                    !TextUtils.isEmpty(itemData.getString("title_color"))) {
                    menu.textColor = itemData.resolveColor(context, "title_color")
                }
                //左对齐支持
                if (itemData.has("is_title_align_left")) {
                    menu.centerTitle = itemData.getBoolean("is_title_align_left")
                }
                //id
                menu.viewId = resolveMenuItemId(menu.groupId)

            }
        )
    }

    /**
     * Builds the general row used by item types 0, 7 and 8: title, optional subtitle and its
     * color, new marker, URL in extra, red-dot settings, tip icon, action id, long-press copy pair
     * and view id. Missing text and url become empty strings, and the other optional keys are
     * written only when present.
     */
    private fun addStandardItem(
        itemType: Int,
        itemData: Variant.Map,
        isStartMenu: Boolean,
        isEndMenu: Boolean
    ) {

        menuItems.add(
            MenuView.MenuItem(itemType).also { menu ->
                menu.isTop = isStartMenu
                menu.isBottom = isEndMenu
                menu.groupId = itemData.getInt("cell_type")
                menu.title = itemData.getString("title")
                //文本
                menu.subtitle = if (itemData.has("text")) itemData.getString("text") else ""
                //处理文本颜色
                if (itemData.has("text_color") &&
                    !TextUtils.isEmpty(itemData.getString("text_color"))
                ) {
                    menu.order = itemData.resolveColor(context, "text_color")
                }
                //是否包含New标识
                if (itemData.has("is_new")) {
                    menu.isNew = itemData.getBoolean("is_new")
                }
                //是否可点击
                menu.enabled = itemData.getBoolean("can_click")
                //URL地址
                menu.extra = 
                    if (itemData.has("url"))
                        itemData.getString("url")
                    else
                        ""
                
                //红点
                if (itemData.has("red_dot_path")) {
                    menu.redDotPath = itemData.getString("red_dot_path")
                }
                if (itemData.has("red_dot")) {
                    menu.showBadge = itemData.getBoolean("red_dot")
                }
                if (itemData.has("red_dot_path_right")) {
                    menu.tag = itemData.getString("red_dot_path_right")
                }
                if (itemData.has("tip_icon")) {
                    menu.labelType = itemData.getInteger("tip_icon")
                }
                //点击事件
                if(itemData.has("action")) {
                    menu.actionId = itemData.get("action").asMap()
                        .getInt("action_id")
                }
                //菜单长按事件
                if (itemData.has("longpress_action"))
                    // The pair holds the popup title and the text to copy on long press;
                    // copyLongPressContent reads its second value.
                    itemData.getMap("longpress_action")?.also { map ->
                        menu.pair = 
                            Pair(
                                map.getString("title"),
                                map.getString("copy_content")
                            )
                        
                    }
                //id
                menu.viewId = resolveMenuItemId(menu.groupId)
            }
        )
    }

    /**
     * Builds the help center row used for cell types 14 and 23. Unlike the other builders, it sets
     * a fixed red-dot path and a fixed view id instead of reading them from the item, and it
     * stores the URL in extra for the click handler to open.
     */
    private fun getHelpCenterItem(
        itemType: Int,
        itemData: Variant.Map,
        isStartMenu: Boolean,
        isEndMenu: Boolean
    ) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, itemType.toString(), null,
            "ProfileView.kt", "getHelpCenterItem", 454)
        menuItems.add(
            MenuView.MenuItem(itemType).also { menu ->
                menu.isTop = isStartMenu
                menu.isBottom = isEndMenu
                menu.groupId = itemData.getInt("cell_type")
                menu.title = itemData.getString("title")
                //处理文本
                menu.subtitle = if (itemData.has("text")) itemData.getString("text") else ""
                //处理文本颜色
                if (itemData.has("text_color") &&
                    !TextUtils.isEmpty(itemData.getString("text_color"))
                ) {
                    menu.order = itemData.resolveColor(context, "text_color")
                }
                menu.extra = if (itemData.has("url")) itemData.getString("url") else ""
                //是否可点击
                menu.enabled = itemData.getBoolean("can_click")
                //处理红点
                menu.redDotPath = "home://app.profile.switch_help_center"
                //id
                menu.viewId = R.id.profile_item_new_help_center
            }
        )
    }
    /**
     * Builds the activity space row for cell type 25, with two red-dot paths read from the item
     * and a fixed view id. It sets no URL or action id, matching the click branch that only sends
     * an event.
     */
    private fun getActivitySpaceItem(
        itemType: Int,
        itemData: Variant.Map,
        isStartMenu: Boolean,
        isEndMenu: Boolean
    ) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, itemType.toString(), null,
            "ProfileView.kt", "getActivitySpaceItem", 474)
        menuItems.add(
            MenuView.MenuItem(itemType).also { menu ->
                menu.isTop = isStartMenu
                menu.isBottom = isEndMenu
                menu.groupId = itemData.getInt("cell_type")
                menu.title = itemData.getString("title")
                //处理文本
                menu.subtitle = if (itemData.has("text")) itemData.getString("text") else ""
                //处理文本颜色
                if (itemData.has("text_color") &&
                    !TextUtils.isEmpty(itemData.getString("text_color"))
                ) {
                    menu.order = itemData.resolveColor(context, "text_color")
                }
                //是否可点击
                menu.enabled = itemData.getBoolean("can_click")
                //处理红点
                menu.redDotPath = itemData.getString("red_dot_path")
                //处理第二个红点
                menu.rightRedDotPath = itemData.getString("red_dot_path2")
                //id
                menu.viewId = R.id.profile_item_activity_space_entrance
            }
        )
    }

    /**
     * Builds the action row for cell type 13: title, subtitle, clickability, action id, title and
     * text colors, a second red-dot path and an optional icon URL. resolveMenuItemId has no case
     * for 13, so this row's view id is 0.
     */
    private fun addActionItem(
        itemType: Int,
        itemData: Variant.Map,
        isStartMenu: Boolean,
        isEndMenu: Boolean
    ) {
        menuItems.add(
            MenuView.MenuItem(itemType).also { menu ->
                menu.isTop = isStartMenu
                menu.isBottom = isEndMenu
                //cellType
                menu.groupId = itemData.getInt("cell_type")
                //标题
                menu.title = itemData.getString("title")
                //文本
                menu.subtitle = if (itemData.has("text")) itemData.getString("text") else ""
                //是否可点击
                menu.enabled = itemData.getBoolean("can_click")
                //点击事件
                if(itemData.has("action")) {
                    menu.actionId = itemData.get("action").asMap()
                        .getInt("action_id")
                }
                //处理标题颜色
                if (itemData.has("title_color") &&
                    !TextUtils.isEmpty(itemData.getString("title_color"))) {
                    menu.textColor = itemData.resolveColor(context, "title_color")
                }
                //处理文本颜色
                if (itemData.has("text_color") &&
                    !TextUtils.isEmpty(itemData.getString("text_color"))) {
                    menu.order = itemData.resolveColor(context, "text_color")
                }
                //红点
                if (itemData.has("red_dot_path2")) {
                    menu.rightRedDotPath = itemData.getString("red_dot_path2")
                }
                //icon_url
                if (itemData.has("icon_url")) {
                    menu.iconUrl = itemData.getString("icon_url")
                }
                //id
                menu.viewId = resolveMenuItemId(menu.groupId)
            }
        )
    }

    /**
     * Maps a cell type to a view id for its row, taking ids from two resource packages; unlisted
     * types such as 5 or 13 get 0.
     */
    private fun resolveMenuItemId(cellType: Int): Int {
        return when (cellType) {
            1 -> {
                com.tencent.wemeet.sdk.wmp.R.id.profile_item_phone
            }

            2 -> {
                com.tencent.wemeet.sdk.wmp.R.id.profile_item_email
            }

            3 -> {
                com.tencent.wemeet.sdk.wmp.R.id.profile_item_wechat
            }

            4 -> {
                com.tencent.wemeet.sdk.wmp.R.id.profile_item_sharetoother
            }

            6 -> {
                com.tencent.wemeet.sdk.wmp.R.id.profile_item_password
            }

            7 -> {
                com.tencent.wemeet.sdk.wmp.R.id.profile_item_settings
            }

            9 -> {
                com.tencent.wemeet.sdk.wmp.R.id.profile_item_aboutus
            }

            10 -> {
                com.tencent.wemeet.sdk.wmp.R.id.profile_item_feedback
            }

            12 -> {
                R.id.profile_item_onlineservice
            }

            24 -> {
                R.id.profile_item_my_order_entrance
            }

            32 -> {
                com.tencent.wemeet.sdk.wmp.R.id.profile_item_personal_meetingid
            }

            14 -> {
                com.tencent.wemeet.sdk.wmp.R.id.profile_item_helpcenter
            }

            15 -> {
                com.tencent.wemeet.sdk.wmp.R.id.profile_item_webaccount_center
            }
            else -> {
                0
            }
        }
    }

    /**
     * Groups cell types into row types: 7 for the listed standard cells, 3 for 13, 4 for 14 and
     * 23, 5 for 25, 8 for 20, 21 and 32, 9 for 30 and 31, and 0 for everything else. For example,
     * cell_type 1 is unlisted, so it becomes 0 and is still built by addStandardItem.
     */
    private fun mapCellTypeToItemType(cellType: Int): Int {
        when(cellType){
            2, 3, 5, 7, 9, 12, 19, 22, 24, 28 -> {
                return 7
            }
            13 -> {
                return 3
            }
            14, 23 -> {
                return 4
            }
            25 -> {
                return 5
            }
            20, 21, 32 -> {
                return 8
            }
            30, 31 -> {
                return 9
            }
            else -> {
                return 0
            }
        }
    }

    /**
     * Opens HelpCenterActivity for the given docs URL, with the subject as its title and flags for
     * the page-title behaviour. If no activity can handle the intent, the failure is logged and
     * nothing else happens.
     */
    private fun startHelpCenterActivity(url: String,subject:CharSequence){
        val helpCenterActivityIntent = Intent(activity,HelpCenterActivity::class.java)
        helpCenterActivityIntent.putExtra("docs_list_url", url)
        helpCenterActivityIntent.putExtra("subject",subject)
        helpCenterActivityIntent.putExtra("show_sub_title",false)
        helpCenterActivityIntent.putExtra("useWebTitle",true)
        helpCenterActivityIntent.putExtra("only_fix_first_page_title",true)
        try {
            activity.startActivity(helpCenterActivityIntent)
        } catch (e: ActivityNotFoundException) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ActivityNotFoundException $e", null,
                "ProfileView.kt", "startHelpCenterActivity", 351)
        }
    }

    /**
     * Handles only the name row, opening a one-action popup whose action 1 copies copy_content
     * from the stored header's longpress_action. Nothing is copied when no header has been bound
     * yet or the header has no long-press map.
     */
    override fun onLongClick(v: View?): Boolean {
        when (v?.id) {
            R.id.clProfileNameItem -> {
                MessageMenu.create(
                    binding.clProfileNameItem,
                    1,
                    object :MessageMenu.Listener{
                        override fun onActionClick(actionId: Int) {
                            when (actionId) {
                                1 -> {
                                    headerData?.getMap("longpress_action")?.also {
                                        ClipboardUtil.instance.copyTextToClipboard(context, it.getString("copy_content"))
                                    }
                                }
                            }
                        }
                        override fun onDismissed() {
                            super.onDismissed()
                        }

                        override fun onItemSelected(menuItem: Variant.Map) {
                            super.onItemSelected(menuItem)
                        }

                    }
                )
            }
        }
        return false//持续执行后续事件
    }
    @VMProperty(name = 1078309)
    fun onStartWechatAuth(){
        // Called through a view model property. It registers a callback on the dialog factory's
        // callbacks for this view, and when authorization completes it forwards the auth code to
        // the view model under the auth-finish key. The callback value is expected to be an
        // OAuth2Param.
        val callback = InviteDialogFactory.fromView(this).callbacks
        callback.setCallback {
            viewModel.handle(272050, Variant.ofMap(Pair("ProfileWechatAuthFinishFields_kStringAuthCode",(it as OAuth2Param).authCode)))
        }
    }

    companion object
}
