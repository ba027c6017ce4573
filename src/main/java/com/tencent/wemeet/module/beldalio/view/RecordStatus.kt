/*
 * Names recording states, such as recording, transcoding, uploading and finished, plus transcode
 * and upload failures.
 */
package com.tencent.wemeet.module.beldalio.view

enum class RecordStatus {
    STATUS_RECORDING,
    STATUS_BEFORE_TRANSCODE,
    STATUS_TRANSCODING,
    STATUS_TRANSCODE_FAILED,
    STATUS_BEFORE_UPLOAD,
    STATUS_UPLOADING,
    STATUS_UPLOAD_FAILED,
    STATUS_FINISHED
}
