/*
 * Audio player element whose only additions are a NAME constant and a readable toString.
 */
package com.tencent.wemeet.components.webcore.embedded.elements

import androidx.annotation.Keep

import com.tencent.wemeet.components.webcore.embedded.Attributes

import kotlin.jvm.JvmOverloads

@Keep
internal class WebTmAudioElement @JvmOverloads constructor(attrs: Attributes? = null) : WebTmPlayerElementBase(attrs) {
    override fun toString(): String {
        // Produces output such as TMAudio@1a2b(id=x, src=y), where the hex part is the object's
        // hash code.
        return "TMAudio@" + Integer.toHexString(hashCode()) + "(id=" + id + ", src=" + src + ")"
    }

    companion object {
        const val NAME = "tm-audio-internal"
    }
}
