/*
 * Runs each given action at once, ignoring the Application or Activity passed with it; init does
 * nothing.
 */
package app.intercept

import android.app.Activity
import android.app.Application

object ActionInterceptor {
    fun init() {

    }

    fun interceptForApplication(application: Application, actionBeIntercepted: () -> Unit) {
        actionBeIntercepted()
    }

    fun interceptForActivity(activity: Activity, actionBeIntercepted: () -> Unit) {
        actionBeIntercepted()
    }
}
