/*
 * A FrameLayout that shows either a scrollable introduction text with a logo or a placeholder
 * message when no introduction exists. After inflation it registers itself with
 * InMeetingInputManager, which can then push text through the IntroduceView callbacks. The
 * placeholder wording arrives separately through setEmptyIntroduce and is kept in a field, so a
 * later empty introduction can still show it. Child views are looked up by id on every call and
 * are null-checked, so missing children are skipped without error.
 */
package com.tencent.wemeet.module.dorneno.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.tencent.wemeet.module.dorneno.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import app.meeting.input.InMeetingInputManager
import dorneno.LivePlayerIntroduceBinding

@WemeetModule(name = "meeting_live")
class LivePlayerIntroduceView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs), MVVMView<StatefulViewModel>, InMeetingInputManager.IntroduceView {

    private lateinit var binding: LivePlayerIntroduceBinding

    override val viewModelType: Int get() {
        return 537395051
    }

    /**
     * Holds the last non-empty introduction; an empty call leaves the previous value in place.
     */
    private var introduceText: String = ""
    /**
     * Placeholder wording, which stays empty until setEmptyIntroduce runs; setIntroduceText("")
     * shows whatever value is stored at that moment.
     */
    private var emptyIntroduceText: String = ""

    override fun setIntroduceText(introduce: String) {
        val noIntroduceLayout: LinearLayout? = findViewById(R.id.noIntroduceLayout)
        val introduceLogo: ImageView? = findViewById(R.id.introduceLogo)
        val introduceLayout: ScrollView? = findViewById(R.id.introduceLayout)
        val noIntroduceTxt: TextView? = findViewById(R.id.noIntroduceTxt)

        // An empty string selects the placeholder branch: the logo and scroll view are hidden, and
        // the placeholder layout shows emptyIntroduceText.
        if (introduce.isEmpty()) {
            noIntroduceLayout?.visibility = View.VISIBLE
            introduceLogo?.visibility = View.GONE
            introduceLayout?.visibility = View.GONE
            noIntroduceTxt?.setText(emptyIntroduceText)
        } else {
            val introduceContent: TextView? = findViewById(R.id.introduceContent)
            introduceText = introduce
            noIntroduceLayout?.visibility = View.GONE
            introduceLayout?.visibility = View.VISIBLE
            introduceLogo?.visibility = View.VISIBLE
            introduceContent?.text = introduce
        }

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding needs the children, so it is bound only after super.onFinishInflate has
        // added them.
        binding = LivePlayerIntroduceBinding.bind(this)
        // Registration comes after inflation so that callbacks from the manager can find the child
        // views by id.
        InMeetingInputManager.bindIntroduceView(this)
    }

    override fun setEmptyIntroduce(emptyIntroduce: String) {
        // The text is stored before the lookup so that a later empty setIntroduceText still uses
        // it, even if the view is not yet present.
        emptyIntroduceText = emptyIntroduce
        val noIntroduceTxt: TextView = findViewById<TextView>(R.id.noIntroduceTxt) ?: return
        noIntroduceTxt.setText(emptyIntroduce)
    }
}
