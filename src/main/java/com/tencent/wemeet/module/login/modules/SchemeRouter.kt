package com.tencent.wemeet.module.login.modules

import android.content.Context
import app.navigation.navigateWithBundle

/**
 * Opens a page of the app by its scheme, through the app's router.
 */
object SchemeRouter {
    fun open(context: Context, scheme: String) {
        context.navigateWithBundle(scheme)
    }
}
