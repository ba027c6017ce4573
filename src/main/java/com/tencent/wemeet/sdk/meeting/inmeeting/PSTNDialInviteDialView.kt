/*
 * Implements a screen where the user types or picks a phone number and a nickname to dial someone
 * into a meeting, and passes that input to a stateful view model. Setup runs after inflation and
 * wires click handlers and text watchers. The view model then pushes back texts, a country list
 * and numbered states, which show errors, toggle the invite button, or open the meeting's members
 * page and close this activity. Contact and country picks arrive over EventBus while a view model
 * is attached. They write the shared fields that the invite click reads.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.parseColor
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.edittext.SimpleTextWatcher
import com.tencent.wemeet.sdk.app.AppGlobals as AppContextHolder
import com.tencent.wemeet.sdk.event.SelectContactsEvent
import com.tencent.wemeet.sdk.event.SelectCountryCodeEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.view.HideNumberEditText
import com.tencent.wemeet.sdk.util.InputUtils
import com.tencent.wemeet.sdk.view.TextLimitHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 代拨入会视图。
 * 支持从通讯录添加用户、手动输入用户号码邀请入会。
 *
 * mode含义：
 * 2:从通讯录选择了用户之后的状态
 * 每次号码输入变化时mode减1，mode为1时号码被修改则清空昵称
 */
@WemeetModule(name = "app")
class PSTNDialInviteDialView : ConstraintLayout, View.OnClickListener, MVVMView<StatefulViewModel> {

