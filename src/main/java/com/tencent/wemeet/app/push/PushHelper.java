/*
 * Singleton whose register call hands VoipPushHandler to MessageReceiver as its special handler.
 * Later registrations depend on what that setter does.
 */
package com.tencent.wemeet.app.push;

import com.tencent.wemeet.sdk.push.VoipPushHandler;

public final class PushHelper {

    public static final PushHelper INSTANCE = new PushHelper();

    private PushHelper() {
    }

    public final void register() {
        MessageReceiver.Companion.setSpecialHandler(VoipPushHandler.INSTANCE);
    }
}
