/*
 * A FrameLayout hosts a name-badge NX view backed by view model type 283 and passes user data to
 * that view model. Callers set the item type, view name, create params and listener through
 * configure. When the view model later publishes a view id, the old stub is disposed and a new
 * NXViewStub is inflated from those values. Data setters wrap a type code and a payload into one
 * map and send it once the view is attached. View-model properties either go to the
 * NameBadgeListener or show, update or hide a hosting-state tips popup, which is held in
 * aiHostingStateTips.
 */
package com.tencent.wemeet.components.namebadge.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.nxui.NXViewStub
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.name_badge_item.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.launch
import kotlin.jvm.JvmOverloads

open class BaseNameBadgeContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    interface NameBadgeListener {
        fun onBackgroundStyleChanged(data: Variant.Map)
        fun onIntroductionChanged(data: Variant.Map)
    }

    override val viewModelType: Int
        get() = 283

    private var viewName: String = "app:name_badge:nxview:item_common"

    private var createParams: Variant.Map? = null

    private var viewId: String? = null

    private var itemType: Int = 0

    private var callback: NameBadgeListener? = null

    private var aiHostingStateTips: TortaRaHostingStateTips? = null

    /**
     * True while no badge view is built. onInitNameBadgeViewId then rebuilds even when it gets the
     * same id again, and removeNameBadgeView sets it back to true.
     */
    private var viewDirty = true

    private var nxViewStub: NXViewStub? = null

    /**
     * Only stores the values. createView reads them, so a call made after the badge view exists
     * has no effect until the next rebuild.
     */
    fun configure(
        itemType: Int,
        viewName: String,
        createParams: Variant.Map? = null,
        callback: NameBadgeListener? = null
    ) {
        this.itemType = itemType
        this.viewName = viewName
        this.createParams = createParams
        this.callback = callback
    }

    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
        // The stub is not disposed on detach (see createView), so disposal happens here or on a
        // rebuild.
        removeNameBadgeView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration changes dismiss the tips. Detaching goes through hideAiHostingStateTips,
        // which also drops the reference.
        aiHostingStateTips?.dismiss()
    }

    override fun onDetachedFromWindow() {
        hideAiHostingStateTips()
        super.onDetachedFromWindow()
    }

    open fun setWindowSize(width: Int, height: Int) {
        // The posted block reads the field again because the tips may have been hidden before it
        // runs.
        if (aiHostingStateTips == null) return
        post {
            aiHostingStateTips?.updateIfShowing(this)
        }
    }

    open fun setUserInfo(data: Variant) {
        setNameBadgeData(3, data)
    }

    open fun setUserInfo(data: Variant.Map) {
        this.setUserInfo(data.variant)
    }

    fun setNameBadgeInfo(data: Variant.Map) {
        setNameBadgeData(4, data.copy().variant)
    }

    fun setSelfMeetingInfo(data: Variant.Map) {
        setNameBadgeData(5, data.copy().variant)
    }

    fun setUserId(id: String) {
        setNameBadgeData(2, Variant.ofString(id).variant)
    }

    fun setUserIndex(index: Int) {
        setNameBadgeData(1, Variant.ofInt(index).variant)
    }

    @VMProperty(name = WRViewModel.Prop_NameBadgeItem_kMapShowIntroductionUpdated)
    fun onShowIntroductionUpdated(data: Variant.Map) {
        callback?.onIntroductionChanged(data)
    }

    @VMProperty(name = WRViewModel.Prop_NameBadgeItem_kMapShowAiHostingStateTips)
    fun onShowAiHostingStateTips(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[TortaRaHosting] data=$data", null,
            "BaseNameBadgeContainerView.kt", "onShowAiHostingStateTips", 70
        )
        // When show is false, the tips are dismissed and the reference is dropped, so the next
        // show builds a new popup.
        val shown = data.getBoolean("NameBadgeItemShowAiHostingStateTipsFields_kBooleanShow")
        if (!shown) {
            hideAiHostingStateTips()
            return
        }

        val aiHostingText =
            data.getString("NameBadgeItemShowAiHostingStateTipsFields_kStringAiHosting")
        val aiHostingStateText =
            data.getString("NameBadgeItemShowAiHostingStateTipsFields_kStringAiHostingState")
        val anchorRectMap = data.getMap("NameBadgeItemShowAiHostingStateTipsFields_kPtrAnchorRect")
        // The anchor's double coordinates are cut to Int by toInt, for example a left of 10.7
        // becomes 10. The rect stays null when no anchor map is sent.
        val anchorRect = anchorRectMap?.let { map ->
            Rect(
                map.getDouble("left").toInt(),
                map.getDouble("top").toInt(),
                map.getDouble("right").toInt(),
                map.getDouble("bottom").toInt()
            )
        }

        // This is read before creation. True means an existing popup is updated in place. False
        // means it was just built and must be shown.
        val refreshAfterPost = aiHostingStateTips != null
        if (aiHostingStateTips == null) {
            aiHostingStateTips = TortaRaHostingStateTips(context).also { tips ->
                tips.setOnDismissListener {
                    // Dismissing clears the field and tells the view model, so both sides agree
                    // the tips are gone.
                    onTipsDismissed(this)
                }
            }
        }

        // keep nameBadge padding to keep content properly display
        val padding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
        aiHostingStateTips?.let { tips ->
            tips.setPadding(padding)
            tips.aiHostingText = aiHostingText
            tips.text = aiHostingStateText
            tips.textVisible = aiHostingStateText.isNotEmpty()
            tips.setAnchorRect(anchorRect)
        }
        post {
            refreshAiHostingTips(refreshAfterPost, this)
        }
    }

    @VMProperty(name = WRViewModel.Prop_NameBadgeItem_kMapBackgroundStyleUpdated)
    fun onBackgroundStyleUpdated(data: Variant.Map) {
        callback?.onBackgroundStyleChanged(data)
    }

    @VMProperty(name = WRViewModel.Prop_NameBadgeItem_kStringInitNameBadgeViewId)
    fun onInitNameBadgeViewId(param: Variant) {
        val newViewId = param.asString()
        // The rebuild is skipped only when the id is unchanged and a live view exists.
        if (viewId == newViewId && !viewDirty) {
            return
        }
        removeNameBadgeView()
        createView(newViewId)
    }

    private fun createView(viewId: String) {
        this.viewId = viewId
        val view = NXViewStub(context)
        // The stub is not disposed on detach. removeNameBadgeView disposes it explicitly.
        view.destoryOnDetachedFromWindow = false
        this.nxViewStub = view
        // createParams are merged after view_id, so a view_id key in them replaces the given id.
        val params = Variant.ofMap("view_id" to viewId)
        this.createParams?.let {
            params.putAll(it)
        }
        view.inflateView(viewName, params.variant)
        addView(view)

        viewDirty = false
    }

    private fun removeNameBadgeView() {
        nxViewStub?.dispose()
        nxViewStub = null
        removeAllViews()
        viewDirty = true
    }

    /**
     * The type codes used by the setters are 1 for index, 2 for id, 3 for user info, 4 for badge
     * info and 5 for self meeting info. doOnAttach holds the action until the view is attached.
     */
    private fun setNameBadgeData(nameBadgeItemDataType: Int, userData: Variant) {
        val param = Variant.newMap()
        param.set("NameBadgeItemSetNameBadgeDataFields_kIntegerDataType", nameBadgeItemDataType)
        param.set("NameBadgeItemSetNameBadgeDataFields_kData", userData)
        doOnAttach {
            viewModel.handle(WRViewModel.Action_NameBadgeItem_kMapSetNameBadgeData, param)
        }
    }

    private fun hideAiHostingStateTips() {
        aiHostingStateTips?.dismiss()
        aiHostingStateTips = null
    }

    private fun onTipsDismissed(view: BaseNameBadgeContainerView) {
        // The field is cleared before the view model is notified, so a later show creates a fresh
        // popup.
        view.aiHostingStateTips = null
        view.viewModelScope.launch {
            view.viewModel.handle(WRViewModel.Action_NameBadgeItem_kHideHostingStateTips)
        }
    }

    /**
     * shouldUpdate true only refreshes a popup that is already showing. False shows it in the host
     * activity, anchored to this view. Nothing happens if the tips were hidden before the post
     * ran.
     */
    private fun refreshAiHostingTips(shouldUpdate: Boolean, view: BaseNameBadgeContainerView) {
        val tips = view.aiHostingStateTips
        if (shouldUpdate) {
            tips?.updateIfShowing(view)
            return
        }
        tips?.show(view.activity, view)
    }
}
