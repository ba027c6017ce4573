/*
 * Maps a numeric file-type code to one of the chat module's file icon drawables. Codes 0 to 9 each
 * pick a specific icon, and any other code falls back to the same icon as 0.
 */
package com.tencent.wemeet.module.chat.view.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.module.chat.R

object FileIconResolver {

    fun getFileIcon(context: Context, iconType: Int): Drawable? {
        // For example, iconType 4 selects file_icon_pdf, while 10 or -1 land in else and get
        // file_icon_unknown.
        val iconResId = when (iconType) {
            0 -> R.drawable.file_icon_unknown
            1 -> R.drawable.file_icon_word
            2 -> R.drawable.file_icon_ppt
            3 -> R.drawable.file_icon_excel
            4 -> R.drawable.file_icon_pdf
            5 -> R.drawable.file_icon_txt
            6 -> R.drawable.file_icon_vid
            7 -> R.drawable.file_icon_mind
            8 -> R.drawable.file_icon_pic
            9 -> R.drawable.file_icon_com
            else -> R.drawable.file_icon_unknown
        }

        // No theme is passed, so the drawable is resolved without theme attributes.
        return ResourcesCompat.getDrawable(context.resources, iconResId, null)
    }
}
