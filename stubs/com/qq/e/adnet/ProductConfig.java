// Stand-in for the ad SDK (no ads here): its switches.
package com.qq.e.adnet;

public class ProductConfig {
    public static boolean testAdCgiOn;
}
