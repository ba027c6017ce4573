/*
 * Holds one decoration item's display state and compares two items. isSameItem matches identity by
 * viewType and data_id. isSameContent compares the fields that can change. diff collects the
 * changed fields of other under their field names.
 */
package com.tencent.wemeet.module.mediaprocess.view

data class VideoDecoration(
    val viewType: VideoDecorationItemType = VideoDecorationItemType.Normal,
    val type: Int = 0,
    val data_id: Int = 0,
    val text: String = "",
    val path: String = "",
    val amount_icon: String = "",
    val download_progress: Double = 0.0,
    val download_status: Int = 0,
    val is_selected: Boolean = false,
) {


    /**
     * text and type are left out, so items differing only in those count as the same item.
     */
    fun isSameItem(other: VideoDecoration) = viewType == other.viewType && data_id == other.data_id

    /**
     * text and type are not compared here either.
     */
    fun isSameContent(other: VideoDecoration) =
        path == other.path &&
                amount_icon == other.amount_icon &&
                is_selected == other.is_selected &&
                download_status == other.download_status &&
                download_progress == other.download_progress

    fun diff(other: VideoDecoration): HashMap<String, Any> {
        val map: HashMap<String, Any> = HashMap()
        if (this.path != other.path) {
            map["path"] = other.path
        }
        if (this.amount_icon != other.amount_icon) {
            map["amount_icon"] = other.amount_icon
        }
        if (this.is_selected != other.is_selected) {
            map["is_selected"] = other.is_selected
        }
        if (this.download_status != other.download_status) {
            map["download_status"] = other.download_status
        }

        // A progress change is recorded only while other.download_status is 1. For example, 0.2 to
        // 0.5 with status 1 yields download_status and download_progress; with an unchanged status
        // of 2 it yields nothing.
        if (this.download_progress != other.download_progress) {
            if (other.download_status == 1) {
                map["download_status"] = other.download_status
                map["download_progress"] = other.download_progress
            }
        }
        return map
    }

}
