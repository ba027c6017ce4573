/*
 * Drives a company-contacts header bar from view-model property callbacks. It shows either a plain
 * title or a corporate name, logo and certification badge, the back, close and customer-service
 * icons, and a row of operate buttons that is rebuilt or reused on each list update. Two guide
 * popovers, allocate and distribute-host, anchor to the operate button tagged 9. Their last
 * parameters are stored so they can be shown again once that button is laid out, on refresh calls,
 * or when PopupShowState reports that the mutually exclusive popup has hidden. Clicks are
 * forwarded to the view model through handle calls.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.tencent.wemeet.ktextensions.getChildren
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.util.GlideImageLoader
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.setMarginBottom
import com.tencent.wemeet.sdk.view.setMarginEnd
import com.tencent.wemeet.sdk.view.setMarginStart
import com.tencent.wemeet.sdk.view.setMarginTop
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import companycontacts.binding.HeaderBarBinding
import companycontacts.binding.IconWithRedDotBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import popup.PopupShowState

/**
 * The class implements OnLayoutChangeListener itself, so the same instance can be added to and
 * later removed from the manage button. Only the (Context, AttributeSet) constructor exists, so
 * the view is built from XML, and initView runs from onFinishInflate.
 */
@WemeetModule(name = "company_contacts")
class ContactsHeaderBarView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
        MVVMStatefulView, View.OnLayoutChangeListener {
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(1002750482)

    interface OnBackClickListener {
        fun onBackClick()
    }

    /**
     * onInviteBtn removes the listener from the manage button only while this flag is true, and
     * onLayoutChange resets it after detaching.
     */
    private var layoutListenerAttached = false // View 是否添加过 OnLayoutChangeListener

    /**
     * Set by onInviteBtnRefresh and overwritten on every pass of onInviteBtn's loop, so after a
     * list update it holds the type of the last entry; handleBtnType sends this value.
     */
    private var btnType = 0

    private var allocateGuideTipPopovers: WMPopovers? = null // 转交引导对象
    var mAllocateGuideTipParams: Variant.Map? = null // 显示转交时需要的参数，用于重建数据
    var callback: Runnable? = null // 显示转交引导前会移除的回调

    /**
     * Non-null from a successful show until the dismiss listener or hideDistributeHostGuideTip
     * clears it; a non-null value makes showDistributeHostGuideTip update instead of create.
     */
    var distributeHostGuideTipPopovers: WMPopovers? = null
    /**
     * A copy of the last show params, used by refreshDistributeHostGuideTip and onLayoutChange; it
     * survives a dismissal only when needClearDistributeParams is false.
     */
    var mDistributeHostGuideTipParams: Variant.Map? = null

    /**
     * Gates the creation of both popovers and the retries in onLayoutChange; it changes only
     * through setContactsTabSelected.
     */
    private var contactsTabSelected = false
    /**
     * The last "show" value from onInviteBtnRefresh; it is replayed to each listener as it is
     * added.
     */
    private var showFlag = false
    private var backClickListener: OnBackClickListener? = null
    /**
     * Inflated with this view as parent, so the header layout's children hang directly under this
     * ConstraintLayout.
     */
    private val binding: HeaderBarBinding = HeaderBarBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read by the distribute popover's dismiss listener; hideDistributeHostGuideTip sets it before
     * dismissing, and every show or update path resets it to true.
     */
    private var needClearDistributeParams = true // 是否需要清空DistributeParams
    /**
     * A set, so adding the same lambda twice keeps one entry and each notification reaches it
     * once.
     */
    private val showStateListeners: MutableSet<(Boolean)->Unit> = mutableSetOf()

    /**
     * Works like needClearDistributeParams, but for the allocate popover:
     * hideAllocateGuideTip(false) keeps the params so a later show can reuse them.
     */
    private var needClearAllocateParams = true // 是否需要清空 mAllocateGuideTipParams

    /**
     * The three corporate flags default to false when their keys are absent, while the bar, back,
     * close and customer-service flags are read without a presence check.
     */
    @VMProperty(name = 988871)
    fun onHeaderBar(data: Variant.Map) {
        binding.clHeadBar.visibility = if (data.getBoolean("ContactHeaderBarHeaderBarFields_kBooleanBarVisible")) VISIBLE else GONE
        binding.tvHeadTitle.text = data.getString("ContactHeaderBarHeaderBarFields_kStringTitle")
        binding.ivBack.visibility = if (data.getBoolean("ContactHeaderBarHeaderBarFields_kBooleanBackBtnVisible")) VISIBLE else GONE
        binding.ivClose.visibility = if (data.getBoolean("ContactHeaderBarHeaderBarFields_kBooleanCloseBtnVisible")) VISIBLE else GONE

        // 是否显示企业名称
        val isCorpTitle = if (data.has("ContactHeaderBarHeaderBarFields_kBooleanShowCorpTitle")) {
            data.getBoolean("ContactHeaderBarHeaderBarFields_kBooleanShowCorpTitle")
        } else {
            false
        }
        // 是否显示企业标签
        val isCertifyIconShow = if (data.has("ContactHeaderBarHeaderBarFields_kBooleanCertifyIconShow")) {
            data.getBoolean("ContactHeaderBarHeaderBarFields_kBooleanCertifyIconShow")
        } else {
            false
        }
        // 是否是企业认证
        val isCertifyApproved = if (data.has("ContactHeaderBarHeaderBarFields_kBooleanCertifyStatusApproved")) {
            data.getBoolean("ContactHeaderBarHeaderBarFields_kBooleanCertifyStatusApproved")
        } else {
            false
        }

        // 有企业名称布局不显示客服
        binding.ivCustomerService.visibility = if (isCorpTitle) {
            GONE
        } else {
            if (data.getBoolean("ContactHeaderBarHeaderBarFields_kBooleanCustomerServiceBtnVisible")) VISIBLE else GONE
        }

        // The corporate view and the plain title are mutually exclusive, and the badge needs both
        // flags; for example, corp title true with icon show false displays corpView, hides
        // tvHeadTitle and hides ivCorpStatus.
        binding.corpView.visibility = if (isCorpTitle) VISIBLE else GONE
        binding.tvHeadTitle.visibility = if (isCorpTitle) GONE else VISIBLE
        binding.ivCorpStatus.visibility = if (isCorpTitle && isCertifyIconShow) VISIBLE else GONE
        if (isCorpTitle) {
            binding.tvCorpName.text = data.getString("ContactHeaderBarHeaderBarFields_kStringCorpName")
            // 加对应的标签
            binding.ivCorpStatus.setImageResource(
                if (isCertifyApproved) R.drawable.wm_company_contacts_certify_corp_approved
                else R.drawable.wm_company_contacts_certify_not_approved)

            // The same 5dp radius goes on all four corners of the logo.
            val corpLogoRadius = DensityUtil.dp2px(5).toFloat()
            val corpLogoTransformation = GranularRoundedCorners(corpLogoRadius, corpLogoRadius, corpLogoRadius, corpLogoRadius)

            val logoUrl = data.getString("ContactHeaderBarHeaderBarFields_kStringCorpLogo")

            // The logo URL comes from the map, and the corp icon drawable is passed to the target
            // together with ivCorp.
            GlideImageLoader.loadRoundedImage(binding.ivCorp.context,
                    logoUrl,
                    ImageViewTarget(binding.ivCorp, R.drawable.wm_company_contacts_ic_corp),
                    corpLogoTransformation)
        }
    }

    /**
     * Only records the type and flag and notifies listeners; the button views are left untouched.
     */
    @VMProperty(name = 573056)
    fun onInviteBtnRefresh(data: Variant.Map) {
        LoggerHolder.d { "data = $data" }
        btnType = data.getInt("ContactHeaderBarOperateBtnsFields_kIntegerOperateBtnBtnType")
        showFlag = data.getBoolean("show")
        showStateListeners.forEach {
            it.invoke(showFlag)
        }
    }

    // 判断（右）按钮是否需要重新生成
    private fun needsRebuildButtons(data: Variant.List): Boolean {
        // Compares the children with the new list position by position, and any difference forces
        // a rebuild. Example: children tagged [9, 2], both icon layouts, with data types [9, 2] at
        // style 1 return false, while data [9, 2, 3] returns true on the count check.
        if (binding.viewOperateBtns.childCount != data.sizeDeprecated()) {
            // 按钮数目不一致
            return true
        }

        for (index in 0 until data.sizeDeprecated()) {
            val btnData = data[index].asMap()
            val type = btnData.getInt("ContactHeaderBarOperateBtnsFields_kIntegerOperateBtnBtnType")

            // 按钮类型是否一致
            val view = binding.viewOperateBtns[index]
            // The tag holds the boxed Int written in onInviteBtn, so this compares by value; an
            // untagged child (null) counts as different.
            if (view.tag != type) {
                return true
            }

            // 图片按钮和文字按钮是否一致
            if (btnData.getInt("ContactHeaderBarOperateBtnsFields_kIntegerOperateBtnBtnStyle") == 1) {
                // Style 1 expects the icon-with-red-dot layout. When bind cannot find its required
                // children it throws NullPointerException, which is read here as a wrong view
                // kind.
                try {
                    IconWithRedDotBinding.bind(view)
                } catch (ignored: NullPointerException) {
                    return true
                }
            } else if (view !is TextView) {
                return true
            }
        }

        return false
    }

    /**
     * On a rebuild, the old manage-button layout listener is detached, all children are dropped,
     * and each entry inflates a new view that is appended in order. Otherwise the child at the
     * same index is rebound, which relies on needsRebuildButtons having already matched count, tag
     * and view kind.
     */
    @VMProperty(name = 656632)
    fun onInviteBtn(data: Variant.List) {
        LoggerHolder.d { "data = $data" }
        // An empty list hides the container, and the loop below does nothing.
        binding.viewOperateBtns.visibility = if (data.isNotEmpty()) VISIBLE else GONE

        // 判断是否需要重新生成右按钮，不需要时复用已有的 View 并重新绑定点击事件
        val needCreateButtons = needsRebuildButtons(data)
        LoggerHolder.d { "needCreateButtons: $needCreateButtons" }

        if (needCreateButtons) {
            // 先移除旧的 Listener
            if (layoutListenerAttached) {
                layoutListenerAttached = false
                logInfo("manager view removeOnLayoutChangeListener")
                findManageView()?.removeOnLayoutChangeListener(this)
            }

            // 移除旧的 View
            binding.viewOperateBtns.removeAllViews()
        }

        for (index in 0 until data.sizeDeprecated()) {
            val btnData = data[index].asMap()
            val btnType = btnData.getInt("ContactHeaderBarOperateBtnsFields_kIntegerOperateBtnBtnType")
            // Overwrites the field on each pass, so the last entry's type wins.
            this@ContactsHeaderBarView.btnType = btnType
            val btnText = btnData.getString("ContactHeaderBarOperateBtnsFields_kStringOperateBtnBtnText")
            val btnStyle = btnData.getInt("ContactHeaderBarOperateBtnsFields_kIntegerOperateBtnBtnStyle")
            // A missing key gives an empty path for the red dot container.
            val redDotPath = if (btnData.has("red_dot_path")) {
                btnData.getString("red_dot_path")
            } else {
                ""
            }

            var layoutHeight = 0
            val view = if (btnStyle == 1) {
                // 图标 + 红点
                val iconViewBinding = if (!needCreateButtons) {
                    IconWithRedDotBinding.bind(binding.viewOperateBtns[index])
                } else {
                    IconWithRedDotBinding.inflate(LayoutInflater.from(context))
                }

                iconViewBinding.ivOperateBtn.run {
                    // Types not listed here leave the image as it was, which for a reused view is
                    // the previous icon.
                    when (btnType) {
                        1 -> setImageResource(R.drawable.wm_company_contacts_icon_manage)
                        2 -> setImageResource(R.drawable.wm_company_contacts_icon_invite)
                        3, 6 -> setImageResource(R.drawable.wm_company_contacts_icon_invite_new)
                        12 -> setImageResource(R.drawable.wm_company_contacts_ic_customer_service)
                        8 -> setImageResource(R.drawable.wm_company_contacts_icon_closed)
                        9 -> setImageResource(R.drawable.wm_company_contacts_icon_manage)
                    }
                    contentDescription = btnText
                    scaleType = ImageView.ScaleType.CENTER
                }

                // Icon buttons get a fixed 40dp height, while text buttons wrap their content.
                layoutHeight = DensityUtil.dp2px(40)
                iconViewBinding.redDotContainer.setRedDotPath(redDotPath)
                iconViewBinding.root
            } else {
                val textView = if (!needCreateButtons) {
                     binding.viewOperateBtns[index] as TextView
                } else {
                    TextView(context)
                }

                textView.run {
                    text = btnText
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setTextColor(
                            btnData.resolveColor(context,
                            "ContactHeaderBarOperateBtnsFields_kStringOperateBtnBtnTextColor")
                    )
                }
                layoutHeight = LayoutParams.WRAP_CONTENT
                textView
            }

            // The borderless selectable background is resolved from the current theme and applied
            // to new and reused views alike.
            val typedValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)
            view.setBackgroundResource(typedValue.resourceId)

            // findManageView and the next needsRebuildButtons call both read this tag.
            view.tag = btnType
            // The lambda captures the local btnType, not the field, so each button sends its own
            // type; on reuse, the new listener replaces the old one.
            view.setOnThrottleClickListener {
                LoggerHolder.d { "" }
                getViewModel().handle(295923,
                        Variant.ofInt(btnType))
            }

            // 管理按钮布局完成后再显示引导弹窗
            if (btnType == 9) {
                // Attached on every call, including reuse; onLayoutChange removes it after the
                // first layout that gives the view a non-zero size.
                view.addOnLayoutChangeListener(this@ContactsHeaderBarView)
                layoutListenerAttached = true
                logInfo("manager view addOnLayoutChangeListener")
            }

            // Reused views are already in the container, so only new ones are added.
            if (needCreateButtons) {
                binding.viewOperateBtns.addView(view, LayoutParams.WRAP_CONTENT, layoutHeight)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    private fun initView() {
        // Back is handled by the registered listener, while the other icons send their events to
        // the view model.
        binding.ivBack.setOnThrottleClickListener {
            backClickListener?.onBackClick()
        }
        binding.ivClose.setOnThrottleClickListener {
            getViewModel().handle(671023)
        }
        binding.ivCustomerService.setOnThrottleClickListener {
            getViewModel().handle(819715)
        }
        binding.ivCorp.setOnThrottleClickListener {
            getViewModel().handle(552390)
        }
        binding.corpView.setOnThrottleClickListener {
            getViewModel().handle(378036)
        }

        // 监听互斥消息框显示/隐藏事件
        getViewModelScope().launch {
            PopupShowState.show.collect(ShowStateCollector(this@ContactsHeaderBarView))
        }
    }

    /**
     * Returns the last child tagged 9, or null when no such child exists or the container is
     * empty.
     */
    private fun findManageView(): View? {
        return binding.viewOperateBtns.getChildren().lastOrNull {
            it.tag == 9
        }
    }

    // 显示转交引导弹窗
    @VMProperty(name = 711712)
    fun onShowAllocateGuideTips(params: Variant.Map) {
        logInfo("params = $params")
        val shouldShow = params.getBoolean("ContactHeaderBarAccountAssignGuideTipFields_kBooleanShow")
        if (shouldShow) {
            mAllocateGuideTipParams = params.copy()
            showAllocateGuideTip(mAllocateGuideTipParams!!)
        } else {
            hideAllocateGuideTip(true)
        }
    }

    private fun showAllocateGuideTip(params: Variant.Map) {
        // 重新定位弹窗位置
        val view = findManageView()

        // Any pending posting of callback is removed from the view's queue before the early
        // returns below, so it is dropped even when nothing is shown.
        removeCallbacks(callback)

        if (view == null) {
            logInfo("can not find manage view")
            return
        }

        // While the exclusive popup is showing, this returns and keeps the params;
        // ShowStateCollector calls back in here when the flow emits false.
        if (PopupShowState.show.value) {
            logInfo("ams ad view is showing")
            return
        }

        logInfo("start show allocate guide tip")

        val content = params.getString("ContactHeaderBarAccountAssignGuideTipFields_kStringContent")
        //case1: 已经显示了，只更新
        if (allocateGuideTipPopovers != null) {
            // An existing popover only gets new text and a new anchor, and the tab check below is
            // skipped.
            updateAllocateGuideTip(content, view)
            return
        }

        //case2: 第一次显示，创建
        val listener = object : WMPopovers.PopoverListenerAdapter() {
            // hideAllocateGuideTip(false) sets the flag first, so this dismissal keeps the params;
            // a plain dismissal clears them, because show paths reset the flag to true.
            override fun onPopupDismissed() {
                if (needClearAllocateParams) {
                    mAllocateGuideTipParams = null
                }
                allocateGuideTipPopovers = null
                logInfo("dismiss, isAllocateGuideTipNeedClearParams: $needClearAllocateParams")
            }
        }
        // autoHide is false, and the popover shows a close icon with 14sp text.
        val popovers = WMPopovers(context, Gravity.BOTTOM, arrowEnabled = false, autoHide = false,
                listener = listener).apply {
            popupText = content
            showCloseIcon = true
            setAutoDismissDelay(0)
            contentViewBinding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        // On another tab the new popover is dropped, the field stays null, and the stored params
        // remain for a later show.
        if (contactsTabSelected) {
            needClearAllocateParams = true
            allocateGuideTipPopovers = popovers
            popovers.show(view)
        } else {
            logInfo("not contacts tab, maybe fast click")
        }
    }

    /**
     * Does nothing without a popover. With no target it falls back to findManageView; a popover
     * that is showing only moves its anchor, otherwise it is shown again.
     */
    private fun updateAllocateGuideTip(content: String, targetView: View?) {
        allocateGuideTipPopovers?.run {
            popupText = content
            val view = targetView ?: findManageView()
            view?.let {
                logInfo("update allocate guide tip")
                needClearAllocateParams = true
                if (isShowing()) {
                    updateAnchor(it)
                } else {
                    show(it)
                }
            }
        }
    }

    /**
     * The flag is set before dismiss, so the dismiss listener reads this call's choice. The field
     * is not nulled here; the dismiss listener does that.
     */
    fun hideAllocateGuideTip(isNeedClearParams: Boolean) {
        needClearAllocateParams = isNeedClearParams
        removeCallbacks(callback)
        allocateGuideTipPopovers?.apply {
            LoggerHolder.d {
                "allocateGuideTipPopovers.isShowing() = ${this.isShowing()}"
            }
            if (isShowing()) {
                dismiss()
            }
        }
        if (isNeedClearParams) {
            mAllocateGuideTipParams = null
        }
    }

    // 显示分个主持人引导弹窗
    @VMProperty(name = 117356)
    fun onShowDistributeHostGuideTip(params: Variant.Map) {
        logInfo("params = $params")
        val shouldShow = params.getBoolean("ContactHeaderBarShowDistributeHostGuideTipFields_kBooleanDistributeHostGuideTipShow")
        if (!shouldShow) {
            hideDistributeHostGuideTip()
            return
        }
        mDistributeHostGuideTipParams = params.copy()
        if (!contactsTabSelected) {
            logInfo("not contacts tab")
            return
        }
        showDistributeHostGuideTip(params.copy())
    }

    /**
     * Both refresh methods do nothing when no params are stored.
     */
    fun refreshAllocateGuideTip() {
        mAllocateGuideTipParams?.let {
            showAllocateGuideTip(it)
        }
    }

    fun refreshDistributeHostGuideTip() {
        mDistributeHostGuideTipParams?.let {
            showDistributeHostGuideTip(it)
        }
    }

    /** Shows both guide tips again from their last parameters, e.g. after a configuration change. */
    fun refreshGuideTips() {
        refreshAllocateGuideTip()
        refreshDistributeHostGuideTip()
    }

    /**
     * A null text keeps the current text. When the contacts tab is not selected it hides the
     * popover but keeps the params; otherwise it always calls show, unlike the allocate update,
     * which uses updateAnchor while showing.
     */
    fun updateDistributeHostGuideTip(text: SpannableString? = null, targetView: View? = null) {
        distributeHostGuideTipPopovers?.run {
            text?.let {
                popupText = it
            }

            if (!contactsTabSelected) {
                hideDistributeHostGuideTip(false)
                return
            }

            val view = targetView ?: findManageView()
            view?.let {
                logInfo("update distribute host guide tip")
                needClearDistributeParams = true
                show(it)
            }
        }
    }

    /**
     * Unlike the allocate tip, this path does not check PopupShowState.
     */
    private fun showDistributeHostGuideTip(params: Variant.Map) {
        val view = findManageView()
        if (view == null) {
            logInfo("can not find manage view")
            return
        }

        // A button with zero size returns here; onLayoutChange retries once the button gets a
        // size, provided its listener is still attached.
        if (view.width <= 0 || view.height <= 0) {
            logInfo("manage view not layout finish")
            return
        }

        logInfo("start show distribute host guide tip")

        val title = params.getString("ContactHeaderBarShowDistributeHostGuideTipFields_kStringDistributeHostGuideTipTitle")
        val boldStartPosition = params.getInt("ContactHeaderBarShowDistributeHostGuideTipFields_kIntegerDistributeHostGuideTipBoldStartPos")
        val boldEndPosition = params.getInt("ContactHeaderBarShowDistributeHostGuideTipFields_kIntegerDistributeHostGuideTipBoldEndPos")

        val boldParagraph = StyleSpan(Typeface.BOLD)
        val spannableString = SpannableString(title)
        // Positions are character offsets with an exclusive end, so start 2 and end 5 bold
        // characters 2 to 4; offsets past the title's length or with the end before the start make
        // setSpan throw.
        spannableString.setSpan(boldParagraph, boldStartPosition, boldEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        //case1: 已经显示了，只更新
        if (distributeHostGuideTipPopovers != null) {
            updateDistributeHostGuideTip(spannableString, view)
            return
        }

        //case2: 第一次显示，创建
        val listener = object : WMPopovers.PopoverListenerAdapter() {
            // Besides clearing state, each dismissal of this popover sends an event to the view
            // model.
            override fun onPopupDismissed() {
                if (needClearDistributeParams) {
                    mDistributeHostGuideTipParams = null
                }
                distributeHostGuideTipPopovers = null
                logInfo("dismiss, isHostGuideTipNeedClearParams: $needClearDistributeParams")
                getViewModel().handle(238137)
            }
        }
        // Uses a 20dp corner radius with customStyle, white 14sp text, the module's own
        // background, close icon and arrow, and zeroed default margins.
        val cornerRadius = DensityUtil.dp2px(20)
        val popovers = WMPopovers(context, Gravity.BOTTOM, arrowEnabled = false,
                autoHide = true, cornerRadius = cornerRadius, customStyle = true, listener = listener).apply {
            popupText = spannableString
            showCloseIcon = true
            setAutoDismissDelay(0)
            contentViewBinding.ivClose.apply {
                scaleType = ImageView.ScaleType.CENTER
                setImageResource(R.drawable.wm_company_contacts_ic_tip_close)
                contentDescription = this@ContactsHeaderBarView.context.getString(com.tencent.wemeet.sdk.util.R.string.abt_common_close)
                setMarginTop(0)
            }
            contentViewBinding.tvText.apply {
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setMarginStart(0)
            }
            contentViewBinding.popupBubbleLayout.apply {
                setPadding(DensityUtil.dp2px(12), DensityUtil.dp2px(12), DensityUtil.dp2px(12), DensityUtil.dp2px(12))
                setMarginBottom(0)
                setMarginEnd(DensityUtil.dp2px(15))
                setBackgroundResource(R.drawable.wm_company_contacts_distribute_host_guide_bg)
            }
            contentViewBinding.ivArrow.apply {
                setMarginEnd(0)
                scaleType = ImageView.ScaleType.CENTER
                setImageResource(R.drawable.wm_company_contacts_ic_tip_arrow)
            }
        }
        // As with the allocate tip, on another tab the popover is dropped while the params stay
        // stored.
        if (contactsTabSelected) {
            needClearDistributeParams = true
            distributeHostGuideTipPopovers = popovers
            popovers.show(view)
        } else {
            logInfo("not contacts tab, maybe fast click")
        }
    }

    /**
     * Unlike hideAllocateGuideTip, this also nulls the field directly and does not touch callback.
     */
    fun hideDistributeHostGuideTip(isNeedClearParams: Boolean = true) {
        needClearDistributeParams = isNeedClearParams
        val popovers = distributeHostGuideTipPopovers
        if (popovers != null) {
            LoggerHolder.d {
                "distributeHostGuideTipPopovers.isShowing() = ${popovers.isShowing()}"
            }
            if (popovers.isShowing()) {
                popovers.dismiss()
            }
        }

        if (isNeedClearParams) {
            mDistributeHostGuideTipParams = null
        }
        distributeHostGuideTipPopovers = null
    }

    /**
     * Fires only for the manage button. On the first layout with a non-zero size, it shows the
     * stored distribute tip, then the allocate tip if the contacts tab is selected. It then
     * detaches itself whatever the tab, so a later tab switch needs the refresh methods.
     */
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                                oldTop: Int, oldRight: Int, oldBottom: Int) {
        logInfo("isContactsTabSelected: $contactsTabSelected, hasDistributeHostGuideTipParams: " +
                (mDistributeHostGuideTipParams != null))
        // A null view counts as zero size, so the listener stays attached.
        if ((v?.width ?: 0) > 0 && (v?.height ?: 0) > 0) {
            if (contactsTabSelected) {
                mDistributeHostGuideTipParams?.let {
                    showDistributeHostGuideTip(it)
                }
                mAllocateGuideTipParams?.let {
                    showAllocateGuideTip(it)
                }
            }
            v?.removeOnLayoutChangeListener(this)
            layoutListenerAttached = false
        } else {
            logInfo("size is zero")
        }
    }

    fun isContactsTabSelected(): Boolean {
        return contactsTabSelected
    }

    fun setContactsTabSelected(selected: Boolean) {
        contactsTabSelected = selected
    }

    fun setOnBackClickListener(listener: OnBackClickListener) {
        backClickListener = listener
    }

    /**
     * Sends the same event as a button click, using the type last stored in btnType.
     */
    fun handleBtnType() {
        getViewModel().handle(295923,
                Variant.ofInt(btnType))
    }

    /**
     * On true it hides the allocate tip but keeps its params; on false it calls
     * showAllocateGuideTip with them. For a new popover, that method still requires the contacts
     * tab to be selected.
     */
    private class ShowStateCollector(
            private val view : ContactsHeaderBarView
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            handleShowState(value)
        }

        private fun handleShowState(show: Boolean) {
            if (show) {
                // 互斥消息框显示时隐藏转交引导，保留参数以便之后重新显示
                view.hideAllocateGuideTip(false)
            } else {
                view.mAllocateGuideTipParams?.let {
                    view.showAllocateGuideTip(it)
                }
            }
        }
    }

    /**
     * The new listener is called at once with the current flag, even when it was already in the
     * set.
     */
    fun addShowStateListener(listener: (Boolean) -> Unit) {
        showStateListeners.add(listener)
        listener.invoke(showFlag)
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    fun removeShowStateListener(listener: (Boolean) -> Unit) {
        showStateListeners.remove(listener)
    }
}
