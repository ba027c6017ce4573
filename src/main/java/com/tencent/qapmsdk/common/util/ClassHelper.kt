/*
 * Checks by name whether a class can be loaded or an object is its instance, and formats an
 * object's class name with an optional code.
 */
package com.tencent.qapmsdk.common.util

import kotlin.jvm.JvmStatic

class ClassHelper {
    companion object {
        @JvmStatic
        fun isClassAvailable(className: String): Boolean {
            return try {
                Class.forName(className)
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }

        @JvmStatic
        fun isInstanceOf(instance:Any?, className:String):Boolean{
            return try {
                // A null instance gives false before any class lookup.
                instance?.run {
                    Class.forName(className).isInstance(this)
                }?:false
            } catch (e: ClassNotFoundException) {
                false
            }
        }

        @JvmStatic
        fun describe(obj: Any, code: Int?): String {
            // For a String and code 7 this gives java.lang.String[7].
            return if (code != null) {
                "${obj.javaClass.name}[$code]"
            } else {
                "${obj.javaClass.name}"
            }
        }
    }
}
