/*
 * Drives the avatar settings screen as an MVVM view: the view model pushes title texts, button
 * states, tips banner data, the camera id and two avatar lists into the VMProperty handlers, and
 * clicks and back presses go back to it as handle events. The binding is created in
 * onFinishInflate, and the grid, adapter and back callback are built once the view model attaches.
 * Every handler that writes through binding therefore depends on inflation having happened first.
 * The default and custom avatar lists are kept in fields and merged with a full-width divider item
 * before the adapter gets them on the UI queue. Orientation changes recompute the column count and
 * margins from AvatarUtil.device and rebuild the grid.
 */
package com.tencent.wemeet.module.aravatar.view

import com.tencent.wemeet.module.bratevik.view.AvatarListAdapter
import com.tencent.wemeet.module.bratevik.view.AvatarUtil
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.tencent.wemeet.module.aravatar.R
import com.tencent.wemeet.module.aravatar.activity.ArAvatarActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.RotationUtil
import com.tencent.wemeet.sdk.util.applyMirror
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.HorizontalSpacingDecoration
import com.tencent.wemeet.sdk.view.RoundedCornersTransform
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.R as UikitR
import databinding.ArAvatarBinding
import com.bumptech.glide.request.target.CustomViewTarget as ViewResourceTarget
import com.bumptech.glide.request.transition.Transition as ResourceTransition

/**
 * 虚拟形象设置页的view
 */
