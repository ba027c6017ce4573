package com.tencent.wemeet.module.appbox.activity

enum class ExpansionState(val value: Int) {
    STATE_NONE(0),
    /**
     * Used by setExpansionState to expand the sheet to full height.
     */
    STATE_FULL(1),   // full state
    /**
     * Used by setExpansionState to snap the sheet to three quarters.
     */
    STATE_HALF(2);  // half state
}
