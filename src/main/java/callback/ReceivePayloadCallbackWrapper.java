/*
 * Mutable holder pairing a WebKitCallback with a flag recording whether it is registered. Both
 * fields are set and read separately with no synchronization, and toString prints the callback and
 * the flag.
 */
package callback;

import transfer.WebKitCallback;

public class ReceivePayloadCallbackWrapper {
    /**
     * iReceivePayloadCallback
     */
    private WebKitCallback payloadCallback;

    /**
     * registerStatus
     */
    private boolean registered;

    public WebKitCallback getPayloadCallback() {
        return payloadCallback;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setPayloadCallback(WebKitCallback payloadCallback) {
        this.payloadCallback = payloadCallback;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    @Override
    public String toString() {
        return "IReceiveDataCallbackWrapper{" + "iReceivePayloadCallback=" + payloadCallback + ", registerStatus="
                + registered + '}';
    }
}
