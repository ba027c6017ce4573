/*
 * Hosts one NativeX route page in a dialog, using an NXViewRoot that NXSubEntry builds from a
 * navigator context. init must be called once before show. Dismissing, including through pop,
 * always disposes the root view before any caller listener runs, because every dismiss listener is
 * wrapped. Failures inside show are logged instead of thrown.
 */
package com.tencent.wemeet.nxui.app

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.util.Log
import androidx.appcompat.app.AppCompatDialog
import com.tencent.wemeet.nxui.NXViewRoot
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * NativeX 宿主 Dialog，通过 [rootView] 承载路由页面。
 */
class NXUIHostDialog(
    context: Context
) : AppCompatDialog(context), Showable {

    /**
     * 宿主根视图，负责托管导航器。
     */
    private var rootView: NXViewRoot? = null

    /**
     * 路由页面ID
     */
    private var routeId: Int = 0

    override fun getRouteId(): Int = routeId

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(0))
        // Installs an empty listener so the wrapping override below runs destroy on dismissal even
        // when no caller sets one.
        setOnDismissListener { }
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // Each call replaces the previous listener, but destroy always runs before it.
        super.setOnDismissListener {
            destroy()
            listener?.onDismiss(it)
        }
    }

    /**
     * 将无参回调包装为 [DialogInterface.OnDismissListener] 设置。
     */
    override fun setOnDismissListener(listener: (() -> Unit)) {
        // Routes through the override above so destroy still runs.
        this.setOnDismissListener(DialogInterface.OnDismissListener {
            listener()
        })
    }

    /**
     * 创建新的 NXViewRoot
     */
    fun init(navigatorContext: Variant) {
        // Throws IllegalStateException while a root view is still held; after a dismissal, destroy
        // has cleared it, so init may run again.
        check(rootView == null)
        val holder = NXSubEntry.createSubEntryView(context, navigatorContext)
        val view = holder.view
        val id = holder.routeId
        rootView = view
        routeId = id
        // Uses the layout params the sub-entry view already carries.
        this.setContentView(view, view.layoutParams)
    }

    /**
     * 释放宿主上的 [rootView]
     */
    fun destroy() {
        rootView?.disposeLater()
        rootView = null
    }

    override fun show() {
        // show 失败时仅记录日志，避免崩溃
        try {
            super.show()
        } catch (e: Throwable) {
            // Any Throwable is logged with its stack trace and swallowed, so the caller gets no
            // signal that the dialog failed to appear.
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                Log.getStackTraceString(e),
                null,
                "NXUIHostDialog.kt",
                "show",
                62
            )
        }
    }

    override fun pop() {
        dismiss()
    }
}
