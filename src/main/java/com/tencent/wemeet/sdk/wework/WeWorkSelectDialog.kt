package com.tencent.wemeet.sdk.wework

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.tencent.wemeet.sdk.base.WeworkSdk

/**
 * Lists the installed workplace-app versions, one row each with the version's icon and title; a
 * tap reports that type to the callback and closes the dialog.
 */
class WeWorkSelectDialog(
    context: Context,
    private val types: MutableList<WeworkSdk.WeworkType>
) : Dialog(context) {

    private var callback: WeworkSdk.TypeSelectCallback? = null

    init {
        val density = context.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        types.forEach { type ->
            val info = WeworkTypeInfos.instance.getTypeInfos()[type]
            list.addView(TextView(context).apply {
                text = if (info != null) context.getString(info.getName()) else type.name
                if (info != null) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(info.getIconId(), 0, 0, 0)
                }
                compoundDrawablePadding = padding
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    dismiss()
                    callback?.onSelected(type)
                }
            })
        }
        setContentView(ScrollView(context).apply { addView(list) })
    }

    fun setWeworkTypeSelectedCallback(callback: WeworkSdk.TypeSelectCallback) {
        this.callback = callback
    }

    /**
     * In landscape the list may be taller than the screen, so the dialog is capped at 80% of the
     * screen height there; in portrait it wraps its rows.
     */
    fun resizeDialogHeightIfNeeded(orientation: Int) {
        val height = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (context.resources.displayMetrics.heightPixels * 0.8f).toInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    override fun show() {
        super.show()
        resizeDialogHeightIfNeeded(context.resources.configuration.orientation)
    }
}
