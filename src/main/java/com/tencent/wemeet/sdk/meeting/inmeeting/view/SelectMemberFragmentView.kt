/*
 * Shows a member picker for private chat by setting up the child PrivateChatSelectMemberView and
 * relaying its events. Picking a member sends the member's map to the view model and then passes
 * the nickname to the SelectListener; back goes only to the listener. The view model pushes the
 * currently selected user, which updates appId and appUid and the child's checked item.
 * setSelectListener must be called before a member is picked or back is pressed, because mListener
 * is lateinit and reading it unset throws. Touch dispatch also hides the keyboard when a press
 * starts outside the message input.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.SelectListener
import com.tencent.wemeet.sdk.util.InputUtils

/**
 * 选择参会者列表页
 */
@WemeetModule(name = "app")
class SelectMemberFragmentView : ConstraintLayout, MVVMView<StatefulViewModel> {

    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Empty when nothing is selected, or when the last update was empty or had status 2; otherwise
     * holds "app_id" from the last update.
     */
    private var appId: String = ""
    private var appUid: String = ""
    private lateinit var mListener: SelectListener

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Each call re-applies the child's settings, refreshes its list, clears its search and
     * replaces the selection callback.
     */
    fun initPrivateChatView() {
        findChildView<PrivateChatSelectMemberView>(R.id.privateChatSelectView)!!.setBulletSelect(true)
        findChildView<PrivateChatSelectMemberView>(R.id.privateChatSelectView)!!.setBackVisible(false)
        findChildView<PrivateChatSelectMemberView>(R.id.privateChatSelectView)!!.refreshMemberList()
        findChildView<PrivateChatSelectMemberView>(R.id.privateChatSelectView)!!.clearSearch()
        findChildView<PrivateChatSelectMemberView>(R.id.privateChatSelectView)!!.setItemSelectedCallback(
            object : PrivateChatSelectMemberView.ItemSelectListener {
                override fun onMemberSelected(itemSelected: PrivateChatSelectMemberView.PrivateSelectItem) {
                    // A member with no map still sends a new empty map, so the view model always
                    // gets a map and the listener is still told the nickname.
                    if (itemSelected.getItemMap() == null) {
                        dispatchSelectedUser(Variant.CREATOR_2.newMap())
                    } else {
                        dispatchSelectedUser(itemSelected.getItemMap()!!)
                    }
                    WeMeetLog.i("Log", "itemSelected.strNickName " + itemSelected.getNickname())
                    mListener.onSelected(itemSelected.getNickname())
                }

                override fun onBackClick() {
                    mListener.onBack()
                }

            })
    }

    @VMProperty(130076)
    fun onPrivateInfoUpdate(mapSelectUserInfo: Variant.Map) {
        WeMeetLog.i("Log", "onPrivateInfoUpdate $mapSelectUserInfo")
        // An empty map and a map with status 2 both clear the ids; the map is still passed to
        // setCurrentChecked in either case.
        if (mapSelectUserInfo.isEmpty()) {
            WeMeetLog.i("Log", "onPrivateInfoUpdate empty ")
            appId = ""
            appUid = ""
        } else {
            if (mapSelectUserInfo.get("status").asInt() == 2) {
                appId = ""
                appUid = ""
            } else {
                appId = mapSelectUserInfo.getString("app_id")
                appUid = mapSelectUserInfo.getString("app_uid")
                val nickName = mapSelectUserInfo.getString("nickname")
                WeMeetLog.i(
                    "Log",
                    "onPrivateInfoUpdate AppID : $appId  AppUID : $appUid NickName :  $nickName"
                )
            }
        }
        // The safe call skips the checked-state update if the child view is not found.
        findChildView<PrivateChatSelectMemberView>(R.id.privateChatSelectView)
            ?.setCurrentChecked(mapSelectUserInfo)
    }

    fun dispatchSelectedUser(mapSelectUserInfo: Variant.Map) {
        getViewModel(this).handle(2, mapSelectUserInfo)
    }

    override val viewModelType get(): Int {
        return 92
    }

    fun setSelectListener(listener: SelectListener) {
        mListener = listener
    }

    override fun onDetachedFromWindow() {
        // Tells the view model before the view leaves the window, since the detach is handled by
        // super afterward.
        getViewModel(this).handle(3, Variant.CREATOR_2.ofBoolean(true))
        super.onDetachedFromWindow()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            // Only the start of a gesture is checked, and a missing input view counts as inside,
            // so no keyboard hiding is attempted then.
            if (ev.action == MotionEvent.ACTION_DOWN
                && isTouchOutside(
                    findChildView(R.id.etInputMsg),
                    ev
                )
            ) {
                if (InputUtils.isSoftInputShown(this.getActivity())) {
                    InputUtils.hideKeyboard(
                        findChildView<EditText>(R.id.etInputMsg)!!
                    )
                }
            }
        }
        // The event is always passed on, so children still get the touch after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Bounds are exclusive: for a view at (100, 200) sized 50 by 40, only rawX strictly between
     * 100 and 150 and rawY strictly between 200 and 240 count as inside, so a touch at rawX 100 is
     * outside.
     */
    fun isTouchOutside(view: View?, event: MotionEvent): Boolean {
        if (view == null)
            return false
        var isOutSide = false
        val sLocation = intArrayOf(0, 0)
        view.getLocationOnScreen(sLocation)
        val x = sLocation[0]
        val y = sLocation[1]
        val bottomY = y + view.height
        val rightX = x + view.width
        if (event.rawX > x && event.rawX < rightX
            && event.rawY > y && event.rawY < bottomY
        ) {
        } else {
            isOutSide = true
            // An outside touch also changes the view's focus flags as a side effect, not just the
            // return value.
            view.isFocusable = false
            view.isFocusableInTouchMode = true
        }
        return isOutSide
    }

    /**
     * Same lookup cache as SearchResultView: null results are not reused, and the cast to T is
     * unchecked.
     */
    fun <T : View?> findChildView(resId: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view as T?
    }
}
