/*
 * Hosts the meeting scheduling screen, a ScheduleRefactorView found in onActivityCreated, and acts
 * as the bridge between that view and the helpers that call back into the activity. Capacity card
 * picks and clears come in through the CardListHost callbacks and go to the view as a Variant card
 * id. Activity results are fanned out to registered ViewLifecycleHost observers, and moveToFront
 * extras go to registered ExtrasReceivers. Touches the views don't consume hide the keyboard, and
 * back presses only close the bubble tip.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.view.ScheduleRefactorView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment.BottomSheetHost
import com.tencent.wemeet.sdk.giftcard.CapacityCardListFragment
import com.tencent.wemeet.sdk.giftcard.CapacityCardListFragment.CardListHost
import com.tencent.wemeet.sdk.util.ActivityResultObservable
import com.tencent.wemeet.sdk.util.ExtrasObservable
import com.tencent.wemeet.sdk.util.ExtrasReceiver
import com.tencent.wemeet.sdk.util.InviteTipsHost
import com.tencent.wemeet.sdk.util.ViewLifecycleHost
import com.tencent.wemeet.sdk.util.R as UtilR

class ScheduleActivity : BaseActivity(), CardListHost, BottomSheetHost, ActivityResultObservable, ExtrasObservable, InviteTipsHost {
    /**
     * Assigned in onActivityCreated; every callback that delegates to it (dismiss listener, bubble
     * images, card ids, host tip, back press) needs that to have run first, or lateinit access
     * throws.
     */
    lateinit var mViewSchedule: ScheduleRefactorView

    override fun shouldAutoExitPip(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.activity_schedule_refactor
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewSchedule = findViewById(R.id.viewScheduleRefactor)
        setStatusBarColor(UtilR.color.wm_color_background_quaternary)
    }

    /**
     * Android calls this only for touches no view in the window consumed, so tapping empty space
     * on ACTION_DOWN hides the keyboard of the focused view; the event still goes to super.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (event.action == MotionEvent.ACTION_DOWN) {
            // windowToken can be null for a detached view, so the hide call is skipped in that
            // case.
            if (currentFocus != null) {
                currentFocus?.windowToken?.let { inputMethodManager.hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS) }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setDismissListener(dismiss: () -> Unit) {
        mViewSchedule.setDismissListener(dismiss)
    }

    override fun registerListener(observer: ViewLifecycleHost) {
        // The qualified super call picks the ActivityResultObservable implementation of the
        // listener store that onActivityResult reads through getObservers.
        super<ActivityResultObservable>.registerListener(observer)
    }

    override fun removeListener(observer: ViewLifecycleHost) {
        super<ActivityResultObservable>.removeListener(observer)
    }

    override fun getObservers(): List<ViewLifecycleHost> {
        return super<ActivityResultObservable>.getObservers()
    }

    override fun getCardList(): List<ExtrasReceiver> {
        // Backed by the ExtrasObservable implementation; moveToFront iterates this same list.
        return super<ExtrasObservable>.getCardList()
    }

    override fun addCardListener(receiver: ExtrasReceiver) {
        super<ExtrasObservable>.addCardListener(receiver)
    }

    override fun removeCardListener(receiver: ExtrasReceiver) {
        super<ExtrasObservable>.removeCardListener(receiver)
    }

    override fun getBaseActivity(): BaseActivity {
        return this
    }

    override fun setBubbleImages(imgsPath: Int) {
        mViewSchedule.setBubbleImgs(imgsPath)
    }

    override fun moveToFront(extras: Bundle?) {
        super.moveToFront(extras)
        // Each receiver gets the extras after the base handling, in list order; a null Bundle is
        // passed through as null.
        for (receiver in getCardList()) {
            receiver.onBundle(extras)
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        super<CardListHost>.onFragmentAttached(fragment)
    }

    /**
     * Left empty, so dismissing the card sheet keeps whatever card the view already holds.
     */
    override fun onCardsDismissed(items: Variant.List) {
    }

    override fun onCardSelected(cardId: String, cardItem: Variant) {
        // The plain String id is wrapped as a string Variant before reaching the view.
        mViewSchedule.handleCardId(Variant.ofString(cardId).variant)
    }

    override fun onClearCards() {
        // Clearing sends Variant.NULLPTR rather than an empty id, so the view gets an explicit
        // no-card value.
        mViewSchedule.handleCardId(Variant.NULLPTR)
    }

    override fun onSheetShown() {
        super<CardListHost>.onSheetShown()
    }

    override fun onSheetDismissed() {
    }

    override fun onSheetDetaching() {
        super<CardListHost>.onSheetDetaching()
    }

    override fun onBackPressed() {
        // 拦截返回事件，不响应系统win back
        mViewSchedule.dismissBubbleTip()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every observer registered through registerListener gets the same request code, result
        // code and data.
        for (observer in getObservers()) {
            observer.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun showCardSelection(items: Variant.List, selectedCardId: Variant) {
        // Passes this activity, which implements CardListHost, as the host of the card list.
        CapacityCardListFragment.show(this, items, selectedCardId)
    }

    override fun showPopup(anchor: View, hostTipText: String) {
        mViewSchedule.showHostTip(anchor, hostTipText)
    }

    override fun setPosition(buttonTop: Int) {
        // the bubble places itself at the anchor passed to showPopup
    }

    companion object
}
