/*
 * Holds two enums, and each constant carries a fixed lowercase string in type for code that needs
 * the value as text.
 */
package com.tencent.wemeet.sdk.util.constant

object ViewDefineConstant {
    enum class ModifyTypePeriodFrom(val type: String) {
        HOME("home"),
        PERIOD_LIST("periodlist");
    }
    enum class ModifyType(val type: String) {
        NORMAL("normal"),
        PERIOD("period"),
        PERIOD_SUB("periodsub");
    }
}
