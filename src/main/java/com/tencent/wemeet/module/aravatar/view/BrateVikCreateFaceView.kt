/*
 * Shows the avatar face-creation screen: a horizontal menu strip, a horizontal option strip, a
 * camera preview, step buttons and a pay-tips panel, all driven by a StatefulViewModel. Data comes
 * in through the @VMProperty callbacks as Variant payloads, and user actions go out as
 * viewModel.handle calls with integer event ids, sometimes with a Variant.Map request. Setup runs
 * in two stages: onFinishInflate creates the binding and the menu adapter, while the option
 * adapter, click listeners and back handler wait for onViewModelCreated, which posts them.
 * faceOptionIsCircle is shared state: the style callback stores it and the option-list callback
 * writes it into every option item.
 */
package com.tencent.wemeet.module.aravatar.view

import com.tencent.wemeet.module.bratevik.view.AvatarOptionAdapter
import com.tencent.wemeet.module.bratevik.view.AvatarUtil
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import bratevik.binding.BrateVikCreateFaceBinding
import bratevik.binding.MenuItemBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.tencent.wemeet.module.aravatar.R
import com.tencent.wemeet.module.aravatar.activity.ArAvatarCreateFaceActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.RotationUtil
import com.tencent.wemeet.sdk.util.applyMirror
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.DpUtil
import com.tencent.wemeet.sdk.view.HorizontalSpacingDecoration
import com.tencent.wemeet.sdk.view.RoundedCornersTransform
import com.tencent.wemeet.sdk.view.setTopPadding
import com.tencent.wemeet.sdk.view.setVisible
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

