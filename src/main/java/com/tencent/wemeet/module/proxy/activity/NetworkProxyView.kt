/*
 * Provides the proxy settings screen as a ConstraintLayout bound to a stateful view model, which
 * it drives through numeric event ids and which pushes state back through the methods annotated
 * with VMProperty. The view binding is created in onFinishInflate, so every annotated method
 * depends on inflation having finished first. netWorkDetectUIInit fills in the labels and also
 * builds the proxy type list and the mode list. The two action sheets read those lists, so until
 * it runs the selector rows do nothing when tapped. Edits to the four input fields, taps on the
 * open button and choices made in the sheets all go back to the view model through handle.
 */
package com.tencent.wemeet.module.proxy.activity

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.proxy.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHelper
import com.tencent.wemeet.sdk.uikit.btn.WmLoadingButton
import com.tencent.wemeet.sdk.util.AppRestarter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import watcher.TextWatcherCallback

import kotlin.jvm.functions.Function3

import model.ModeDataList
import model.ModeItem
import model.ProxyTypeDataList
import model.ProxyTypeItem

import databinding.ActivityNetworkProxyBinding

/**
 * 代理服务设置页面实现
 */
@WemeetModule("proxy")
class NetworkProxyView @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    /**
     * 绑定 view,在 [onFinishInflate] 中初始化
     */
    private lateinit var binding: ActivityNetworkProxyBinding
    /**
     * 模式列表
     * 1.全部流量
     * 2.智能代理
     */
    private var modeDataList: ModeDataList? = null

    /**
     * 代理类型列表
     */
    private var proxyTypeDataList: ProxyTypeDataList? = null


    /**
     * 模式选择弹窗的标题提示文字
     */
    private var scopeSmartTips: String? = null

    /**
     * 当前模式，默认为智能代理
     */
    private var scopeMode = 2

    /**
     * Binds the layout and attaches every listener. Any VMProperty callback that reaches binding
     * before this point fails, because binding is lateinit.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ActivityNetworkProxyBinding.bind(this)

        // Every text field reports its full current text under the same event id, and change_from
        // tells the fields apart: 0 for IP, 1 for port, 2 for username and 3 for password.
        binding.proxyInputIp.addTextWatcher(object : TextWatcherCallback() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(
                    201907527, Variant.ofMap(
                        "change_from" to 0, "content" to editable.toString()
                    )
                )
            }

        })
        binding.proxyInputPort.addTextWatcher(object : TextWatcherCallback() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(
                    201907527, Variant.ofMap(
                        "change_from" to 1, "content" to editable.toString()
                    )
                )
            }
        })
        binding.proxyInputUsername.addTextWatcher(object : TextWatcherCallback() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(
                    201907527, Variant.ofMap(
                        "change_from" to 2, "content" to editable.toString()
                    )
                )
            }
        })
        binding.proxyInputPassword.addTextWatcher(object : TextWatcherCallback() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(
                    201907527, Variant.ofMap(
                        "change_from" to 3, "content" to editable.toString()
                    )
                )
            }
        })

        // Setting referencedIds in code replaces any ids declared for the group in XML. The listed
        // views then follow the group's visibility together.
        binding.groupProxySetting.referencedIds = intArrayOf(
            R.id.layoutProxyType,
            R.id.subTitleLabSetting,
            R.id.layoutProxyProtocolType,
            R.id.proxyInputIp,
            R.id.proxyInputPort,
            R.id.proxyInputUsername,
            R.id.proxyInputPassword,
            R.id.openProxyBtn,
        )

        // The open button sends an event with no payload. Its enabled, loading and title state
        // comes back later through onOpenProxyActionChange.
        binding.openProxyBtn.setOnClickListener {
            getViewModel().handle(495128366)
        }
        binding.layoutProxyProtocolType.root.setOnClickListener {
            showProxyTypeSheet()
        }
        binding.layoutProxyType.root.setOnClickListener {
            showScopeSheet()
        }

    }

    /**
     * Tells the MVVM layer which view model type to attach to this view. The value is only an
     * identifier.
     */
    override val viewModelType: Int
        get() = 901996226

    /**
     * 初始化页面文字
     */
    @VMProperty(name = 968061970)
    @Suppress
    fun netWorkDetectUIInit(value: Variant.Map) {
        // Only the IP field gets an input filter, and only the password field is switched to a
        // text password input type, which masks its characters. All four fields allow clearing.
        binding.proxyInputIp.setTitle(value.getString("ip_address_title"))
            .setPlaceholder(value.getString("ip_address_placeholder")).setClearEnabled(true)
            .setImeOptions(Int.MIN_VALUE).setInputFilter(com.tencent.wemeet.sdk.view.IpInputFilter())
        binding.proxyInputPort.setTitle(value.getString("port_title"))
            .setPlaceholder(value.getString("port_placeholder")).setClearEnabled(true)
        binding.proxyInputUsername.setTitle(value.getString("username_title"))
            .setPlaceholder(value.getString("username_placeholder")).setClearEnabled(true)
        binding.proxyInputPassword.setTitle(value.getString("password_title"))
            .setPlaceholder(value.getString("password_placeholder")).setClearEnabled(true)
            .setInputType(InputType.TYPE_CLASS_TEXT or (InputType.TYPE_TEXT_VARIATION_PASSWORD))
        binding.layoutProxyType.tvTitle.text = value.getString("scope")
        // Both selector value texts start in the wm_k9 colour, which is the colour
        // onOpenProxyActionChange also uses for the choosable state.
        binding.layoutProxyType.tvValue.setTextColor(context.getColorCompat(R.color.wm_k9))
        binding.layoutProxyProtocolType.tvValue.setTextColor(context.getColorCompat(R.color.wm_k9))

        binding.layoutProxyProtocolType.tvTitle.text = value.getString("type_title")

        binding.tvSettingMode.text = value.getString("setting_mode_text")

        binding.openProxyBtn.setStyle(WmLoadingButton.Companion.Style.Blue)

        // Later used as the main title of the mode sheet. When the key yields null, the sheet is
        // shown without a title.
        scopeSmartTips = value.getString("scope_smart_tips_mobile")

        // The type list and mode list must be built here because showProxyTypeSheet and
        // showScopeSheet read them.
        initProxyTypeList(value.get("type_list"))
        initModeList(value)
        initHeader(value)
        initStatusList(value)
    }

    /**
     * 更新选中代理类型
     */
    @VMProperty(name = 988950373)
    @Suppress
    fun onSelectedProxyTypeIndexChange(value: Int) {
        // The return inside apply exits the whole function, so the error log below runs only when
        // the list is not built yet or the index is past its end. For example, with three types,
        // an index of 3 is logged and the displayed type stays unchanged.
        proxyTypeDataList?.apply {
            if (value < this.list.size) {
                binding.layoutProxyProtocolType.tvValue.text = this.list[value].typeName
                return
            }
        }
        LoggerHolder.e(LogTag.DEFAULT) {
            "illegal operation: init: ${proxyTypeDataList != null}"
        }
    }

    @VMProperty(name = 389321000)
    @Suppress
    fun onIPAddressChange(value: Variant.Map) {
        // The enable flag disables only the inner edit text, not the whole input row.
        binding.proxyInputIp.contentEditText.isEnabled = value.getBoolean("enable")
        val text = value.getString("content")
        binding.proxyInputIp.updateContent(text)
        // Moves the cursor to the end of the new content so that typing continues after it.
        binding.proxyInputIp.setSelection(binding.proxyInputIp.content.length)
    }

    @VMProperty(name = 105058550)
    @Suppress
    fun onPortChange(value: Variant.Map) {
        binding.proxyInputPort.contentEditText.isEnabled = value.getBoolean("enable")
        binding.proxyInputPort.updateContent(value.getString("content"))
        binding.proxyInputPort.setSelection(binding.proxyInputPort.content.length)
    }

    @VMProperty(name = 447514405)
    @Suppress
    fun onUsernameChange(value: Variant.Map) {
        binding.proxyInputUsername.contentEditText.isEnabled = value.getBoolean("enable")
        binding.proxyInputUsername.updateContent(value.getString("content"))
        binding.proxyInputUsername.setSelection(binding.proxyInputUsername.content.length)
    }


    @VMProperty(name = 447013652)
    @Suppress
    fun onPasswordChange(value: Variant.Map) {
        binding.proxyInputPassword.contentEditText.isEnabled = value.getBoolean("enable")
        binding.proxyInputPassword.updateContent(value.getString("content"))
        binding.proxyInputPassword.setSelection(binding.proxyInputPassword.content.length)
    }


    @VMProperty(name = 608273436)
    @Suppress
    fun onScopeChange(value: Variant.Map) {
        LoggerHolder.i(LogTag.DEFAULT) {
            value.toString()
        }

        val enable = value.getBoolean("enable")
        binding.layoutProxyType.tvValue.isEnabled = enable
        binding.layoutProxyType.tvValue.text = value.getString("text")
        // Keeps the scope value pushed by the view model. The enable flag only greys out the value
        // text, not the row's click handling.
        scopeMode = value.getInt("content").toInt()
    }

    /**
     * 开启代理按钮状态变化
     */
    @VMProperty(name = 376702491)
    @Suppress
    @SuppressLint("UseCompatLoadingForDrawables")
    fun onOpenProxyActionChange(value: Variant.Map) {
        val enable = value.getBoolean("enable")
        val loading = value.getBoolean("loading")
        LoggerHolder.i(LogTag.DEFAULT) { "value: $value" }
        binding.openProxyBtn.isEnabled = enable
        val canChoose = value.getBoolean("can_choose")
        binding.openProxyBtn.apply {
            // Red is used only when choosing is locked and no request is in progress.
            // can_choose=false with loading=false gives Red, while loading=true gives Blue
            // whatever can_choose is.
            setStyle(if (!canChoose && !loading) WmLoadingButton.Companion.Style.Red else WmLoadingButton.Companion.Style.Blue)
            title = value.getString("title")
            isLoading = loading
        }

        // Locks both selector rows whenever choosing is not allowed, so neither sheet can be
        // opened.
        binding.layoutProxyType.root.isEnabled = canChoose;
        binding.layoutProxyProtocolType.root.isEnabled = canChoose;

        // Looked up by id instead of through binding. Its colour and arrow icon switch between
        // wm_k9 with the normal arrow and wm_k7 with the pressed arrow, following can_choose.
        val tvText: TextView = findViewById(R.id.tvSettingNetworkProxyText)
        if (canChoose) {
            tvText.setTextColor(context.getColorCompat(R.color.wm_k9));
            tvText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                context.getDrawable(R.drawable.icon_right_arrow_normal),
                null
            );
        } else {
            tvText.setTextColor(context.getColorCompat(R.color.wm_k7));
            tvText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                context.getDrawable(R.drawable.icon_right_arrow_pressed),
                null
            );
        }
    }


    @VMProperty(name = 135839524)
    @Suppress
    fun onStatusChange(value: Variant.Map) {
        // Empty status text hides the label with GONE, so it takes no space. Any other text shows
        // the label with that text.
        value.getString("text").run {
            if (this.isNotEmpty()) {
                binding.tvStatus.visibility = VISIBLE
                binding.tvStatus.text = this
            } else {
                binding.tvStatus.visibility = GONE
            }
        }
    }

    /**
     * 处理模式列表弹窗
     */
    private fun showScopeSheet() {
        // Does nothing until netWorkDetectUIInit has built the mode list, or when the helper
        // cannot create a sheet and returns null.
        modeDataList?.let { dataList ->
            ActionSheetHelper.Companion.create(this)?.let { sheet ->
                scopeSmartTips?.let { sheet.setMainTitle(it) }
                // One button is added per mode. Each button sends its own scope number, 0 for all
                // traffic and 2 for smart, as an int.
                dataList.list.forEach { it ->
                    sheet.addButton(it.modeName, 0, 0, 0) { _, _, _ ->
                        getViewModel().handle(1152283808, Variant.ofInt(it.scope))
                    }
                }
                // The sheet-wide listener only dismisses the sheet. The choice itself is reported
                // by each button's own callback.
                sheet.setOnButtonClickListener(ScopeSheetCancelAction(sheet))
                sheet.addCancelButton(com.tencent.wemeet.module.base.R.string.cancel)
                sheet.showAnimated()
            }

        }
    }

    /**
     * 处理代理类型列表弹窗
     */
    private fun showProxyTypeSheet() {
        // Same flow as the mode sheet, except that each button sends the type's position index,
        // the same index used by onSelectedProxyTypeIndexChange.
        proxyTypeDataList?.let { dataList ->
            ActionSheetHelper.Companion.create(this)?.apply {
                dataList.list.forEach { it ->
                    this.addButton(it.typeName, 0, 0, 0) { _, _, _ ->
                        getViewModel().handle(30037561, Variant.ofInt(it.index))
                    }
                }
                this.setOnButtonClickListener(ProxyTypeSheetCancelAction(this))
                this.addCancelButton(com.tencent.wemeet.module.base.R.string.cancel)
                this.showAnimated()
            }

        }
    }

    /**
     * The list is fixed to two entries whose scope numbers, 0 and 2, are what the mode sheet
     * sends. Only the labels come from the view model.
     */
    private fun initModeList(value: Variant.Map) {
        modeDataList = ModeDataList(
            listOf(
                ModeItem(
                    value.getString("scope_all"),
                    0
                ),
                ModeItem(
                    value.getString("scope_smart"),
                    2
                )
            )
        )
    }

    private fun initStatusList(value: Variant.Map) {
        // Reads each entry of status_list as a map and collects its desc string.
        val statusArray = value.get("status_list").asList()
        val statusDescList: MutableList<String> = arrayListOf()
        statusArray.forEach {
            statusDescList.add(element = it.asMap().getString("desc"))
        }
    }

    /**
     * Builds the list only when the variant has the list type. Otherwise proxyTypeDataList keeps
     * its previous value, which is null on the first call, so the type sheet stays inert.
     */
    private fun initProxyTypeList(value: Variant) {
        // 6 为列表类型
        if (value.type() == 6) {
            // Each type is given its position in type_list as its index. For example, three
            // entries get the indices 0, 1 and 2.
            var index = 0
            val proxyTypeList: MutableList<ProxyTypeItem> = arrayListOf()
            value.asList().forEach {
                proxyTypeList.add(
                    element = ProxyTypeItem(
                        it.asMap().getString("type_desc"),
                        index++
                    )
                )
            }
            proxyTypeDataList = ProxyTypeDataList(proxyTypeList)
        }
    }

    /**
     * Sets up the title bar with the view model's title text and a back arrow.
     */
    private fun initHeader(value: Variant.Map) {
        binding.headerView.apply {
            this.setMiddleText(value.getString("title"))
            this.setMiddleTextColor(this.context.getColorCompat(R.color.proxy_title_color))
            this.setLeftImage(com.tencent.wemeet.module.base.R.drawable.back_normal, enable = true)
            this.setLeftClickListener {
                // Back closes the hosting activity obtained through getActivity.
                getActivity().finish()
            }
            // Clears any top padding on the header.
            this.applyTopPadding(0)
        }
    }

    /**
     * Called when the view model sets this property, and hands this view's context to
     * AppRestarter.restart.
     */
    @VMProperty(name = 256018701)
    fun confirmRestart() {
        AppRestarter.restart(context)
    }

    /**
     * Used as the listener for the whole proxy type sheet. Whichever button is clicked, it only
     * dismisses the sheet it was built with.
     */
    private class ProxyTypeSheetCancelAction(private val sheet: ActionSheet) :
        Function3<View?, Int, ActionSheet.ActionSheetButton?, Unit> {
        override fun invoke(
            view: View?,
            position: Int,
            button: ActionSheet.ActionSheetButton?,
        ) {
            sheet.dismissAnimated()
        }

    }

    /**
     * Same behaviour as ProxyTypeSheetCancelAction, but registered on the mode sheet.
     */
    private class ScopeSheetCancelAction(private val sheet: ActionSheet) :
        Function3<View?, Int, ActionSheet.ActionSheetButton?, Unit> {
        override fun invoke(
            view: View?,
            position: Int,
            button: ActionSheet.ActionSheetButton?,
        ) {
            sheet.dismissAnimated()
        }

    }
}
