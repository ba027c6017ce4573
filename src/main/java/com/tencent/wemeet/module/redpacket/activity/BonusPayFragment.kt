/*
 * A red-packet send form (money, packet count, wishing message) is filled from a Variant.Map and
 * reports each user edit back through a Listener as a map of an input type and its text.
 * onViewCreated wires the three inputs and then reapplies whatever map setData stored earlier, so
 * setData may be called before or after the view exists. The host answers with setInputState,
 * setPayEnabled, setPayMoney, setPeopleCount and the title setters, and the pay button calls
 * onSubmit. The type codes are 0 for money, 1 for count and 2 for message, both in emitInput and
 * in setInputState.
 */
package com.tencent.wemeet.module.redpacket.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.tencent.wemeet.ktextensions.resetCursorDrawableRes
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.module.redpacket.view.BonusCountInputView
import com.tencent.wemeet.module.redpacket.view.BonusMoneyInputView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseFragment
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logError
import com.tencent.wemeet.sdk.view.EmojiFilter
import com.tencent.wemeet.sdk.view.MaxBytesInputFilter
import com.tencent.wemeet.sdk.view.MaxLengthInputFilter

/**
 *       发红包 界面
 *      <ol>
 *          <li>portrait 竖屏</li>
 *          <li>land 横屏</li>
 *      </ol>
 *
 *
 */
internal abstract class BonusPayFragment : BaseFragment(), View.OnClickListener {

    private var listener: Listener? = null
    /**
     * Starts at Float.MAX_VALUE and is replaced by the parsed max_input_money in setData, even
     * when no view exists yet; setupMoneyInput copies whatever value it holds at that moment into
     * the money view.
     */
    private var maxMoney : Float = Float.MAX_VALUE
    private var maxPeople : Int = Int.MAX_VALUE
    /**
     * Assigned only by setData with a non-null map, so calling setMoneyTitleByType before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var averageMoneyText : String
    private lateinit var totalMoneyText : String

    /**
     * The map passed to onValueChanged has "type" set to 0, 1 or 2 and "content" set to the text,
     * with null text sent as an empty string.
     */
    interface Listener {
        fun onSubmit()

        /**
         * 输入内容改变, 返回包含 type (输入类型) 与 content (输入内容) 的 map
         */
        fun onValueChanged(map: Variant.Map)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Holds a copy of the last map given to setData, so applyPendingData can run the same setup
     * again once the view is created.
     */
    private var data: Variant.Map? = null

