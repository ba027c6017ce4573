// Stand-in for the privacy-compliance monitor: each call goes on to the network API it wraps.
package com.tencent.qmethod.pandoraex.monitor;

import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

/**
 * Each method returns the wrapped call's result, so getNetworkInterfaces can throw SocketException
 * and a null NetworkInfo or WifiInfo argument is not guarded.
 */
public class NetworkMonitor {
    public static NetworkInfo getActiveNetInfo(ConnectivityManager manager) { return manager.getActiveNetworkInfo(); }
    public static DhcpInfo getDhcpInfo(WifiManager manager) { return manager.getDhcpInfo(); }
    public static Enumeration<InetAddress> getInetAddresses(NetworkInterface nif) { return nif.getInetAddresses(); }
    public static List<InterfaceAddress> getInterfaceAddresses(NetworkInterface nif) { return nif.getInterfaceAddresses(); }
    public static Enumeration<NetworkInterface> getNetworkInterfaces() throws SocketException {
        return NetworkInterface.getNetworkInterfaces();
    }
    public static String getSSID(WifiInfo info) { return info.getSSID(); }
    public static int getSubtype(NetworkInfo info) { return info.getSubtype(); }
    public static int getType(NetworkInfo info) { return info.getType(); }
    public static boolean hasTransport(NetworkCapabilities capabilities, int transportType) {
        return capabilities.hasTransport(transportType);
    }
}
