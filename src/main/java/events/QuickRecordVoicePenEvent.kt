package events

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Posted sticky on EventBus when the application view model has parsed a scheme URL that opens
 * the quick voice-pen recording page;
 * data holds the parsed scheme map.
 */
class QuickRecordVoicePenEvent(val data: Variant.Map)
