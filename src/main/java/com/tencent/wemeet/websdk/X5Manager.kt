/*
 * Thin wrappers that forward the X5 core check and pre-initialization straight to QbSdk.
 */
package com.tencent.wemeet.websdk

import android.content.Context
import com.tencent.smtt.sdk.QbSdk

object X5Manager {
    fun isX5Core(): Boolean {
        return QbSdk.isX5Core()
    }

    fun preInit(ctx: Context, useX5: Boolean, callback: QbSdk.PreInitCallback) {
        QbSdk.preInit(ctx, useX5, callback)
    }
}
