/*
 * Receives chat messages from a view model of type 211 and turns each bound map into an entry in
 * the message list that LivePlayerController shares. onBindMessageElem reads a flag, a content
 * string, a message type and a list of item maps. The items become BaseVideoView objects inside a
 * RemoteVideoHelper, which is appended to the shared list before listeners are notified. The view
 * must be inflated inside a LivePlayerActivity, because onFinishInflate casts its host to that
 * type.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.liveplayer

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity

@WemeetModule(name = "app")
class LiveChatReceiverView @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    private var isAttached = false
    override val viewModelType: Int get() = 211
    private var livePlayerActivity: LivePlayerActivity? = null
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The cast is unchecked, so inflating this view in any other activity throws
        // ClassCastException here.
        livePlayerActivity = getActivity() as LivePlayerActivity
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        isAttached = true
    }

    @VMProperty(name = 391)
    fun onBindMessageElem(data: Variant.Map) {
        val flag = data.getBoolean(398)
        val content = data.get(399).asString()
        val items = data.get(397).asList()
        val messageType = data.getInteger(396)
        val danmu = RemoteVideoHelper();
         // Each list element is read as a map whose item_content and item_type fill one
         // BaseVideoView, kept in list order.
         items.forEach{
             val item = it.asMap()
             val itemData = BaseVideoView()
             itemData.setItemContent(item.getString("item_content"))
             itemData.setItemType(item.getInteger("item_type"))
             danmu.getItems().add(itemData)
         }

        danmu.setFlag(flag);
        danmu.setMessageType(messageType);
        danmu.setContent(content);
        // The entry is added before notifying, so listeners already see it when they react.
        LivePlayerController.getMessageList().add(danmu)
        LivePlayerController.notifyMessageListChanged()
    }
}
