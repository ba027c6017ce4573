/*
 * Lets the platform channel named "PreferenceManager" read and write booleans in the app's default
 * shared preferences. One shared instance serves a fixed handler map that routes "GetBoolean" and
 * "SetBoolean" through companion helpers to its private methods. Each method opens the preferences
 * with the caller's activity context, or else the application.
 */
package com.tencent.wemeet.sdk.platformchannel

import androidx.preference.PreferenceManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant

class PreferenceManagerMethodChannel private constructor() :
    PlatformChannelService.PlatformMethodChannel("PreferenceManager") {
    companion object {
        val instance = PreferenceManagerMethodChannel()

        /**
         * Handlers are looked up by method name; names not in this map have no handler here.
         */
        private val methodHandlers =
            mapOf<String, PlatformChannelService.PlatformMethodChannel.CallHandler>(
                "GetBoolean" to createBooleanMethod { call, param -> invokeGetBoolean(instance, call, param) },
                "SetBoolean" to createBooleanMethod { call, param -> invokeSetBoolean(instance, call, param) },
            )

        fun invokeGetBoolean(
            channel: PreferenceManagerMethodChannel,
            call: PlatformMethodCall,
            param: Variant
        ): Boolean = channel.getBoolean(call, param)

        fun invokeSetBoolean(
            channel: PreferenceManagerMethodChannel,
            call: PlatformMethodCall,
            param: Variant
        ): Boolean = channel.setBoolean(call, param)
    }

    override fun getMethodHandlers(): Map<String, CallHandler> = methodHandlers

    private fun getBoolean(call: PlatformMethodCall, param: Variant): Boolean {
        val context = getActivityContext(call)?.context ?: AppGlobals.application
        val key = param.asMap().getString("key")
        val value = param.asMap().getBoolean("default_value")
        // If the key was never stored, the caller's default_value comes back instead.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, value)
    }

    private fun setBoolean(call: PlatformMethodCall, param: Variant): Boolean {
        val context = getActivityContext(call)?.context ?: AppGlobals.application
        val key = param.asMap().getString("key")
        val bValue = param.asMap().getBoolean("value")
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, bValue)
        // commit writes synchronously and returns whether the write succeeded, and that result
        // becomes the call's return value.
        return editor.commit()
    }
}
