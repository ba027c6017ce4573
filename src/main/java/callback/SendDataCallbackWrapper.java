/*
 * Mutable holder pairing a BinderCallback with a flag recording whether it is registered. The two
 * fields are set independently, and toString prints both.
 */
package callback;

import transfer.BinderCallback;

public class SendDataCallbackWrapper {
    /**
     * iSendDataCallback
     */
    private BinderCallback sendCallback;

    /**
     * registerStatus
     */
    private boolean registered;

    public BinderCallback getSendCallback() {
        return sendCallback;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setSendCallback(BinderCallback sendCallback) {
        this.sendCallback = sendCallback;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    @Override
    public String toString() {
        return "ISendDataCallbackWrapper{" + "iSendDataCallback=" + sendCallback + ", registerStatus=" + registered + '}';
    }
}
