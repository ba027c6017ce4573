package events

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Posted sticky on EventBus when the application view model has parsed a scheme URL that opens
 * any other page;
 * data holds the parsed scheme map.
 */
class ParseSchemeEvent(val data: Variant.Map)
