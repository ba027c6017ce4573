package com.tencent.wemeet.sdk.util

import java.util.WeakHashMap

/**
 * An activity that hands the extras it is brought to the front with on to the receivers that
 * registered for them, the way [ActivityResultObservable] hands on activity results. The
 * receivers are kept per activity, and dropped with it; views register through [ViewAttachHost].
 */
interface ExtrasObservable : ViewAttachHost {
    private val receiverList: MutableList<ExtrasReceiver>
        get() = synchronized(receiversByActivity) {
            receiversByActivity.getOrPut(this) { ArrayList() }
        }

    fun getCardList(): List<ExtrasReceiver> = receiverList.toList()

    fun addCardListener(receiver: ExtrasReceiver) {
        val receivers = receiverList
        if (!receivers.contains(receiver)) {
            receivers.add(receiver)
        }
    }

    fun removeCardListener(receiver: ExtrasReceiver) {
        receiverList.remove(receiver)
    }

    override fun addListener(extrasReceiver: ExtrasReceiver) = addCardListener(extrasReceiver)

    override fun removeListener(extrasReceiver: ExtrasReceiver) = removeCardListener(extrasReceiver)
}

private val receiversByActivity = WeakHashMap<ExtrasObservable, MutableList<ExtrasReceiver>>()
