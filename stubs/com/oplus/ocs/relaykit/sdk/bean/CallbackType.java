// Stand-in for a phone maker's device-link SDK: relay callback kinds.
package com.oplus.ocs.relaykit.sdk.bean;

public enum CallbackType { receiveDataCallback, sendDataCallback }
