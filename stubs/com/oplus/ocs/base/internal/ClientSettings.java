// Stand-in for a phone maker's device-link SDK: client settings.
package com.oplus.ocs.base.internal;

public class ClientSettings {
}
