/*
 * Concrete final subtype that takes every field from InvitationShareParams unchanged.
 */
package sharing2

import com.tencent.wemeet.sdk.appcommon.Variant

class ShareContentMapper(wemeetParams: Variant.Map) : InvitationShareParams(wemeetParams)
