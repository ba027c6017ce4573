package pf

import com.tencent.wemeet.module.provider.CornerButtonProvider

/**
 * Sticky event: the main container's video provider, handed to the small video container so that
 * its corner buttons drive that provider.
 */
class EventListener(val videoController: CornerButtonProvider)
