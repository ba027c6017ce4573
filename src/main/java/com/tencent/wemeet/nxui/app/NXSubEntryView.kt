/*
 * Pairs an inflated navigator view root with the route id it serves.
 */
package com.tencent.wemeet.nxui.app

import com.tencent.wemeet.nxui.NXViewRoot

data class NXSubEntryView(val view: NXViewRoot, val routeId: Int)
