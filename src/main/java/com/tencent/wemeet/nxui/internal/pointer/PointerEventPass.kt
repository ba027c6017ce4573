/*
 * Enumerates three pointer event passes; declaration order fixes their ordinals.
 */
package com.tencent.wemeet.nxui.internal.pointer

enum class PointerEventPass {
    Initial,

    Main,

    Final,
}