@WemeetModule(name = "ar_avatar")
class BrateVikView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * binding
     */
    private lateinit var binding: ArAvatarBinding

    /**
     * 默认虚拟形象
     */
    private var avatarList: List<Variant.Map> = ArrayList()

    /**
     * 用户自定义虚拟形象
     */
    private var customAvatarList: List<Variant.Map> = ArrayList()

    /**
     * 展示我的虚拟形象的分割item
     */
    private val dividerItem = Variant.newMap()

    /**
     * 是否展示默认形象（无自定义形象时）
     */
    private var showDefaultAvatars = true

    /**
     * 当前默认摄像头id
     */
    private var defaultCameraId = ""

    /**
     * Created in initRecyclerView, so it is null until the view model attaches; a posted submit
     * that runs before then does nothing.
     */
    private var adapter: AvatarListAdapter? = null

    /**
     * 展示我的虚拟形象的文案
     */
    private var myAvatarTitle: String? = null

    /**
     * 使用GridLayoutManager的目的是为了让虚拟形象titil占据一整行
     */
    private lateinit var gridLayoutManager: GridLayoutManager

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }

    /**
     * 订阅属性变更
     */
    override fun onStateChange(map: Variant.Map) {
        super.onStateChange(map)
    }

    /**
     * onFinishInflate
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every VMProperty handler and onStatelessInit writes through binding, so it must be bound
        // here before they run; the click listeners are wired right after for the same reason.
        binding = ArAvatarBinding.bind(this)
        bindClickListeners()
    }

    /**
     * onConfigurationChanged
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration is ignored, and any other one rebuilds the grid for landscape or
        // portrait. This relies on initRecyclerView having already initialized the lateinit
        // gridLayoutManager.
        newConfig?.let {
            updateLayoutForOrientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        }
    }

    /**
     * onActivityLifecycleEvent
     */
    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    /**
     * onViewTreeInflated
     */
    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    /**
     * onViewModelTaken
     */
    override fun onViewModelTaken() {
        super.onViewModelTaken()
    }

    /**
     * onViewModelAttached
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The grid setup needs the view model because the adapter is built from it. The back
        // callback is registered here so back presses reach that same view model.
        initRecyclerView()
        registerActivityCallback()
    }

    /**
     * onViewModelCreated
     */
    override fun onViewModelCreated(model: StatefulViewModel) {
        super.onViewModelCreated(model)
    }

    /**
     * onViewModelVisibilityChanged
     */
    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    /**
     * onViewModelDetached
     */
    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    /**
     * onViewModelDestroyed
     */
    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
    }

    /**
     * onStatelessInit
     * 接收上游推来的UI数据
     */
    override fun onStatelessInit(value: Variant.Map) {
        // The tips texts set here are only initial values, because onReceiveUITipsInfo later
        // overwrites tvPendantTips and tvPendantTipsTitle. myAvatarTitle is only stored and is
        // read when a non-empty custom list builds the divider, so a custom list that arrives
        // before this call gets an empty title.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "on stateless init:$value", null, "BrateVikView.kt", "onStatelessInit", 175
        )
        // Only the title comes from the pushed data; the header background color, white title
        // color and back icon are fixed resources.
        binding.headerView.apply {
            // 标题
            setMiddleText(value.getString("BrateVikSettingUIDataInfoFields_kStringUIDataTitle"))
            // 背景色
            setBackgroundColor(ContextCompat.getColor(context, R.color.wm_ar_avatar_bg_header_view))
            setMiddleTextColor(Color.WHITE)
            // 左上角返回icon
            setLeftImageWithSize(R.drawable.wm_ar_avatar_icon_avatar_header_back, 0, DensityUtil.dp2px(36))
        }
        // 顶部占位view
        binding.fakeStatusBar.apply {
            ViewUtils.setVisible(this, true)
            // The placeholder is made visible and padded by the offset from NavigationBarUtil, so
            // the views below it start under that offset.
            ViewUtils.setPaddingTop(this, NavigationBarUtil.getTopOffset())
        }
        // 创建形象的文案
        binding.tvCreateFace.text = value.getString("BrateVikSettingUIDataInfoFields_kStringUIDataCreateButton")
        // 提示文案
        binding.tvPendantTipsTitle.text = value.getString("BrateVikSettingUIDataInfoFields_kStringUIDataGuidePayTips")
        // 升级提示
        binding.tvPendantTips.text = value.getString("BrateVikSettingUIDataInfoFields_kStringUIDataGuidePayButton")
        // 我的虚拟形象的文案
        myAvatarTitle = value.getString("BrateVikSettingUIDataInfoFields_kStringUIDataMyAvatarTitle")
    }

    @VMProperty(name = 903649)
    fun onReceiveUIStateInfo(date: Variant.Map) {
        // Each flag toggles one control independently, so any combination of the create, edit and
        // delete buttons can be visible at once.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "OnReceiveUIStateInfo:$date", null, "BrateVikView.kt", "onReceiveUIStateInfo", 200
        )
        // 显示创建、编辑、删除按钮
        ViewUtils.setVisible(
            binding.llCreateFace, date.getBoolean("BrateVikSettingUIStateInfoFields_kBooleanUIStateShowCreateFace")
        )
        // Visibility and enabled state of the edit button come from separate flags, so it can be
        // shown but not clickable.
        ViewUtils.setVisible(binding.llEdit, date.getBoolean("BrateVikSettingUIStateInfoFields_kBooleanUIStateShowEdit"))
        ViewUtils.setVisible(
            binding.llDelete, date.getBoolean("BrateVikSettingUIStateInfoFields_kBooleanUIStateShowDelete")
        )
        // 是否允许用户点击创建我的形象
        val enableCreateFace = date.getBoolean("BrateVikSettingUIStateInfoFields_kBooleanUIStateEnableCreateFace")
        // 是否允许用户点击编辑形象
        binding.llEdit.isEnabled = date.getBoolean("BrateVikSettingUIStateInfoFields_kBooleanUIStateEnableEditFace")
        // 创建我的形象的按钮
        if (enableCreateFace) {
            // Unlike the edit button, create-face availability is shown only through the icon and
            // text color; the enabled state of llCreateFace is not changed here.
            binding.ivCreateFace.setImageResource(R.drawable.wm_ar_avatar_icon_avatar_create_face_light)
            binding.tvCreateFace.setTextColor(ContextCompat.getColor(context, UikitR.color.white))
        } else {
            binding.ivCreateFace.setImageResource(R.drawable.wm_ar_avatar_icon_avatar_create_face)
            binding.tvCreateFace.setTextColor(ContextCompat.getColor(context, R.color.wm_ar_avatar_tv_disable_color))
        }
        // 是否显示付费引导提示
        ViewUtils.setVisible(
            binding.groupTips, date.getBoolean("BrateVikSettingUIStateInfoFields_kBooleanUIStateShowPayTips")
        )
        // 是否show创建我的形象的引导提示
        ViewUtils.setVisible(
            binding.createTips, date.getBoolean("BrateVikSettingUIStateInfoFields_kBooleanUIStateShowCreateFaceTips")
        )
        // 创建免费图标显示
        ViewUtils.setVisible(
            binding.ivLimitedFree, date.getBoolean("BrateVikSettingUIStateInfoFields_kBooleanUIStateShowCreateFaceFree")
        )
    }

    @VMProperty(name = 924020)
    fun onReceiveUITipsInfo(date: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "on receive ui tips info:$date", null, "BrateVikView.kt", "onReceiveUITipsInfo", 226
        )
        // 背景
        val bgPath = date.getString("BrateVikSettingUITipsInfoFields_kStringUITipsBgPath")
        // These texts replace the ones set in onStatelessInit whenever tips info arrives.
        binding.tvPendantTips.text = date.getString("BrateVikSettingUITipsInfoFields_kStringUITipsButton")
        binding.tvPendantTipsTitle.text = date.getString("BrateVikSettingUITipsInfoFields_kStringUITipsTitle")
        // An empty path skips both image loads, so any background loaded earlier stays in place.
        if (bgPath.isNotEmpty()) {
            // The banner image is center-cropped and then rounded by 12 dp with both bottom
            // corners excluded, so only the top corners are rounded.
            GlideHelper.getRequestManager(context).load(bgPath).apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCornersTransform(context, DensityUtil.dp2px(12), leftBottom = false, rightBottom = false)
                )
            ).into(binding.ivPendantTipsBg)
            // The same path is loaded a second time without transforms and used as the background
            // of both placeholders. The custom target is built on leftPlaceholder, so the request
            // is attached to that view.
            GlideHelper.getRequestManager(context).load(bgPath)
                // 加载背景图
                .into(object : ViewResourceTarget<View, Drawable>(binding.leftPlaceholder) {
                    override fun onResourceReady(resource: Drawable, transition: ResourceTransition<in Drawable>?) {
                        binding.leftPlaceholder.background = resource
                        binding.rightPlaceholder.background = resource
                    }

                    // A failed load only logs, and both placeholders keep whatever background they
                    // had.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        logInfo("onLoadBGFailed", "BrateVikView.kt", "onLoadFailed", 255)
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        logInfo("onBGResCleared", "BrateVikView.kt", "onResourceCleared", 259)
                        // When Glide clears the resource, both backgrounds fall back to the
                        // placeholder drawable so neither view keeps using the released image.
                        binding.leftPlaceholder.background = placeholder
                        binding.rightPlaceholder.background = placeholder
                    }
                })
        }
    }

    @VMProperty(name = 227409)
    fun onReceiveDefaultCamera(cameraID: String) {
        // The stored id is replaced by the pushed one, and the preview is then pointed at that
        // camera, mirrored, and rotated to match the current control rotation.
        if (cameraID != defaultCameraId) defaultCameraId = cameraID
        binding.glUserBeautyVideoView.setViewId(cameraID)
        binding.glUserBeautyVideoView.applyMirror(true)
        // 调整视频画面的旋转方向
        RotationUtil.setControlRotation(binding.glUserBeautyVideoView.getGLSingleVideoView())
    }

    @VMProperty(name = 530891)
    fun onReceiveClosePage() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[3d avatar]on receive close page", null, "BrateVikView.kt", "onReceiveClosePage", 305
        )
        // Requires the view to be hosted in an activity; the close request finishes that activity
        // directly.
        getActivity().finish()
    }

    override val viewModelType get() = 463170095

    override val viewParams: Variant get() {
        return super.viewParams
    }

    /**
     * 展示默认虚拟形象列表
     */
    @VMProperty(name = 916443)
    fun onReceiveAvatarList(date: Variant) {
        LogTag.DEFAULT
        // Only a variant of type 6 is read as a list; any other type leaves avatarList and the
        // grid unchanged.
        if (date.type() == 6) {
            val list = date.asList()
            val allList = ArrayList<Variant.Map>(list.size())
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val map = iterator.next().asMap()
                // item_type 0 marks a regular one-column cell. It is written into the incoming map
                // before copying, so the stored copy carries it.
                map.set("item_type", 0)
                allList.add(map.copy())
            }
            avatarList = allList
            // While custom avatars are shown, a new default list is only stored; it reaches the
            // screen the next time a custom list rebuilds the combined list.
            if (showDefaultAvatars) submitAvatarList(allList)
        }
    }

    /**
     * 自定义的虚拟形象列表
     * 接收上游推来的虚拟形象列表
     * 渲染虚拟形象list
     */
    @VMProperty(name = 966956)
    fun onReceiveCustomAvatarList(date: Variant) {
        LogTag.DEFAULT
        if (date.type() != 6) return
        val list = date.asList()
        val allList = ArrayList<Variant.Map>(list.size())
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val map = iterator.next().asMap()
            map.set("item_type", 0)
            allList.add(map.copy())
        }
        this.customAvatarList = allList
        // An empty custom list falls back to showing the defaults alone and sets
        // showDefaultAvatars, so later default updates are again submitted directly.
        if (allList.isEmpty()) {
            showDefaultAvatars = true
            submitAvatarList(avatarList)
        } else {
            showDefaultAvatars = false
            // 默认形象之后插入"我的虚拟形象"分割项，再接自定义形象
            dividerItem.set("title", myAvatarTitle ?: "")
            dividerItem.set("BrateVikSettingAvatarListFields_kStringAvatarInfoAvatarId", "id_avatar_divider_android")
            dividerItem.set("item_type", 1)
            // 拼接两个list
            val arrayList = avatarList.toMutableList().apply {
                add(dividerItem)
            }
            arrayList.addAll(customAvatarList)
            submitAvatarList(arrayList.toList())
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        // The orientation must be set on AvatarUtil.device before the layout params are read,
        // because the column count is taken from those params.
        AvatarUtil.device.setLandscape(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        val config = AvatarUtil.device.getLandscapeLayoutParams(context)
        // 计算每列的个数
        val spanCount = config.rowNum
        // 初始化adapter
        adapter = AvatarListAdapter(getViewModel())
        gridLayoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
        val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions whose view type is 1, which is the divider, take every column; all
                // other positions take one column.
                return if (adapter?.getItemViewType(position) == 1) spanCount else 1
            }
        }
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup)
        binding.rvAvatarList.layoutManager = gridLayoutManager
        // The size is not fixed because the number of items changes with each submitted list.
        binding.rvAvatarList.setHasFixedSize(false)
        //设置列间距
        binding.rvAvatarList.addItemDecoration(HorizontalSpacingDecoration(8, context))
        binding.rvAvatarList.adapter = adapter
        // 设置分组引用的控件
        binding.groupTips.referencedIds = intArrayOf(
            R.id.tvPendantTipsTitle, R.id.leftPlaceholder, R.id.rightPlaceholder, R.id.tvPendantTips, R.id.bgPendantTips
        )
        // These groups let onReceiveUIStateInfo show or hide the whole tips banner and the
        // create-face hint with a single setVisible call each.
        binding.createTips.referencedIds = intArrayOf(R.id.ivTriangle, R.id.tvTips)
    }

    /**
     * Assumes the host is ArAvatarActivity. A back press sends the same event as the header back
     * icon, so the view model handles both the same way.
     */
    private fun registerActivityCallback() {
        (getActivity() as ArAvatarActivity).setBackPressedCallback {
            getViewModel().handle(310253)
        }
    }

    /**
     * The list is copied into a mutable list and the update is posted to the view's queue, so it
     * runs on the UI thread after pending work. Items are diffed with ItemDiffCallback, not
     * replaced wholesale.
     */
    fun submitAvatarList(list: List<Variant.Map>) {
        post {
            adapter?.updateItems(list.toMutableList(), ItemDiffCallback())
        }
    }

    /**
     * Each control only forwards a fixed event to the view model; the resulting state comes back
     * through the VMProperty handlers.
     */
    private fun bindClickListeners() {
        binding.llCreateFace.setOnClickListener {
            // 通知上游按钮点击事件
            getViewModel().handle(358613)
        }
        binding.llEdit.setOnClickListener {
            // 编辑按钮
            getViewModel().handle(231245)
        }
        binding.llDelete.setOnClickListener {
            // 删除按钮
            getViewModel().handle(549745)
        }
        binding.tvPendantTips.setOnClickListener {
            // 升级提示按钮
            getViewModel().handle(146583)
        }
        binding.headerView.setLeftClickListener {
            getViewModel().handle(310253)
        }
    }

    /**
     * 虚拟形象列表项的diff规则
     */
    class ItemDiffCallback internal constructor() : BaseBindableAdapter.DiffItemCallback {

        override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
            // The casts require every list entry to be a Variant.Map. Identity is the avatar id,
            // so the divider, which always has the same id, matches itself.
            return isIdSame(oldItem as Variant.Map, newItem as Variant.Map)
        }

        override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
            return isContentSame(oldItem as Variant.Map, newItem as Variant.Map)
        }

        fun isIdSame(oldItem: Variant.Map, newItem: Variant.Map): Boolean {
            return oldItem.getString("BrateVikSettingAvatarListFields_kStringAvatarInfoAvatarId") == newItem.getString(
                "BrateVikSettingAvatarListFields_kStringAvatarInfoAvatarId"
            )
        }

        fun isContentSame(oldItem: Variant.Map, newItem: Variant.Map): Boolean {
            // If either item lacks an icon path, or the new item lacks the selected flag,
            // whole-map equality decides.
            if (!oldItem.has("BrateVikSettingAvatarListFields_kStringAvatarInfoIconPath") || !newItem.has(
                    "BrateVikSettingAvatarListFields_kStringAvatarInfoIconPath"
                ) || !newItem.has("BrateVikSettingAvatarListFields_kBooleanAvatarInfoIsSelected")
            ) {
                return oldItem == newItem
            }
            val oldIconPath = oldItem.getString("BrateVikSettingAvatarListFields_kStringAvatarInfoIconPath")
            val newIconPath = newItem.getString("BrateVikSettingAvatarListFields_kStringAvatarInfoIconPath")
            val selected = newItem.getBoolean("BrateVikSettingAvatarListFields_kBooleanAvatarInfoIsSelected")
            // A selected new item is always reported as changed, so the selected cell is rebound
            // on every submission even when nothing else differs.
            return oldIconPath == newIconPath && oldItem == newItem && !selected
        }
    }

    /**
     * 更新布局方向
     */
    private fun updateLayoutForOrientation(isLandscape: Boolean) {
        // The margin and column count are read again after switching orientation. The lookup is
        // replaced so that the divider spans the new column count.
        AvatarUtil.device.setLandscape(isLandscape)
        val margin = AvatarUtil.device.getLandscapeLayoutParams(context).horizontalMargin
        // 计算每列的个数
        val spanCount = AvatarUtil.device.getLandscapeLayoutParams(context).rowNum
        // 分割项占满一行
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter?.getItemViewType(position) == 1) spanCount else 1
            }
        })
        gridLayoutManager.setSpanCount(spanCount)
        binding.rvAvatarList.layoutManager = gridLayoutManager
        // Rebinds all items so that existing cells are laid out again under the new span count.
        binding.rvAvatarList.adapter?.notifyDataSetChanged()
        // The cast requires the RecyclerView's layout params to be LinearLayout.LayoutParams. The
        // same margin is applied at the start and the end.
        val layoutParams = (binding.rvAvatarList.layoutParams as LinearLayout.LayoutParams).apply {
            marginStart = margin
            marginEnd = margin
        }
        binding.rvAvatarList.layoutParams = layoutParams
    }
}
