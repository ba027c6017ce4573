package app.model

/**
 * Posted when a long press on the in-meeting top panel is followed by a quick run of taps; it
 * switches on the Xcast debug tips.
 */
class XcastTipsTriggerEvent
