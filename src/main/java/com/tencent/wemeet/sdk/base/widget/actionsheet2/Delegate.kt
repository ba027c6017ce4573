package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * What a SweetSheet shows: makes the sheet's view, puts it into the sheet's container and moves
 * through SweetSheet.Status as it is shown and dismissed. The app lists and the title come in from
 * the sheet; the hooks for them do nothing here.
 */
abstract class Delegate {

    /**
     * A view inside the sheet that wants to know when the sheet shows or goes.
     */
    interface StatusListener {
        fun onStatusChange(oldValue: SweetSheet.Status, newValue: SweetSheet.Status)
    }

    private var sheet: SweetSheet? = null
    private var parent: ViewGroup? = null
    private var view: View? = null

    var status: SweetSheet.Status = SweetSheet.Status.DISMISS
        private set

    /**
     * False until the view was first put into the container; updateAttachState reads it.
     */
    protected var attached = false
        private set

    var expandable = true
        private set

    abstract fun createView(): View

    fun setExpandable(expandable: Boolean) {
        this.expandable = expandable
    }

    internal fun bind(sheet: SweetSheet, container: ViewGroup) {
        this.sheet = sheet
        parent = container
        sheetView().visibility = View.GONE
    }

    fun container(): ViewGroup? = parent

    /**
     * Made once, on first use.
     */
    fun sheetView(): View = view ?: createView().also { view = it }

    fun setStatus(newValue: SweetSheet.Status) {
        val oldValue = status
        if (oldValue == newValue) return
        status = newValue
        onStatusChanged(oldValue, newValue)
        sheet?.onStatusChanged(newValue)
    }

    fun isShowing() = status == SweetSheet.Status.SHOW || status == SweetSheet.Status.SHOWING

    fun show() {
        if (isShowing()) return
        updateAttachState()
        attached = true
        sheetView().visibility = View.VISIBLE
        setStatus(SweetSheet.Status.SHOWING)
        onShow()
    }

    /**
     * isCancelClick is true when the sheet's own cancel button closes it.
     */
    fun dismiss(isCancelClick: Boolean = false) {
        if (!isShowing()) return
        if (isCancelClick) onCancelClick()
        setStatus(SweetSheet.Status.DISMISSING)
        sheetView().visibility = View.GONE
        resetScroll()
        setStatus(SweetSheet.Status.DISMISS)
    }

    /**
     * Takes the view out of the container; the next show puts it in again.
     */
    fun detach() {
        view?.let { parent?.removeView(it) }
        attached = false
    }

    internal fun release() {
        sheet = null
        parent = null
    }

    /**
     * A sheet that was still showing has now come to rest.
     */
    fun onSettled() {
        if (status == SweetSheet.Status.SHOWING) setStatus(SweetSheet.Status.SHOW)
    }

    /**
     * Puts the view into the container when it is not there yet.
     */
    open fun updateAttachState() {
        val container = parent ?: return
        if (container.indexOfChild(sheetView()) == -1) {
            (sheetView().parent as? ViewGroup)?.removeView(sheetView())
            container.addView(sheetView())
        }
    }

    open fun onShow() {}

    open fun onCancelClick() {}

    open fun onStatusChanged(oldValue: SweetSheet.Status, newValue: SweetSheet.Status) {}

    open fun resetScroll() {}

    open fun updatePIPMode(isInPIPMode: Boolean) {}

    open fun applyTitleAndButton(data: Variant) {}

    open fun onAppsChanged(list: List<View>, rowCount: Int) {}

    open fun updateOfficialApps(children: List<View>, rowCount: Int) {}

    open fun updateThirdPartyApps(children: List<View>, rowCount: Int) {}
}
