/*
 * Sends code 23 to applicationVm, but does nothing until AppInitializer is initialized.
 */
package com.tencent.wemeet.sdk

fun sendRootCheckMsg() {
    with(AppInitializer) {
        if (!isInitialized) {
            return
        }
        applicationVm.handle(
            23
        )
    }
}