@WemeetModule(name = "ar_avatar")
class BrateVikCreateFaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    /**
     * Assigned in onFinishInflate; every other method reads it, so none of them may run before
     * inflation finishes.
     */
    private lateinit var binding: BrateVikCreateFaceBinding
    /**
     * Holds the last camera id from onReceiveDefaultCamera; the preview is rebound on every call
     * whether or not the id changed.
     */
    private var defaultCameraId = ""
    /**
     * Created in initMenuList during onFinishInflate, so menu data that arrives later always finds
     * it set.
     */
    private lateinit var menuAdapter: ViewHolderAdapter<Any?>
    /**
     * Stays null until the posted setupViews runs initOptionList, because the adapter needs the
     * view model.
     */
    private var optionAdapter: AvatarOptionAdapter? = null
    /**
     * Starts false; an option list that arrives before any style info is stamped with false.
     */
    private var faceOptionIsCircle = false

    /**
     * Runs from the post in onViewModelCreated, so the viewModel and the binding both exist by
     * then.
     */
    private fun setupViews() {
        initOptionList()
        bindClickListeners()
        initActivityCallback()
    }

    /**
     * Requires the host activity to be ArAvatarCreateFaceActivity; any other host makes the cast
     * throw.
     */
    private fun initActivityCallback() {
        (getActivity() as ArAvatarCreateFaceActivity)
            .setOnBackPressedHandle {
                // Sends the same event id as btnBack and the header's left button, so the system
                // back press, the back button and the header arrow all reach the view model as one
                // action.
                viewModel.handle(708468)
            }
    }

    /**
     * Every button only forwards an event id; enabling and disabling comes from
     * onReceiveUIStateInfo.
     */
    private fun bindClickListeners() {
        binding.btnReset.setOnClickListener {
            viewModel.handle(260005)
        }
        binding.btnSave.setOnClickListener {
            viewModel.handle(919020)
        }
        binding.btnBack.setOnClickListener {
            viewModel.handle(708468)
        }
        binding.btnForward.setOnClickListener {
            viewModel.handle(624131)
        }
        binding.btnPrevious.setOnClickListener {
            viewModel.handle(472373)
        }
        binding.header.setLeftClickListener {
            viewModel.handle(708468)
        }
        binding.btnPay.setOnClickListener {
            viewModel.handle(264102)
        }
    }

    private fun initMenuList() {
        // Updates the shared device orientation before reading layout params, so the margin
        // matches the current orientation.
        AvatarUtil.device.setLandscape(context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        val layoutParams = AvatarUtil.device.getPortraitLayoutParams(context)
        // The same horizontal margin is applied to both strips here, in initOptionList and in
        // updateLayoutForOrientation, which keeps them aligned.
        val margin = layoutParams.horizontalMargin

        binding.rvMenu.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMenu.setHasFixedSize(true)

        menuAdapter = ViewHolderAdapter({
            MenuViewHolder(it)
        }, R.layout.wm_ar_avatar_item_face_menu)

        binding.rvMenu.adapter = menuAdapter

        // Casts to LinearLayout.LayoutParams, so the layout must place rvMenu inside a
        // LinearLayout.
        val menuParams = (binding.rvMenu.layoutParams as LinearLayout.LayoutParams).apply {
            marginStart = margin
            marginEnd = margin
        }

        binding.rvMenu.layoutParams = menuParams
        // rvLoading is a group over both lists, letting onReceiveUIStateInfo hide or show them
        // with one visibility call.
        binding.rvLoading.referencedIds = intArrayOf(R.id.rvMenu, R.id.rvOptions)
    }

    private fun initOptionList() {
        AvatarUtil.device.setLandscape(context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)

        val layoutParams = AvatarUtil.device.getPortraitLayoutParams(context)
        val margin = layoutParams.horizontalMargin

        binding.rvOptions.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvOptions.setHasFixedSize(true)
        // Adds 8 as horizontal spacing between option items; this runs once per setupViews, so
        // decorations are not stacked.
        binding.rvOptions.addItemDecoration(HorizontalSpacingDecoration(8, context))
        optionAdapter = AvatarOptionAdapter(viewModel)
        binding.rvOptions.adapter = optionAdapter


        val optionParams = (binding.rvOptions.layoutParams as LinearLayout.LayoutParams).apply {
            marginStart = margin
            marginEnd = margin
        }

        binding.rvOptions.layoutParams = optionParams
    }

    /**
     * A safe call: if this runs before initOptionList, the list is dropped and the strip stays
     * empty until the next update.
     */
    private fun updateOptionAdapter(data: List<Variant.Map>) {
        optionAdapter?.replaceAll(data.toMutableList())
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.let {
            updateLayoutForOrientation(it.orientation == Configuration.ORIENTATION_LANDSCAPE)
        }
    }

    /**
     * Unlike the initial setup, this also fixes the option strip height at 130dp, so the height
     * set in layout applies only until the first rotation.
     */
    private fun updateLayoutForOrientation(isLandscape: Boolean) {
        AvatarUtil.device.setLandscape(isLandscape)
        val layoutParams = AvatarUtil.device.getPortraitLayoutParams(context)
        val margin = layoutParams.horizontalMargin

        binding.rvMenu.setHasFixedSize(true)
        binding.rvOptions.setHasFixedSize(true)

        val menuParams = (binding.rvMenu.layoutParams as LinearLayout.LayoutParams).apply {
            marginStart = margin
            marginEnd = margin
        }
        val optionParams = (binding.rvOptions.layoutParams as LinearLayout.LayoutParams).apply {
            marginStart = margin
            marginEnd = margin
            height = DpUtil.dpToPx(130)
        }

        binding.rvMenu.layoutParams = menuParams
        binding.rvOptions.layoutParams = optionParams

        // Rebinds all items so their views are laid out again under the new margins.
        binding.rvMenu.adapter?.notifyDataSetChanged()
        binding.rvOptions.adapter?.notifyDataSetChanged()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BrateVikCreateFaceBinding.bind(this)
        // 初始化菜单栏
        initMenuList()

        // 初始化支付提示
        binding.groupTips.referencedIds = intArrayOf(
            R.id.tvPendantTipsTitle,
            R.id.leftPlaceholder,
            R.id.rightPlaceholder,
            R.id.tvPendantTips,
            R.id.bgPendantTips
        )
    }

    @VMProperty(name = 531585)
    @SuppressLint("NotifyDataSetChanged")
    fun onReceiveArrayMenuInfoList(date: Variant) {
        LoggerHolder.log(6, TAG.name, "on receive array menu info list: $date", null,
            "BrateVikCreateFaceView.kt", "onReceiveArrayMenuInfoList", 266)
        // Only a Variant whose type() is 6 is read as a list; any other payload leaves the menu
        // unchanged.
        if (date.type() == 6) {
            val list = date.asList()
            val result = ArrayList<Variant.Map>(list.size())
            for (value in list) {
                // Each map is copied, so the adapter holds its own items, apart from the Variant
                // it was given.
                val item = value.asMap().copy()
                result.add(item)
            }
            menuAdapter.replaceAll(result.toMutableList())
        }
    }

    @VMProperty(name = 499658)
    @SuppressLint("NotifyDataSetChanged")
    fun onReceiveOptionInfoList(date: Variant) {
        LoggerHolder.log(6, TAG.name, "on receive option info list:$date", null,
            "BrateVikCreateFaceView.kt", "onReceiveOptionInfoList", 279)
        // Same type check as the menu list: payloads of any other type are ignored.
        if (date.type() == 6) {
            val list = date.asList()
            val result = ArrayList<Variant.Map>(list.size())
            for (value in list) {
                val item = value.asMap()
                // Writes the current circle flag into each item before copying it, so the adapter
                // can draw every option in that style; for example, style info with true and then
                // a list of 5 options yields 5 items carrying true.
                item.set("CreateFaceFaceOptionStyleInfoFields_kBooleanFaceOptionStyleIsCircle", faceOptionIsCircle)
                result.add(item.copy())
            }

            // Posting sends the update through the message queue, behind the setupViews post if
            // that was queued first.
            post {
                updateOptionAdapter(result)
            }
        }

    }

    @VMProperty(name = 608159)
    fun onReceiveClosePage() {
        LoggerHolder.log(6, TAG.name, "[3d avatar]on receive close page", null,
            "BrateVikCreateFaceView.kt", "onReceiveClosePage", 294)
        // Ends the host activity directly; the view model decides when the page closes.
        getActivity().finish()
    }

    @VMProperty(name = 1000721)
    fun onReceiveDefaultCamera(cameraID: String) {
        if (cameraID != defaultCameraId) {
            defaultCameraId = cameraID
        }
        // Rebinds the preview to the given camera, turns mirroring on and sets its rotation, on
        // every call.
        binding.glUserBeautyVideoView.setViewId(cameraID)
        binding.glUserBeautyVideoView.applyMirror(true)
        RotationUtil.setControlRotation(binding.glUserBeautyVideoView.getGLSingleVideoView())
    }

    /**
     * Sets up the pay tips and the header from the one-time data the view model sends at attach.
     */
    override fun onStatelessInit(value: Variant.Map) {
        // 初始化支付提示
        binding.tvTitle.text = value.getString("CreateFaceUIDataInfoFields_kStringUIDataGuidePayTips")
        binding.btnPay.text = value.getString("CreateFaceUIDataInfoFields_kStringUIDataGuidePayButton")

        val header = binding.header
        var title = value.getString("CreateFaceUIDataInfoFields_kStringUIDataTitle")
        // An empty title falls back to the bundled create-avatar string, so the header never shows
        // blank text.
        if (title.isEmpty()) {
            title = header.context.getString(R.string.wm_ar_avatar_create_avatar_title)
        }
        header.setMiddleText(title)
        header.setBackgroundColor(ContextCompat.getColor(header.context, R.color.wm_ar_avatar_bg_header_view))
        header.setMiddleTextColor(Color.WHITE)
        header.setLeftOnlyImage(0, false)
        header.setTopPadding(NavigationBarUtil.getStatusBarHeight())
    }

    @VMProperty(name = 384709)
    fun onReceiveFaceOptionStyleInfo(date: Variant.Map) {
        LoggerHolder.log(6, TAG.name, "on receive face option style info:$date", null,
            "BrateVikCreateFaceView.kt", "onReceiveFaceOptionStyleInfo", 300)
        // Read only by later option lists; the items already shown keep the flag they were stamped
        // with.
        faceOptionIsCircle = date.getBoolean("CreateFaceFaceOptionStyleInfoFields_kBooleanFaceOptionStyleIsCircle")
    }

    @VMProperty(name = 289131)
    fun onReceiveUIStateInfo(date: Variant.Map) {
        binding.btnPrevious.isEnabled = date.getBoolean("CreateFaceUIStateInfoFields_kBooleanUIStateEnableBack")
        binding.btnForward.isEnabled = date.getBoolean("CreateFaceUIStateInfoFields_kBooleanUIStateEnableForward")
        binding.btnReset.isEnabled = date.getBoolean("CreateFaceUIStateInfoFields_kBooleanUIStateEnableReset")
        binding.btnSave.isEnabled = date.getBoolean("CreateFaceUIStateInfoFields_kBooleanUIStateEnableSave")
        // groupTips covers the five tip views listed in onFinishInflate, so this one boolean shows
        // or hides the whole panel.
        binding.groupTips.setVisible(date.getBoolean("CreateFaceUIStateInfoFields_kBooleanUIStateShowPayTips"))

        val isLoading = date.getBoolean("CreateFaceUIStateInfoFields_kBooleanUIStateIsUiLoading")
        // The two views swap: with isLoading true the lists are hidden and the progress bar is
        // shown; with false it is the other way round.
        binding.rvLoading.setVisible(!isLoading)
        binding.progressBar.setVisible(isLoading)
    }


    @VMProperty(name = 131378)
    fun onReceiveUITipsInfo(date: Variant.Map) {
        LoggerHolder.log(6, TAG.name, "on receive ui tips info:$date", null,
            "BrateVikCreateFaceView.kt", "onReceiveUITipsInfo", 226)
        val bgUrl = date.getString("CreateFaceUITipsInfoFields_kStringUITipsBgPath")
        binding.btnPay.text = date.getString("CreateFaceUITipsInfoFields_kStringUITipsButton")
        binding.tvTitle.text = date.getString("CreateFaceUITipsInfoFields_kStringUITipsTitle")
        // The tip image is center-cropped with a 12dp corner radius, passing false for the two
        // bottom corners.
        GlideHelper
            .getRequestManager(context)
            .load(bgUrl)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCornersTransform(
                        context,
                        DpUtil.dpToPx(12),
                        leftBottom = false,
                        rightBottom = false
                    )
                )
            )
            .into(binding.ivTipsBg)

        // A second load of the same URL serves as the full-screen background; a custom target is
        // used because the drawable is set as the background of two views, not as an image.
        GlideHelper.getRequestManager(context).load(bgUrl)
            .into(object : CustomViewTarget<View, Drawable>(binding.bgView) {

                // On failure this only logs, so both views keep their previous background.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    logInfo("onLoadBGFailed", "BrateVikCreateFaceView.kt", "onLoadFailed", 254)
                }

                // When Glide clears the resource, both views fall back to the placeholder, so
                // neither keeps a drawable that has been released.
                override fun onResourceCleared(placeholder: Drawable?) {
                    logInfo("onBGResCleared", "BrateVikCreateFaceView.kt", "onResourceCleared", 258)
                    binding.bgView.background = placeholder
                    binding.pendantBg.background = placeholder
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.bgView.background = resource
                    binding.pendantBg.background = resource
                }
            })
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Tells the view model the view is attached, which prompts it to send the state the
        // callbacks above render.
        viewModel.handle(764007)
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // Posted so that setupViews runs after the current creation callback returns.
        post {
            setupViews()
        }
    }

    override val viewModelType: Int get() {
        // The view-model type id this view asks the MVVM framework to create for it.
        return 30436644
    }


    /**
     * Inner class, so clicks reach the outer view's viewModel.
     */
    private inner class MenuViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        private val binding = MenuItemBinding.bind(itemView)

        override fun onBind(position: Int, data: Any?) {
            // Every menu item must be a Variant.Map; any other type makes the cast throw.
            val variant = data as Variant.Map
            bindItem(position, variant)
        }

        /**
         * Item change events are forwarded to onItemClick, which sends the clicked menu's id to
         * the view model.
         */
        override fun onItemChanged(position: Int, data: Any?) {
            val variant = data as Variant.Map
            onItemClick(position, variant)
        }


        fun getColor(id: Int): Int {
            return ContextCompat.getColor(itemView.context, id)
        }

        protected fun bindItem(position: Int, item: Variant.Map) {
            val title = item.getString("CreateFaceFaceMenuInfoListFields_kStringFaceMenuInfoTitle")
            // The selected item gets the highlight color and a visible underline; every other item
            // is white with no line.
            var selected = item.getBoolean("CreateFaceFaceMenuInfoListFields_kBooleanFaceMenuInfoIsSelected")

            binding.menuTitle.text = title
            binding.menuTitle.setTextColor(if (selected) getColor(R.color.wm_ar_avatar_select_menu_text) else getColor(
                com.tencent.wemeet.uikit.R.color.white
            ))

            binding.line.setVisible(selected)
        }

        fun onItemClick(position: Int, item: Variant.Map) {
            // Calls the base onItemChanged directly, since this class's own onItemChanged would
            // call back into this method.
            super.onItemChanged(position, item)
            val request: Variant.Map = Variant.newMap()
            request.set(
                "CreateFaceClickFaceMenuFields_kStringClickFaceMenuInfoId",
                item.getString("CreateFaceFaceMenuInfoListFields_kStringFaceMenuInfoId")
            )
            // Sends only the menu id; the view model replies with new menu and option lists
            // through the callbacks above.
            viewModel.handle(896815, request)
        }
    }

    companion object {
        private val TAG = LogTag.DEFAULT
    }
}
