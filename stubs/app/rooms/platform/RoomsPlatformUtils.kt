// Stand-in for the meeting-room device platform SDK (RoomsAndroidPlatformSdk). This build runs on
// no room device, so there is no debug tool, system setting panel or privacy view of that platform
// to open: each call reports that nothing was opened.
package app.rooms.platform

import android.content.Context

class RoomsPlatformUtils private constructor() {
    fun openDebugTool(toolIndex: Int, isHideSwitchBar: Boolean): Boolean = false

    fun openAudioSetting(context: Context): Boolean = false

    fun openWifiSetting(context: Context): Boolean = false

    fun showRoomsPrivacyView(): Boolean = false

    companion object {
        @JvmStatic
        val instance: RoomsPlatformUtils by lazy { RoomsPlatformUtils() }
    }
}
