package chatmodel

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * A file message's display data, read from the message's file info fields (the same fields the
 * chat's file message binds): name, size text, icon type and transfer progress.
 */
class ChatFileInfo private constructor(private val data: Variant.Map) {

    fun fileName(): String = string("ChatFileMessageInfoFields_kStringInfoTitle")

    fun fileSizeText(): String = string("ChatFileMessageInfoFields_kStringInfoSubTitle")

    fun fileType(): Int =
        if (data.has("ChatFileMessageInfoFields_kIntegerInfoIconType")) data.getInt("ChatFileMessageInfoFields_kIntegerInfoIconType") else 0

    /** Progress from 0 to 1; 0 when the message carries none. */
    fun progress(): Double =
        if (data.has("ChatFileMessageInfoFields_kDoubleInfoProgress")) data.getDouble("ChatFileMessageInfoFields_kDoubleInfoProgress") else 0.0

    /** Whether the file is uploading or downloading (its progress shows). */
    fun isTransferring(): Boolean =
        data.has("ChatFileMessageInfoFields_kBooleanInfoProgressVisible") &&
            data.getBoolean("ChatFileMessageInfoFields_kBooleanInfoProgressVisible")

    private fun string(key: String): String = if (data.has(key)) data.getString(key) else ""

    companion object {
        /** The message's "file_info" map when it has one, else the message's own fields. */
        fun fromVariant(item: Variant.Map): ChatFileInfo =
            ChatFileInfo(if (item.has("file_info")) item.get("file_info").asMap() else item)
    }
}
