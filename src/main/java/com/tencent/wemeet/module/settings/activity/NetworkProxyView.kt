/*
 * Builds the network proxy settings screen as a view bound to a stateful view model: user edits
 * and taps go out through viewModel.handle, and the view model pushes state back through the
 * @VMProperty methods. netWorkDetectUIInit must run before the two selection rows can open their
 * action sheets, since it fills the mode and proxy-type lists those sheets read; until then taps
 * on the rows do nothing. Each edit in the four inputs is forwarded at once, and the view model
 * answers with per-field content and enable flags. Saved or cleared proxy settings are written to
 * launch preferences through ProxyConfigManager.
 */
package com.tencent.wemeet.module.settings.activity

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.launchPrefs
import com.tencent.wemeet.sdk.uikit.btn.WmLoadingButton
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.AsciiCodeInputFilter
import proxy.ProxyConfigManager
import settings.binding.NetworkProxyBinding

@WemeetModule("settings")
class NetworkProxyView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
  override val viewModelType: Int
    get() = 472312504

  /**
   * Starts at 2, the same scope value that setupModeList gives the "scope_smart" entry;
   * onScopeChange overwrites it with the view model's "content".
   */
  private var scopeType = 2
  /**
   * Null until setupModeList runs, and showModeListActionSheet shows nothing while it is null.
   */
  private var modeDataList: ModeDataList? = null

  /**
   * Stays null if "type_list" is not a type-6 variant; then the protocol sheet never opens and
   * onSelectedProxyTypeIndexChange logs and returns.
   */
  private var proxyTypeDataList: ProxyTypeDataList? = null

  /**
   * Used as the mode sheet's main title; if it is null, the sheet is shown without a title.
   */
  private var scopeSmartTips: String? = null

  /**
   * Assigned in onFinishInflate; a property callback that arrives before inflation finishes would
   * throw UninitializedPropertyAccessException.
   */
  private lateinit var binding: NetworkProxyBinding

  override fun onFinishInflate() {
    super.onFinishInflate()
    // The binding must exist before any watcher or listener below is attached, because each of
    // them reaches its view through it.
    binding = NetworkProxyBinding.bind(this)
    // change_from tells the view model which input was edited
    binding.proxyInputIp.addContentTextWatcher(object : TextWatcherAdapter() {
      override fun afterTextChanged(s: Editable) {
        viewModel.handle(982243011, Variant.ofMap("change_from" to 0, "content" to s.toString()))
      }

    })
    binding.proxyInputPort.addContentTextWatcher(object : TextWatcherAdapter() {
      override fun afterTextChanged(s: Editable) {
        viewModel.handle(982243011, Variant.ofMap("change_from" to 1, "content" to s.toString()))
      }
    })
    binding.proxyInputUsername.addContentTextWatcher(object : TextWatcherAdapter() {
      override fun afterTextChanged(s: Editable) {
        viewModel.handle(982243011, Variant.ofMap("change_from" to 2, "content" to s.toString()))
      }
    })
    binding.proxyInputPassword.addContentTextWatcher(object : TextWatcherAdapter() {
      override fun afterTextChanged(s: Editable) {
        viewModel.handle(982243011, Variant.ofMap("change_from" to 3, "content" to s.toString()))
      }
    })
    // These views are listed in the Group so that a visibility change on the group applies to all
    // of them together.
    binding.proxySettingGroup.referencedIds = intArrayOf(
      R.id.layoutProxyType,
      R.id.subTitleLabSetting,
      R.id.layoutProxyProtocolType,
      R.id.proxyInputIp,
      R.id.proxyInputPort,
      R.id.proxyInputUsername,
      R.id.proxyInputPassword,
      R.id.openProxyBtn,
    )

    // The click sends no payload; the view model decides what opening means from the field values
    // it already holds.
    binding.openProxyBtn.setOnClickListener {
      viewModel.handle(462757099)
    }
    binding.layoutProxyProtocolType.root.setOnClickListener {
      showTypeListActionSheet()
    }
    binding.layoutProxyType.root.setOnClickListener {
      showModeListActionSheet()
    }
  }

  /**
   * Fills every label and placeholder from the map and sets per-field input rules. The mode and
   * type lists are built last, so the rows can open their sheets only after this call.
   */
  @VMProperty(name = 758726551)
  fun netWorkDetectUIInit(value: Variant.Map) {
    // The IP field asks the keyboard for ASCII and also filters typed input through
    // AsciiCodeInputFilter.
    binding.proxyInputIp
      .setSubtitle(value.getString("ip_address_title"))
      .setContentHintText(value.getString("ip_address_placeholder"))
      .setLeftMarginEnabled(true)
      .setContentImeOptions(EditorInfo.IME_FLAG_FORCE_ASCII)
      .addInputFilter(AsciiCodeInputFilter())

    binding.proxyInputPort
      .setSubtitle(value.getString("port_title"))
      .setContentHintText(value.getString("port_placeholder"))
      .setLeftMarginEnabled(true)


    binding.proxyInputUsername
      .setSubtitle(value.getString("username_title"))
      .setContentHintText(value.getString("username_placeholder"))
      .setLeftMarginEnabled(true)

    // The password variation masks the typed characters.
    binding.proxyInputPassword
      .setSubtitle(value.getString("password_title"))
      .setContentHintText(value.getString("password_placeholder"))
      .setLeftMarginEnabled(true)
      .setContentInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)

    binding.layoutProxyType.titleText.text = value.getString("scope")
    binding.layoutProxyType.valueText.setTextColor(context.getColorCompat(com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary))

    binding.layoutProxyProtocolType.valueText.setTextColor(context.getColorCompat(com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary))
    binding.layoutProxyProtocolType.titleText.text = value.getString("type_title")

    binding.subTitleLabSetting.text = value.getString("setting_mode_text")

    binding.openProxyBtn.style = WmLoadingButton.Companion.Style.Blue

    scopeSmartTips = value.getString("scope_smart_tips_mobile")

    // The raw Variant is passed because setupProxyTypeList checks the type itself before treating
    // it as a list.
    setupProxyTypeList(value.get("type_list"))
    setupModeList(value)
    setupHeader(value)
    setupStatusList(value)
  }

  private fun setupHeader(value: Variant.Map) {
    binding.header.apply {
      setMiddleText(value.getString("title"))
      setMiddleTextColor(context.getColorCompat(com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary))
      // The back image closes the hosting activity rather than sending an event to the view model.
      setLeftOnlyImage(com.tencent.wemeet.sdk.util.R.drawable.back_normal, true)
      setLeftClickListener {
        closeActivity()
      }
      setRightTextImage(0)
    }
  }

  /**
   * Exactly two modes are offered, "scope_all" with scope 0 and "scope_smart" with scope 2; the
   * scope number is what the mode sheet sends. For example, tapping the second button sends
   * Variant.ofInt(2).
   */
  private fun setupModeList(value: Variant.Map) {
    val modeListAll = ModeData(value.getString("scope_all"), 0)
    val modeListAdvanced = ModeData(value.getString("scope_smart"), 2)
    val modeList = ModeDataList(listOf(modeListAll, modeListAdvanced))

    modeDataList = modeList
  }

  private fun setupStatusList(value: Variant.Map) {
    val list = value.get("status_list").asList()
    val statusList = list.map {
      val item = it
      item.getString("desc")
    }

  }

  /**
   * Each entry's type is its position in the list, so the value sent from the sheet and the index
   * received in onSelectedProxyTypeIndexChange match. For example, three entries get types 0, 1
   * and 2, and choosing the third sends 2.
   */
  private fun setupProxyTypeList(value: Variant) {
    if (value.type() == 6) {
      val list = mutableListOf<ProxyTypeData>()
      val variantList = value.asList()
      for (i in variantList.indices) {
        val item = variantList[i].asMap()
        list.add(ProxyTypeData(item.getString("type_desc"), i))
      }
      proxyTypeDataList = ProxyTypeDataList(list)
    }
  }



  /**
   * createActionSheet can return null, in which case nothing is shown. Each mode button sends that
   * mode's scope, and the shared button listener dismisses the sheet after any button.
   */
  private fun showModeListActionSheet() {
    modeDataList?.let {
      val actionSheet = ActionSheetHolder.createActionSheet(this)
      actionSheet ?: return
      scopeSmartTips?.let {
        actionSheet.setMainTitle(it)
      }
      for (mode in it.items) {
        actionSheet.addButton(mode.title, 0, 0, 0, listener = { _, _, _ ->
          viewModel.handle(928592673, Variant.ofInt(mode.scope))
        })
      }
      actionSheet.setOnButtonClickListener { index, _, baseButton ->
        actionSheet.dismissAnimated()
      }
      actionSheet.addCancelButton(com.tencent.wemeet.module.base.R.string.cancel)
      actionSheet.showAnimated()
    }
  }


  /**
   * Choosing a type only notifies the view model; the row's displayed value changes later, when
   * the view model pushes the index to onSelectedProxyTypeIndexChange.
   */
  private fun showTypeListActionSheet() {
    proxyTypeDataList?.let {
      val actionSheet = ActionSheetHolder.createActionSheet(this)
      actionSheet ?: return
      actionSheet.apply {
        for (item in it.items) {
          addButton(item.title, 0, 0, 0, listener = { _, _, _ ->
            viewModel.handle(188963848, Variant.ofInt(item.type))
          })
        }
        setOnButtonClickListener { index, _, baseButton ->
          dismissAnimated()
        }
        addCancelButton(com.tencent.wemeet.module.base.R.string.cancel)
        showAnimated()
      }
    }
  }

  /**
   * Applies the view model's text and enable flag to the IP field, then puts the cursor at the end
   * so that further typing appends.
   */
  @VMProperty(name = 44160185)
  fun onIPAddressChange(value: Variant.Map) {
    binding.proxyInputIp.getContentEditText().isEnabled = value.getBoolean("enable")
    val content = value.getString("content")
    binding.proxyInputIp.setContentText(content)
    // The cursor position comes from the text read back from the field; content of 5 characters
    // puts the cursor at 5.
    binding.proxyInputIp.setSelection(binding.proxyInputIp.getContent().length)
  }

  @VMProperty(name = 904150707)
  fun onUsernameChange(value: Variant.Map) {
    binding.proxyInputUsername.getContentEditText().isEnabled = value.getBoolean("enable")
    val content = value.getString("content")
    binding.proxyInputUsername.setContentText(content)
    binding.proxyInputUsername.setSelection(binding.proxyInputUsername.getContent().length)
  }

  @VMProperty(name = 941389566)
  fun onPasswordChange(value: Variant.Map) {
    binding.proxyInputPassword.getContentEditText().isEnabled = value.getBoolean("enable")
    val content = value.getString("content")
    binding.proxyInputPassword.setContentText(content)
    binding.proxyInputPassword.setSelection(binding.proxyInputPassword.getContent().length)
  }

  @VMProperty(name = 976021229)
  fun onPortChange(value: Variant.Map) {
    binding.proxyInputPort.getContentEditText().isEnabled = value.getBoolean("enable")
    val contentStr = value.getString("content")
    binding.proxyInputPort.setContentText(contentStr)
    binding.proxyInputPort.setSelection(binding.proxyInputPort.getContent().length)
  }

  /**
   * "can_choose" also enables both selection rows and switches the setting text between primary
   * and disabled colour with matching arrow icons.
   */
  @VMProperty(name = 258516197)
  @SuppressLint("UseCompatLoadingForDrawables")
  fun onOpenProxyActionChange(value: Variant.Map) {
    val enable = value.getBoolean("enable")
    val loading = value.getBoolean("loading")
    LoggerHolder.log(6, LogTag.DEFAULT.name, "value: $value", null, "NetworkProxyActivity.kt", "onOpenProxyActionChange", 196)
    binding.openProxyBtn.isEnabled = enable
    val canChoose = value.getBoolean("can_choose")


    // Red is chosen only when both flags are false; can_choose=false with loading=true gives Blue,
    // and so does can_choose=true.
    binding.openProxyBtn.style = if (!canChoose && !loading) {
      WmLoadingButton.Companion.Style.Red
    } else {
      WmLoadingButton.Companion.Style.Blue
    }

    binding.openProxyBtn.title = value.getString("title")
    // The view model's "loading" flag drives the spinner as well as the colour choice above.
    binding.openProxyBtn.loading = loading
    binding.layoutProxyType.root.isEnabled = canChoose
    binding.layoutProxyProtocolType.root.isEnabled = canChoose
    val view = findViewById<TextView>(R.id.tvSettingNetworkProxyText)
    if (canChoose) {
      view.setTextColor(context.getColorCompat(com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary))
      // The arrow goes in the right slot with its intrinsic bounds, since a drawable without
      // bounds draws nothing.
      view.setCompoundDrawablesWithIntrinsicBounds(
        null, null, context.getDrawable(com.tencent.wemeet.module.base.R.drawable.icon_right_arrow_normal),
        null
      )
    } else {
      // With choosing disabled, the text uses the disabled colour and the pressed arrow icon.
      view.setTextColor(context.getColorCompat(com.tencent.wemeet.sdk.util.R.color.wm_color_text_disabled))
      view.setCompoundDrawablesWithIntrinsicBounds(
        null, null, context.getDrawable(com.tencent.wemeet.module.base.R.drawable.icon_right_arrow_pressed),
        null
      )
    }
  }

  /**
   * The row shows the view model's text, and the integer "content" is stored as the current scope.
   */
  @VMProperty(name = 576792477)
  fun onScopeChange(value: Variant.Map) {
    LoggerHolder.log(6, LogTag.DEFAULT.name, value.toString(), null, "NetworkProxyActivity.kt", "onScopeChange", 248)
    val enable = value.getBoolean("enable")
    binding.layoutProxyType.valueText.isEnabled = enable
    val text = value.getString("text")
    binding.layoutProxyType.valueText.text = text

    val content = value.getInt("content")

    scopeType = content
  }

  /**
   * Copies the five proxy fields from the map into ProxyConfigManager.saveProxy, which stores them
   * in the launch preferences.
   */
  @VMProperty(name = 81625204)
  fun onProxySaved(value: Variant.Map) {
    val username = value.getString("username")
    val password = value.getString("password")
    val server = value.getString("server")
    val port = value.getInt("port")
    val type = value.getInt("type")
    ProxyConfigManager.saveProxy(username, password, server, port, type, context.launchPrefs)
  }
  /**
   * Status 0 overwrites the stored proxy with empty strings and zero port and type, using the same
   * call as onProxySaved; any other status leaves it unchanged.
   */
  @VMProperty(name = 17528353)
  fun onProxyChanged(status: Int) {
    if (status == 0) {
      ProxyConfigManager.saveProxy("", "", "", 0, 0, context.launchPrefs)
    }
  }

  @VMProperty(name = 17525960)
  fun confirmRestart() {
    ProcessUtil.restoreWebCache(context)
  }

  /**
   * An empty text hides the label with GONE, so it takes no layout space.
   */
  @VMProperty(name = 328850117)
  fun onStatusChange(value: Variant.Map) {
    val text = value.getString("text")
    if (text.isNotEmpty()) {
      binding.proxyStatus.visibility = View.VISIBLE
      binding.proxyStatus.text = text
    } else {
      binding.proxyStatus.visibility = View.GONE
    }
  }

  /**
   * The index is used directly as a position, because setupProxyTypeList gave each type its index.
   * With three items, a value of 3 logs at level 1, reporting whether the list exists, and leaves
   * the row text as it was.
   */
  @VMProperty(name = 487631452)
  fun onSelectedProxyTypeIndexChange(value: Int) {
    val list = proxyTypeDataList
    if (list == null || value >= list.items.size) {
      LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal operation: init: ${proxyTypeDataList != null}", null, "NetworkProxyActivity.kt", "onSelectedProxyTypeIndexChange", 184)
      return
    }
    binding.layoutProxyProtocolType.valueText.text = list.items[value].title
  }

  /**
   * Ends the activity that hosts this view.
   */
  private fun closeActivity() {
    this.activity.finish()
  }
}
