/*
 * Holds process-wide input state for an in-meeting screen: the current meeting id and type, a list
 * of pending items, registered listeners, and optional edit, live and introduce views. Views
 * attach through setters, and the notify methods pass events to every listener in the order it was
 * added. Both enterMeeting and updateMeeting can clear the pending items and send onRefresh. The
 * reset method detaches listeners and views but keeps the meeting id, pending items and introduce
 * texts.
 */
package app.meeting.input

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.view.inputmethod.InputMethodManager

object InMeetingInputManager {

    private var introduceView: IntroduceView? = null
    private var emptyIntroduce: String = ""
    private var introduceText: String = ""

    private var meetingId: String = ""
    private var meetingType: Int = 0
    private var listeners = ArrayList<InputListener>()
    private var editView: EditView? = null
    private var liveView: LiveView? = null

    private val pendingItems = ArrayList<Any>()

    fun startLive() {
        liveView?.onLiveStart()
    }

    fun stopLive() {
        liveView?.onLiveStop()
    }

    fun updateMeeting(
        meetingId: String,
        newMeetingType: Int
    ) {
        // Only a non-empty id other than "0" can clear pending items. For example, changing from
        // "a" to "b" clears and refreshes, while "a" to "a" or "a" to "0" does neither. The id and
        // type are still stored in every case.
        if (meetingId.isNotEmpty() && meetingId != "0") {
            if (this.meetingId != meetingId) {
                clearPendingItems()
                notifyListenersRefresh()
            }
        }
        this.meetingId = meetingId
        this.meetingType = newMeetingType
    }

    fun clearPendingItems() {
        pendingItems.clear()
    }

    /**
     * Returns the stored list itself, so any change a caller makes alters the manager's pending
     * items.
     */
    fun getPendingItems(): java.util.ArrayList<Any> {
        return pendingItems
    }

    fun getEditView(): EditView? {
        return editView
    }

    fun hideKeyboard(activity: Activity) {
        // The nullable cast turns a missing service into a no-op, and flag 0 hides the keyboard
        // with no extra options.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }


    interface EditView {
        fun getEditLayout(): View

        fun getEditInputText(): String?
        fun setEditInputText(text: String?)
        fun setEditEnabled(enabled: Boolean)
        fun setEditVisibility(visibility: Int)
        fun setEditHint(hint: String)
    }

    fun setEditView(v: EditView?) {
        editView = v
    }

    interface LiveView {
        fun onLiveStart()
        fun onLiveStop()
    }

    fun setLiveView(liveView: LiveView) {
        this.liveView = liveView
    }

    interface InputListener {

        fun onStateChanged(visible: Boolean, newCount: Int)
        fun onData(data: String)
        fun onRefresh()

        fun onHintChanged(enabled: Boolean, hint: SpannableStringBuilder)
    }

    interface IntroduceView {
        fun setIntroduceText(text: String)

        fun setEmptyIntroduce(text: String)
    }

    fun setEmptyIntroduce(value: String) {
        // Stored so that a view bound later still receives the latest value in bindIntroduceView.
        InMeetingInputManager.emptyIntroduce = value

        introduceView?.setEmptyIntroduce(value)
    }

    fun setIntroduceText(value: String) {
        InMeetingInputManager.introduceText = value

        introduceView?.setIntroduceText(value)
    }

    fun bindIntroduceView(introduceView: IntroduceView?) {
        // Replaying both stored texts right after binding lets a late-attached view show values
        // set before it existed.
        introduceView?.let {
            InMeetingInputManager.introduceView = introduceView

            introduceView.setEmptyIntroduce(emptyIntroduce)

            introduceView.setIntroduceText(introduceText)
        }
    }

    fun notifyHintChanged(
        enabled: Boolean,
        hint: SpannableStringBuilder,
    ) {
        // The indexed loop rereads size on each pass, so a listener added during a callback is
        // also called in this pass.
        for (i in 0 until listeners.size) {
            listeners[i].onHintChanged(enabled, hint)
        }
    }

    fun notifyListenersRefresh() {
        for (i in 0 until listeners.size) {
            listeners[i].onRefresh()
        }
    }

    fun notifyStateChanged(
        visible: Boolean,
        newCount: Int
    ) {
        for (i in 0 until listeners.size) {
            listeners[i].onStateChanged(visible, newCount)
        }
    }

    fun notifyData(data: String) {
        for (i in 0 until listeners.size) {
            listeners[i].onData(data)
        }
    }

    /**
     * Unlike updateMeeting, this clears and refreshes every time, even for the same, empty or "0"
     * id.
     */
    fun enterMeeting(
        meetingId: String,
        type: Int
    ) {
        this.meetingId = meetingId
        meetingType = type
        pendingItems.clear()
        notifyListenersRefresh()
    }

    fun addListener(listener: InputListener) {
        // Duplicates are allowed, so a listener added twice is notified twice, and one
        // removeListener call removes only its first occurrence.
        listeners.add(listener)
    }

    fun removeListener(listener: InputListener) {
        listeners.remove(listener)
    }

    /**
     * Meeting id, type, pending items and both introduce strings survive this call.
     */
    fun reset() {
        listeners.clear()
        editView = null
        // A null view is ignored by bindIntroduceView, so the binding is cleared directly.
        bindIntroduceView(null)
        introduceView = null
        liveView = null
    }
}
