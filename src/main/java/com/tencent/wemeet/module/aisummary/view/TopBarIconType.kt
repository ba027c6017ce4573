/*
 * Lists top-bar icon states, each paired with a fixed integer code.
 */
package com.tencent.wemeet.module.aisummary.view

enum class TopBarIconType(val value: Int) {
    kIconTypeDisabled(0),
    kIconTypeStopped(1),
    kIconTypeRecording(2),
    kIconTypeLoadingSummary(3),
    kIconTypePause(4),
}