    /**
     * Before the view exists, each findViewById returns null and every view update is skipped, but
     * the averageMoneyText, totalMoneyText, maxMoney and maxPeople fields are still set.
     */
    fun setData(data: Variant.Map?) {
        this.data = data?.copy()
        this.data?.let { d ->
            val moneyHint = d.getString("money_hint")
            val moneyUnitHint = d.getString("money_unit")
            val peopleCountHint = d.getString("red_packet_number")
            val peopleCountHintInput = d.getString("red_packet_number_hint")
            val peopleCountUnitHint = d.getString("red_packet_number_unit")
            val reservePeopleCountHint = d.getString("member_count_tips")
            val maxMessageCount = d.getInt("max_wishing_words")
            val wishingMaxByteCount = d.getInt("wishing_byte_length_utf8_limit")
            val sendButtonTitle = d.getString("send_action_name")
            var refundTips = d.getString("money_return_tips")
            var maxInputMoney = d.getString("max_input_money")
            val maxInputPeopleCount = d.getString("max_input_number")
            val msgHint = d.getString("wishing_words_hint")
            averageMoneyText = d.getString("average_money_text")
            totalMoneyText = d.getString("total_money_text")

            val bonusPayMoney = findViewById<BonusMoneyInputView>(R.id.bonusPayMoney)
            bonusPayMoney?.let {
                it.setRightText(moneyUnitHint)
                // A bonus_type of 0 selects the average-money title and any other value selects
                // the total-money title.
                if(d.getInt("bonus_type") == 0) {
                    it.title = averageMoneyText
                }else {
                    it.title = totalMoneyText
                }
                it.getContentEditText().let { editText ->
                    editText.hint = if ("0" == moneyHint) "0.00" else moneyHint
                    editText.contentDescription = editText.hint
                    // Places the cursor after the current content, for example at index 3 for
                    // "1.5".
                    bonusPayMoney.setSelection(bonusPayMoney.getContent().toString().length)
                }
            }
            val bonusPayCount = findViewById<BonusCountInputView>(R.id.bonusPayCount)
            bonusPayCount?.let {
                it.setSubtitle(peopleCountHint)
                it.setRightText(peopleCountUnitHint)
                it.getContentEditText().let { editText ->
                    editText.hint =
                        if (editText.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) reservePeopleCountHint else peopleCountHintInput
                    editText.contentDescription = editText.hint
                    bonusPayCount.setSelection(bonusPayCount.getContent().toString().length)
                }
            }
            findViewById<TextView>(R.id.bonusPayPeople)?.let {
                it.text = reservePeopleCountHint
            }

            findViewById<EditText>(R.id.bonusPayMsg)?.let {
                it.hint = msgHint

                // The byte limit, the length limit and the emoji filter are appended after the
                // filters the field already has, and Android runs input filters in array order.
                val inputs1 = it.filters
                it.filters = inputs1 + MaxBytesInputFilter(wishingMaxByteCount)

                val inputs2 = it.filters
                it.filters = inputs2 + MaxLengthInputFilter(maxMessageCount)

                val inputs3 = it.filters
                it.filters = inputs3 + EmojiFilter()
            }

            findViewById<Button>(R.id.bonusPay)?.let {
                it.text = sendButtonTitle
            }
            findViewById<TextView>(R.id.refundMoneyTxt)?.let {
                it.text = refundTips
            }

            // Text that cannot be parsed gives 0 here, not the Float.MAX_VALUE default; the same
            // holds for maxPeople.
            maxMoney = maxInputMoney.toFloatOrNull() ?: 0f

            maxPeople = maxInputPeopleCount.toIntOrNull() ?: 0

            bonusPayMoney?.maxMoney = maxMoney
            bonusPayCount?.maxPeople = maxPeople
            // The maximum character count equals the length of the limit text, so a
            // max_input_money of "200" allows three characters.
            bonusPayMoney?.setMaxLength(maxInputMoney.length)
            bonusPayCount?.setMaxLength(maxInputPeopleCount.length)

            findViewById<TextView>(R.id.bonusMoneyTxt)?.let {
                it.text = moneyHint
            }
        }
    }

    /**
     * Replaces the text that setData put in bonusMoneyTxt, which starts as the money hint.
     */
    fun setSummary(summary: String) : Unit = findViewById<TextView>(R.id.bonusMoneyTxt)?.let {
        it.text = summary
    }.unit

    /**
     * Type 0 clears both error states, 1 marks the count as wrong and 2 marks the money as wrong;
     * any other value changes nothing.
     */
    fun setInputState(type: Int) {
        val bonusPayMoney = findViewById<BonusMoneyInputView>(R.id.bonusPayMoney)
        val bonusPayCount = findViewById<BonusCountInputView>(R.id.bonusPayCount)
        when (type) {
            0 -> {
                bonusPayMoney?.resetThemeColor()
                bonusPayCount?.resetThemeColor()
            }

            1 -> {
                bonusPayCount?.setInputError()
                bonusPayMoney?.resetThemeColor()
            }

            2 -> {
                bonusPayMoney?.setInputError()
                bonusPayCount?.resetThemeColor()
            }
        }
    }

    fun setPayEnabled(enable: Boolean): Unit = findViewById<Button?>(R.id.bonusPay)?.let {
        it.isEnabled = enable
    }.unit

    /**
     * A value of "0" is written as empty text, so the field shows its hint instead of a zero.
     */
    fun setPayMoney(money: String) : Unit = findViewById<BonusMoneyInputView?>(R.id.bonusPayMoney)?.applyToContentEditText {
        setText(if ("0" == money) "" else money)
    }.unit

    /**
     * The count view's text-listener flag is turned off for the write and back on afterwards; a
     * count of 0 is written as empty text.
     */
    fun setPeopleCount(count: Int) : Unit = findViewById<BonusCountInputView?>(R.id.bonusPayCount).also {
        it?.enableTextListener = false

        if (count == 0) {
            it?.setContentText("")
        } else {
            it?.setContentText(count.toString())
        }
        it?.enableTextListener = true
    }.unit

    fun setMoneyTitle(title: String) : Unit = findViewById<BonusMoneyInputView?>(R.id.bonusPayMoney)?.let {
        it.title = title
    }.unit

