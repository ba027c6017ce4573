// Stand-in for the privacy-compliance monitor SDK: the network-capture switch (off).
package com.tencent.qmethod.pandoraex.core.ext.netcap;

public class NetCapSwitch {
    public static boolean isEnabled() { return false; }
}
