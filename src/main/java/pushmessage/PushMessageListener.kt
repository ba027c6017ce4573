package pushmessage

import android.content.Context

/**
 * Takes the text messages of push channel 102 (VoIP invitations) ahead of the default handler
 * (MessageReceiver.specialHandler).
 */
interface PushMessageListener {
    fun onVoipMessage(context: Context?, o: Any?)
}
