package com.tencent.wemeet.module.redpacket.view

import android.view.View
import redpacket.binding.RedPacketCoverBinding

/*
 * The names the gallery and its page transformer give to the cover's parts: the open button (the
 * spinning open icon), the details link, and the cover content (the whole cover).
 */
val RedPacketCoverBinding.openButton: View get() = ivOpenRedPacketIcon
val RedPacketCoverBinding.detailsButton: View get() = tvRedPacketDetails
val RedPacketCoverBinding.coverOpenButton: View get() = ivOpenRedPacketIcon
val RedPacketCoverBinding.coverContent: View get() = root
