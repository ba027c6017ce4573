/*
 * Fans out phone call-state changes from one platform PhoneStateListener to any number of
 * registered PhoneCallStateListener objects. register and unregister keep one shared list without
 * duplicates, and they only log when a listener is already present or is absent.
 * onCallStateChanged forwards each event to the listeners before running the base handler.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.telephony.PhoneStateListener
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object PhoneStateDispatcher : PhoneStateListener() {
    private val listeners = mutableListOf<PhoneCallStateListener>()

    fun register(listener: PhoneCallStateListener) {
        // The check uses list equality, so registering an equal listener twice leaves one entry.
        if (listeners.contains(listener)) {
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "already register: $listener",
                null,
                "InMeetingActivity.kt",
                "register",
                3406
            )
        } else {
            listeners.add(listener)
        }
    }

    fun unregister(listener: PhoneCallStateListener) {
        if (!listeners.contains(listener)) {
            LoggerHolder.log(
                1,
                LogTag.DEFAULT.name,
                "could not unregister IPhoneStateListener before register $listener",
                null,
                "InMeetingActivity.kt",
                "unregister",
                3414
            )
        } else {
            listeners.remove(listener)
        }
    }

    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        // Listeners are called in registration order with the state and number passed through
        // unchanged.
        listeners.forEach { it.onCallStateChanged(state, incomingNumber) }
        super.onCallStateChanged(state, incomingNumber)
    }
}
