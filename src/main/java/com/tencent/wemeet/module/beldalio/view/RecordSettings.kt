package com.tencent.wemeet.module.beldalio.view

/**
 * Mutable holder with defaults: strings empty, count and index zero, recordType 3, visible, hasCover
 * and permissionClickable true, every other flag false.
 * Filled by MeetlogRecordView.bindData from a record item's keys (named after the cards' reads).
 */
class RecordSettings {
    var topic: String = ""
    var cause: String = ""
    var permissionTextColor: String = ""
    var visible: Boolean = true
    var processStatusColor: String = ""
    var count: Int = 0
    var hasCover: Boolean = true
    var index: Int = 0
    var processStatus: String = ""
    var videoCount: String = ""
    var coverUrl: String = ""
    var title: String = ""
    var recordType: Int = 3
    var permissionClickable: Boolean = true
    var subtitle: String = ""
    var accessButtonText: String = ""
    var disabled: Boolean = false
    var locked: Boolean = false
    var loading: Boolean = false
    var permissionText: String = ""
    var saved: Boolean = false
    var running: Boolean = false
    var dropped: Boolean = false
    var showMoreButton: Boolean = false
    var changed: Boolean = false
    var summary: String = ""
    var message: String = ""
    var cached: Boolean = false
    var converted: Boolean = false
    var showPermission: Boolean = false
    var autoStart: Boolean = false
    var coverPlayerStatus: Int = 0
    var coverExtra: String = ""
    var dateInfo: String = ""
    var videoTimeInfo: String = ""
    var pinned: Boolean = false
    var showAccessButton: Boolean = false
    var showRecordCount: Boolean = false
    var coverStatusText: String = ""
    var showCoverStatus: Boolean = false
    var isInternalMeeting: Boolean = false
    var selected: Boolean = false
}
