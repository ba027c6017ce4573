/*
 * Connects a FrameLayout to a stateful view model that controls a tag icon, which is inflated into
 * the layout only on request. The host sends field updates through the public setters, and each
 * update goes to the view model once it is attached. The view model answers through annotated
 * properties: one inflates the icon stub, one reports visibility and one asks for tips. The
 * callbacks and tips map set by the host are kept in fields and read later by those properties and
 * by the click listener. When the view model is destroyed the stub is removed and disposed, so a
 * later create call inflates a fresh one.
 */
package com.tencent.wemeet.uikit.widget.tagicon

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.tencent.wemeet.nxui.NXViewStub
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.tag_icon_wrapper_view.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.log.logInfo

import kotlinx.coroutines.launch

class TagIconWrapperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    private var viewStub: NXViewStub?=null
    private var tagIconVisibilityCallback: ((Boolean) -> Unit)? = null
    private var tipsCallback: (() -> Unit)? = null
    private var tipsData: Variant.Map? = null

    @VMProperty(name = WRViewModel.Prop_TagIconWrapperView_kBooleanVisibleStateChanged)
    fun updateTagIcon(visible: Boolean) {
        // If no visibility callback has been set yet, the change is dropped and is not replayed
        // once a callback is set.
        tagIconVisibilityCallback?.invoke(visible)
    }

    fun updateBizGuideScene(bizGuideScene: String){
        handleUpdateTagIcon(bizGuideScene = bizGuideScene)
    }

    fun updateResId(resId: String){
        handleUpdateTagIcon(resId = resId)
    }

    fun updateScenePath(scenePath: String){
        handleUpdateTagIcon(scenePath = scenePath)
    }

    /**
     * Each public setter fills in only its own field, so the other fields go to the view model as
     * the defaults here, with rebindPathOrId true.
     */
    private fun handleUpdateTagIcon(bizGuideScene: String = "", scenePath: String = "", resId: String = "", content: String = "", rebindPathOrId: Boolean = true) {
        logInfo(
            "${System.identityHashCode(this)} isAttached:${isViewModelAttached()} $bizGuideScene, $scenePath, $resId, $content, $rebindPathOrId",
            "TagIconWrapperView.kt",
            "handleUpdateTagIcon",
            89
        )
        // The view model is looked up inside doOnAttach, so the action is sent only through the
        // attach callback.
        doOnAttach {
            getViewModel<StatefulViewModel>().handle(WRViewModel.Action_TagIconWrapperView_kMapUpdateTagIcon, Variant.ofMap(
                "TagIconWrapperViewUpdateTagIconFields_kStringBizGuideScene" to bizGuideScene,
                "TagIconWrapperViewUpdateTagIconFields_kStringScenePath" to scenePath,
                "TagIconWrapperViewUpdateTagIconFields_kStringResId" to resId,
                "TagIconWrapperViewUpdateTagIconFields_kStringContent" to content,
                "TagIconWrapperViewUpdateTagIconFields_kBooleanRebindPathOrId" to rebindPathOrId
            ).variant)
        }
    }

    fun setTipsCallback(callback: () -> Unit){
        tipsCallback = callback
    }

    fun setTagIconVisibilityCallback(callback: (Boolean) -> Unit){
        tagIconVisibilityCallback = callback
    }

    fun setTipsData(tipsData: Variant.Map) {
        this.tipsData = tipsData
    }

    @VMProperty(name = WRViewModel.Prop_TagIconWrapperView_kPtrCreateTagIcon)
    fun ensureTagIconViewCreated(data: Variant){
        // This guard keeps one stub per view model lifetime, and later pushes of this property
        // ignore their new data until onViewModelDestroyed clears the stub.
        if (viewStub == null){
            val stub = NXViewStub(context)
            // The stub is kept when the window detaches, and it is released only in
            // onViewModelDestroyed.
            stub.destoryOnDetachedFromWindow = false
            val path = "app::nxview::tag_icon_container"
            stub.inflateView(path, data)
            viewStub = stub
            addView(stub, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

            // The listener is set on the wrapper, not the stub, and a click does nothing until
            // setTipsData has stored a map.
            setOnClickListener {
                tipsData?.let { map ->
                    viewModelScope.launch {
                        // The click action carries the stored tips map unchanged as its payload.
                        getViewModel<StatefulViewModel>().handle(WRViewModel.Action_TagIconWrapperView_kTagIconClick, map)
                    }
                }
            }
        }

    }
    @VMProperty(name = WRViewModel.Prop_TagIconWrapperView_kBooleanVisibleTagTips)
    fun onShowTagTips(){
        // If no tips callback is set, the request is ignored.
        tipsCallback?.invoke()
    }


    override val viewModelMetadata get() = ViewModelMetadata.ofApp(446)

    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
        logInfo(
            "${System.identityHashCode(this)} wrapper_vm destroyed",
            "TagIconWrapperView.kt",
            "onViewModelDestroyed",
            134
        )
        // Clearing the reference after disposal is what lets ensureTagIconViewCreated build a new
        // stub on the next create push.
        removeAllViews()
        viewStub?.dispose()
        viewStub = null
    }

}
