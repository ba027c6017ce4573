package event

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Event posted on the event bus when a phone contact is picked in the PSTN contact search; data is
 * a copy of the picked contact's map.
 */
class PhoneSelectedEvent(val data: Variant.Map)
