/*
 * Queries the session with the stored url and returns the result converted by asList(), typed as
 * nullable.
 */
package com.tencent.wemeet.websdk.internal

import com.tencent.wemeet.sdk.appcommon.Variant

class GetCookiesAction(
    private val url: String
) : (CaptionSentence) -> Variant.List? {
    override fun invoke(session: CaptionSentence): Variant.List? {
        return session.query(url).asList()
    }
}
