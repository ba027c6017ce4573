/*
 * Defines an enum whose single constant, BROADCAST, carries an action string made by joining two
 * literals.
 */
package com.tencent.wemeet.module.protocol

open class LoginProtocol {
    enum class AuthParam(val ACTION: String) {
        BROADCAST("com.tencent.wemeet.sdk.meeting.premeeting.guestguide." + "GuestGuideActivity.AuthParamBroadcastReceiver")
    }
}