    /**
     * 金额标题，切换拼手气红包和普通红包
     */
    fun setMoneyTitleByType(type: Int) : Unit = findViewById<BonusMoneyInputView?>(R.id.bonusPayMoney)?.let {
        // Type 1 selects the average-money title and any other value selects the total-money
        // title.
        if(type == 1){
            // 普通红包
            it.title = averageMoneyText
        }else {
            // 拼手气红包
            it.title = totalMoneyText
        }
    }.unit

    /**
     * Builds a fresh map on each call and passes it to the listener, if one is set.
     */
    private fun emitInput(data: CharSequence?, type: Int) {
        listener?.onValueChanged(Variant.newMap().apply {
            set("type", type)
            set("content", data?.toString() ?: "")
        })
    }

    private fun hideKeyboard()  {
        activity?.let {
            KeyboardUtil.hideKeyboard(it)
        }
    }

    /**
     * Clicking the money view focuses it and moves the cursor to the end, then hides the keyboard
     * through the host activity.
     */
    private fun setupMoneyInput() {
        findViewById<BonusMoneyInputView>(R.id.bonusPayMoney)?.let {
            it.listener = (object : BonusMoneyInputView.TextChangeListener {
                override fun onTextChange(data: CharSequence?) {
                    emitInput(data, 0)
                }
            })
            it.maxMoney = maxMoney
            it.setOnClickListener { _ ->
                it.focusAndMoveCursorToEnd()
                hideKeyboard()
            }
        }
    }

    private fun setupCountInput() {
        // The pay button's click handler is registered here, so onClick only works once this setup
        // has run.
        findViewById<Button>(R.id.bonusPay)?.setOnClickListener(this)

        findViewById<BonusCountInputView>(R.id.bonusPayCount)?.let {
            it.listener = (object : BonusMoneyInputView.TextChangeListener {
                override fun onTextChange(data: CharSequence?) {
                    emitInput(data, 1)
                }
            })
            it.maxPeople = maxPeople
            it.setOnClickListener { _ ->
                it.focusAndMoveCursorToEnd()
                hideKeyboard()
            }
        }
    }

    private fun setupMessageInput() {
        findViewById<EditText>(R.id.bonusPayMsg)?.let {
            it.resetCursorDrawableRes()
            // Only afterTextChanged reports input, as type 2, once per change to the message text.
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    emitInput(s, 2)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
            // Gaining focus moves the cursor to the end of the message.
            it.onFocusChangeListener =
                View.OnFocusChangeListener { _, b -> if (b) it.setSelection(it.text.length) }
        }
    }

    /**
     * Listeners are attached before applyPendingData, so a map stored before the view existed is
     * applied to fully wired inputs.
     */
    private fun setupViews() {
        setupMoneyInput()
        setupCountInput()
        setupMessageInput()
        applyPendingData()
    }

    private fun applyPendingData() {
        setData(data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Only logs whether the input method manager is active; no state is changed.
     */
    override fun onStop() {
        super.onStop()
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.let { imm ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "InputMethodManager:" + imm.isActive, null,
                "BonusPayFragment.kt", "onStop", 371)
        }
    }

    /**
     * If the message is empty, its hint is sent as the type 2 content before onSubmit, so the
     * listener receives the hint text as the wish; the soft keyboard is then hidden.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bonusPay -> {
                val msgInput = findViewById<EditText>(R.id.bonusPayMsg)
                if (msgInput?.text.isNullOrEmpty()) {
                    emitInput(msgInput?.hint, 2)
                }
                listener?.onSubmit()

                activity?.let {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "hideSoftInput", null,
                        "BonusPayFragment.kt", "onClick", 162)
                    KeyboardUtil.hideSoftInput(it)
                }
            }

        }
    }

    /**
     * clearFocus runs inside a try block, and any exception is logged rather than thrown from
     * onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            findViewById<EditText>(R.id.bonusPayMsg)?.clearFocus()
        } catch (e: Exception) {
            logError(e, "clearFocus fail", "BonusPayFragment.kt", "onDestroyView", 174)
        }
    }

    /** The views of this fragment's layout, looked up in its view once created (null before). */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> findViewById(id: Int): T? = view?.findViewById<View>(id) as T?

    private val Any?.unit: Unit get() = Unit

    /**
     * Does nothing unless the fragment is added; setText triggers the message TextWatcher, so the
     * new text is also sent as type 2.
     */
    fun setMessage(message: String) {
        if (isAdded) {
            findViewById<EditText>(R.id.bonusPayMsg)?.setText(message)
        }
    }

}