    /**
     * Counts down once per number edit. It is set to 2 by a contact pick and keeps dropping below
     * zero afterwards. Only the value 1 at the start of an edit clears the nickname. Example: pick
     * gives 2; first edit sees 2 and leaves 1; second edit sees 1, may clear the nickname, and
     * leaves 0; later edits never clear it.
     */
    private var mode = 0
    /**
     * Last number seen. The watcher fills it with the trimmed field text, and a contact pick fills
     * it with the contact's raw number. It is the comparison base for clearing the nickname and
     * the value the container click sends.
     */
    private var phoneNumber = ""
    /**
     * Both codes stay empty until the view model's country list or a pick event fills them, and
     * the invite request sends them as they are.
     */
    private var countryCode = ""
    private var showCountryCode = ""

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Child views exist only once inflation finishes, so every findViewById in setupViews depends
     * on being called from here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupViews()
    }

    /**
     * 初始化View。
     */
    fun setupViews() {
        // 标题栏
        findViewById<HeaderView>(R.id.headerView).apply {
            setMiddleText(R.string.dial_invite_title)
            setLeftClickListener {
                getActivity(this@PSTNDialInviteDialView).finish()
            }
        }

        //设置点击监听
        findViewById<TextView>(R.id.btnInviteFindContacts).setOnClickListener(this)
        findViewById<Button>(R.id.btnInviteUser).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lvChooseCountry).setOnClickListener(this)
        //监听号码输入变化
        findViewById<HideNumberEditText>(R.id.etPhoneNumber).addTextChangedListener(object :
            SimpleTextWatcher() {
            // Steps run in this order for a reason: the nickname check compares the new text with
            // phoneNumber before that field is overwritten, and it reads mode before the decrement
            // at the end.
            override fun afterTextChanged(editable: Editable) {
                val rawNumber = editable.toString().trim()
                clearNicknameIfPhoneChanged()
                phoneNumber = rawNumber
                updateInviteButton()
                // Any edit clears a shown number error, and updateInviteButton re-enables the
                // button only while the field holds text.
                showNumberError("")
                // 每次号码变化mode减1
                mode--
            }
        })
        //监听昵称输入变化
        findViewById<EditText>(R.id.etNickname).addTextChangedListener(object :
            SimpleTextWatcher() {
            // Editing the nickname hides a nickname error but leaves the button state alone.
            override fun afterTextChanged(editable: Editable) {
                showNicknameError("")
            }
        })
        //限制昵称长度
        TextLimitHelper(findViewById<EditText>(R.id.etNickname)).limitLength(
            R.integer.meeting_nickname_max_length,
            true
        )
        // Runs once at setup so the button starts disabled while the number field is empty.
        updateInviteButton()
        // 获取焦点
        findViewById<HideNumberEditText>(R.id.etPhoneNumber).requestFocus()

        // A click on the container sends the stored phoneNumber with handle code 3, not the
        // field's rawNumber.
        findViewById<PSTNDialInviteDialView>(R.id.pstnInviteContainer).setOnClickListener {
            sendPhoneNumber(phoneNumber)
        }
    }


    /**
     * 把号码发送给ViewModel。
     */
    private fun sendPhoneNumber(phoneNumber: String) {
        getViewModel(this).handle(
            3,
            Variant.ofMap("phone_number" to phoneNumber)
        )
    }


    /**
     * 处理ViewModel的状态变化，共有5个状态。
     */
    override fun onStateChange(newValue: Variant.Map) {
        super.onStateChange(newValue)
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "stateful: newValue $newValue ")
        }
        // Only states 1, 2, 4, 5 and 6 are handled; any other value is ignored. For state 1,
        // error_type 1 goes to the nickname, 2 goes to the number, and other types only refresh
        // the button.
        val state = newValue["state"].asInt()
        val data = newValue["data"].asMap()

        when (state) {
            2 -> {
                if ("publish_release" != "publish_release") {
                    WeMeetLog.d("Log", "")
                }
                //清空电话号码和错误提示信息
                showNicknameError("")
                showNumberError("")
                // Clearing the text also fires the number watcher, which lowers mode once more.
                findViewById<HideNumberEditText>(R.id.etPhoneNumber).text = null
                findViewById<HideNumberEditText>(R.id.etPhoneNumber).requestFocus()

                updateInviteButton()

                // After success, the meeting activity is opened with child_view_page set to
                // members, and then this activity is finished.
                val intent = Intent(context, InMeetingActivity::class.java)
                intent.putExtra("child_view_page", "members")
                ContextCompat.startActivity(context, intent, null)
                getActivity(this).finish()
            }
            1 -> {
                val errorType = data.getInt("error_type")
                val errorMsg = data.getString("error_msg")
                when (errorType) {
                    1 -> showNicknameError(errorMsg)
                    2 -> showNumberError(errorMsg)
                }
                // Recomputes the button from the field text, so a button disabled by state 4
                // becomes enabled again whenever the field is not empty.
                updateInviteButton()
            }
            6 -> {
                findViewById<Button>(R.id.btnInviteUser).isEnabled = true
            }
            4 -> {
                findViewById<Button>(R.id.btnInviteUser).isEnabled = false
            }
            5 -> {
                showNumberError(data.getString("error_msg"))
            }
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Registration here must be matched by the unregister in onViewModelDetached. EventBus
        // rejects registering the same subscriber twice, and without registration the two pick
        // handlers get no events.
        EventBus.getDefault().register(this)
        // Once attached, the view sends handle code 2 with a fixed zh_CN language and then code 4
        // with true.
        getViewModel(this).handle(
            2,
            Variant.ofMap("language" to "zh_CN")
        )
        getViewModel(this).handle(
            4,
            Variant.ofBoolean(true)
        )
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 名称错误提示信息。
     * 1.如果是空，则把错误提示布局隐藏，线变成默认颜色
     * 2.如果不为空，则把错误提示布局显示，线变成红色
     */
    private fun showNicknameError(message: String) {
        // An empty message is the signal to reset: the error text is hidden as INVISIBLE, so its
        // layout space is kept, and the divider line gets its default colour. The text itself is
        // left unchanged.
        if (message.isEmpty()) {
            // 隐藏错误消息
            findViewById<TextView>(R.id.tvDialInviteNicknameError).visibility = View.INVISIBLE
            //线变成默认颜色
            findViewById<View>(R.id.vDialInviteNameDevLine).setBackgroundColor(
                ContextCompat.getColor(
                    AppContextHolder.getContext(),
                    R.color.dial_invite_dev_line
                )
            )
        } else {
            //显示错误消息
            findViewById<TextView>(R.id.tvDialInviteNicknameError).visibility = View.VISIBLE
            //线变成红色
            findViewById<View>(R.id.vDialInviteNameDevLine).setBackgroundColor(
                ContextCompat.getColor(
                    AppContextHolder.getContext(),
                    R.color.dial_invite_dev_line_error
                )
            )
            //修改提示文本
            findViewById<TextView>(R.id.tvDialInviteNicknameError).text = message
        }
    }

    /**
     * 号码错误提示信息。
     * 1.如果是空，则把错误提示布局隐藏，线变成默认颜色
     * 2.如果不为空，则把错误提示布局显示，线变成红色
     */
    private fun showNumberError(message: String) {
        if (message.isEmpty()) {
            // 隐藏错误消息
            findViewById<TextView>(R.id.tvDialInviteNumberError).visibility = View.INVISIBLE
            //线变成默认颜色
            findViewById<View>(R.id.vDialInviteNumberDevLine).setBackgroundColor(
                ContextCompat.getColor(
                    AppContextHolder.getContext(),
                    R.color.dial_invite_dev_line
                )
            )
        } else {
            // 显示错误消息
            findViewById<TextView>(R.id.tvDialInviteNumberError).visibility = View.VISIBLE
            //线变成红色
            findViewById<View>(R.id.vDialInviteNumberDevLine).setBackgroundColor(
                ContextCompat.getColor(
                    AppContextHolder.getContext(),
                    R.color.dial_invite_dev_line_error
                )
            )
            //修改提示文本
            findViewById<TextView>(R.id.tvDialInviteNumberError).text = message
        }
    }

    /**
     * 更新邀请按钮的状态。
     * 1.如果号码输入框不为空，则设置邀请按钮可点击
     * 2.如果号码输入框为空，则设置邀请按钮不可点击
     */
    private fun updateInviteButton() {
        val button = findViewById<Button>(R.id.btnInviteUser)
        // A null field text counts as empty, so the button is disabled in that case.
        button.isEnabled =
            findViewById<HideNumberEditText>(R.id.etPhoneNumber).text?.isNotEmpty()
                ?: false
    }

    private fun clearNicknameIfPhoneChanged() {
        // Compares the raw field text with the trimmed phoneNumber. Surrounding spaces alone can
        // therefore count as a change.
        if (findViewById<HideNumberEditText>(R.id.etPhoneNumber).text.toString() != phoneNumber && isModeOne()) {
            findViewById<EditText>(R.id.etNickname).setText("")
        }
    }

    private fun isModeOne(): Boolean {
        return mode == 1
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 只在ACTION_DOWN事件中获取当前焦点元素
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is checked. The event is always passed on to super afterwards, so
            // hiding the keyboard never consumes the touch.
            val view = getActivity(this).currentFocus
            if (view != null && isTouchOutsideEditText(view, ev)) {
                InputUtils.hideKeyboard(view)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 检查触摸点是否在EditText外部
     */
    private fun isTouchOutsideEditText(view: View?, event: MotionEvent): Boolean {
        // A focused view that is not an EditText returns false, so the keyboard is left as is.
        if (view != null && view is EditText) {
            val location = intArrayOf(0, 0)
            // These are screen coordinates, compared with the raw screen coordinates of the touch,
            // so the test holds wherever this view sits. Points exactly on an edge count as
            // outside.
            view.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + view.height
            val right = left + view.width
            // Example: a field at screen (100, 200) that is 300×50 counts as inside for 100 < rawX
            // < 400 and 200 < rawY < 250. A touch at rawX 100 therefore hides the keyboard.
            val isTouchInBounds =
                event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom
            return !isTouchInBounds
        }
        return false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnInviteUser -> {
                //每次点击按钮都需要先重置错误提示
                showNicknameError("")
                showNumberError("")
                //调用PSTN发起代拨邀请
                getViewModel(this).handle(
                    1,
                    Variant.ofMap(
                        "nickname" to findViewById<EditText>(R.id.etNickname).text.toString(),
                        "country_code" to countryCode,
                        "phone_number" to findViewById<HideNumberEditText>(R.id.etPhoneNumber).rawNumber,
                        "show_country_code" to showCountryCode
                    )
                )
            }
            R.id.btnInviteFindContacts -> {
                //到相关的activity中展示通讯录,并且收起键盘
                ContextCompat.startActivity(
                    getActivity(this), Intent(
                        getActivity(this),
                        PSTNSearchContactsActivity::class.java
                    ), null
                )
                // The keyboard is hidden after the contacts screen is started, so it is not left
                // open when the user comes back.
                InputUtils.hideKeyboard(this)
            }

            R.id.lvChooseCountry -> {
                //进入选择国家界面
                ContextCompat.startActivity(
                    getActivity(this), Intent(
                        getActivity(this),
                        ChooseCountryActivity::class.java
                    ), null
                )
            }
        }
    }

    /**
     * Fills the hints, nickname title and contact-book link from the view model's strings. The
     * link colour string goes through parseColor.
     */
    @VMProperty(name = 50023)
    fun updateUI(newValue: Variant.Map) {
        findViewById<HideNumberEditText>(R.id.etPhoneNumber).hint =
            newValue.getString("pstn_number_text_hint")
        findViewById<TextView>(R.id.tvDialInviteTitleName).text =
            newValue.getString("pstn_dial_nickname_title")
        findViewById<EditText>(R.id.etNickname).hint =
            newValue.getString("pstn_dial_nickname_text_hint")
        findViewById<TextView>(R.id.btnInviteFindContacts).text =
            newValue.getString("pstn_dial_contact_book_text")
        findViewById<TextView>(R.id.btnInviteFindContacts).setTextColor(
            newValue.getString(
                "pstn_dial_contact_book_text_color"
            ).parseColor()
        )
    }

    @VMProperty(name = 50024)
    fun onCountryCodeListChanged(newValue: Variant.List) {
        // Only the first entry is used, as the default country. An empty list keeps the current
        // codes and label. A later non-empty list replaces a country the user chose.
        val countryCodeList = newValue.copy()
        if (countryCodeList.isNotEmpty()) {
            val countryCodeMap = countryCodeList[0].asMap()
            countryCode = countryCodeMap.getString("dial_country_code")
            showCountryCode = countryCodeMap.getString("show_country_code")
            // Example: country_name X with show_country_code 86 gives the label "X +86". The same
            // format is used by both pick handlers.
            findViewById<TextView>(R.id.tvCountryCode).text =
                "${countryCodeMap.getString("country_name")} +$showCountryCode"
        }
    }

    /**
     * 处理从通讯录中邀请用户的逻辑
     *
     * @param event 传递的信息包括联系人名字、显示手机号、原始手机号和国家码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectContactsEvent(event: SelectContactsEvent) {
        mode = 2
        // phoneNumber is set before setNumber, so any text-change callback that call causes
        // compares against the contact's number and not the old one.
        phoneNumber = event.data.getString("phone_number")
        findViewById<HideNumberEditText>(R.id.etPhoneNumber).setNumber(
            event.data.getString("show_phone_number"),
            event.data.getString("phone_number")
        )
        findViewById<EditText>(R.id.etNickname).setText(event.data.getString("show_name"))
        val showCountryCodeInEvent: String = event.data.getString("show_country_code")
        val countryNameText: String =
            event.data.getString("country_name") + " +" + showCountryCodeInEvent
        findViewById<TextView>(R.id.tvCountryCode).text = countryNameText
        showCountryCode = showCountryCodeInEvent
        // A contact pick overrides the selected country as well as the number and nickname.
        countryCode = event.data.getString("dial_country_code")
    }

    /**
     * 处理选择国家代码的逻辑
     *
     * @param event 传递的信息包括【countryName国家名/showCountryCode展示国家码/dialCountryCode拨打国家码】
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectCountryCodeEvent(event: SelectCountryCodeEvent) {
        val countryNameText: String =
            event.country.countryName + " +" + event.country.showCountryCode
        // The dial code goes into the request's country_code, and the show code is used for the
        // label and show_country_code.
        countryCode = event.country.dialCountryCode
        showCountryCode = event.country.showCountryCode
        findViewById<TextView>(R.id.tvCountryCode).text = countryNameText
    }


    override val viewModelType get(): Int {
        return 26
    }
}
