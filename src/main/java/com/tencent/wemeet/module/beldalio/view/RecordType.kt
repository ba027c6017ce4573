/*
 * Declares three record type constants: QuateZo, DetailSingle and DetailListItem.
 */
package com.tencent.wemeet.module.beldalio.view

enum class RecordType {
    QuateZo, DetailSingle, DetailListItem
}
