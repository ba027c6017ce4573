/*
 * Collects local network details for the device: one non-loopback IPv4 address, and a
 * per-interface summary (name, MTU, subnet masks, IPv4 addresses, default gateways) for the
 * interface that carries the active network. The summary can be turned into a JSON array string.
 * getNetworkInterfaceInfos reads interfaces through NetworkMonitor and asks ConnectivityManager
 * for the active interface name to filter them. It derives masks from each address's prefix
 * length, then fills gateways from the default routes of every network ConnectivityManager knows.
 * Both ConnectivityManager lookups go through BaseSDKContext.context.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

import androidx.annotation.Keep

import com.tencent.qmethod.pandoraex.monitor.NetworkMonitor
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.net.Inet4Address
import java.net.InetAddress
import java.net.InterfaceAddress
import java.net.NetworkInterface

import org.json.JSONArray
import org.json.JSONObject

object NetworkUtil {
    /**
     * Walks every interface and every address in enumeration order and returns the first IPv4
     * address that is not loopback, whichever network is active; returns "" when none is found or
     * when enumeration throws.
     */
    fun getLocalIpv4Address(): String {
        try {
            val enumIf = NetworkMonitor.getNetworkInterfaces()
            while (enumIf.hasMoreElements()) {
                val nif =
                    enumIf.nextElement()
                val enumIpAddr = NetworkMonitor.getInetAddresses(nif)
                while (enumIpAddr.hasMoreElements()) {
                    val mInetAddress =
                        enumIpAddr.nextElement()
                    if (!mInetAddress.isLoopbackAddress &&
                        mInetAddress is Inet4Address
                    ) {
                        // hostAddress is nullable from Kotlin's view, so a null becomes "" and
                        // still ends the search.
                        return mInetAddress.hostAddress?: ""
                    }
                }
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }


    @Keep
    data class NetworkInterfaceInfo(
        var interfaceName: String = "",
        var mtu: Int = 0,
        var subnetMasks: List<String> = emptyList(),
        var gateWays: List<String> = emptyList(),
        var ips: List<String> = emptyList()
    )

    fun getNetworkInterfaceInfos(): List<NetworkInterfaceInfo> {
        val infos: MutableList<NetworkInterfaceInfo> = mutableListOf()

        // 获取设备的所有网络接口
        val interfaces = NetworkMonitor.getNetworkInterfaces()

        /**
         * Looked up once before the loop; null (no active network, or API below M) makes every
         * interface fail the check below, so the result is an empty list.
         */
        val activeInterfaceName = getActiveInterfaceName()

        while (interfaces.hasMoreElements()) {
            val networkInterface :NetworkInterface = interfaces.nextElement()

            val info = NetworkInterfaceInfo()
            info.interfaceName = networkInterface.name

            // 只保留当前活动网络的接口
            if (activeInterfaceName == null || activeInterfaceName != networkInterface.name) {
                continue
            }
            info.mtu = networkInterface.mtu

            // 获取网络接口的地址信息
            val interfaceAddresses = NetworkMonitor.getInterfaceAddresses(networkInterface)
            val maskList = arrayListOf<String>()
            val ipList = arrayListOf<String>()

            // Masks and IPs are gathered independently per address, so the two lists need not line
            // up index by index.
            interfaceAddresses.toList().forEach {  it ->
                getSubnetMask(it).let {
                    if (it.isNotEmpty()) {
                        maskList.add(it)
                    }
                }
                it.address?.let {
                    if (it is Inet4Address) {
                        it.hostAddress?.let {
                            ipList.add(it)
                        }
                    }
                }
            }

            info.subnetMasks = maskList
            info.ips = ipList

            infos.add(info)
        }

        // 获取每个网络接口对应的网关
        val gateways = getGatewaysByInterface()
        for (info in infos) {
            gateways[info.interfaceName]?.let {
                info.gateWays = it
            }
        }

        return infos
    }

    /**
     * Serialises to an array of objects with keys interface_name, mtu, subnet_masks, gateways and
     * ips; if any put throws, the whole result is "" rather than a partial array.
     */
    fun List<NetworkInterfaceInfo>.toJson(): String {
        val jsonArray = JSONArray()
        val result = runCatching {
            for (info in this) {
                val jsonObject = JSONObject()
                jsonObject.put("interface_name", info.interfaceName)
                jsonObject.put("mtu", info.mtu)

                val maskJsonArray = JSONArray()
                for (mask in info.subnetMasks) {
                    maskJsonArray.put(mask)
                }
                val gwJsonArray = JSONArray()
                for (gw in info.gateWays) {
                    gwJsonArray.put(gw)
                }
                val ipsJsonArray = JSONArray()
                for (ip in info.ips) {
                    ipsJsonArray.put(ip)
                }
                jsonObject.put("subnet_masks", maskJsonArray)
                jsonObject.put("gateways", gwJsonArray)
                jsonObject.put("ips", ipsJsonArray)

                jsonArray.put(jsonObject)
            }
        }
        if (result.exceptionOrNull() != null) {
            return ""
        }
        return jsonArray.toString()
    }

    /**
     * 将子网掩码前缀长度转换为网络掩码
     */
    private fun prefixToMask(netMaskInt: Int): String {
        val masklong = -1 shl (32 - netMaskInt)
        val netMaskBytes = ByteArray(4)
        netMaskBytes[0] = (masklong ushr 24 and 0xFF).toByte()
        netMaskBytes[1] = (masklong ushr 16 and 0xFF).toByte()
        netMaskBytes[2] = (masklong ushr 8 and 0xFF).toByte()
        netMaskBytes[3] = (masklong and 0xFF).toByte()
        return try {
            InetAddress.getByAddress(netMaskBytes).hostAddress?.toString() ?: ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取子网掩码
     */
    private fun getSubnetMask(address: InterfaceAddress): String {
        // Only site-local (private-range) addresses produce a mask; all others return "", which
        // the caller drops.
        return if (address.getAddress().isSiteLocalAddress()) {
            prefixToMask(address.getNetworkPrefixLength().toInt())
        } else {
            ""
        }
    }

    /**
     * 获取当前活动网络的接口名
     */
    private fun getActiveInterfaceName(): String? {
        val connectivityManager: ConnectivityManager = getConnectivityManager(BaseSDKContext.context)
        // activeNetwork exists from API 23 (M); older devices fall through to the log and return
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 先获取活动网络，再获取该网络的链接属性
            val activeNetwork = connectivityManager.activeNetwork
            // When there is no active network, linkProperties can come back null, and the method
            // then returns null.
            val linkProperties = connectivityManager.getLinkProperties(activeNetwork)
            return linkProperties?.interfaceName
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "find active network info failed", null,
                "NetworkUtil.kt", "getActiveInterfaceName", 80)
        }
        return null
    }

    private fun getGatewaysByInterface(): MutableMap<String, List<String>> {
        val map: MutableMap<String, List<String>> = mutableMapOf()

        val connectivityManager: ConnectivityManager = getConnectivityManager(BaseSDKContext.context)
        // allNetworks covers every network ConnectivityManager tracks, so a VPN or secondary
        // interface gets its own entry.
        val allNetworks = connectivityManager.allNetworks
        for (network in allNetworks) {
            val linkProperties = connectivityManager.getLinkProperties(network)
            if (linkProperties != null) {
                val interfaceName = linkProperties.interfaceName
                // Only default routes count as gateways; routes with no gateway address are
                // dropped by mapNotNull, so the list can be empty.
                val gateways = linkProperties.routes
                    .filter { it.isDefaultRoute }
                    .mapNotNull { it.gateway?.hostAddress }
                if (interfaceName != null) {
                    // A later network with the same interface name replaces the earlier entry.
                    map[interfaceName] = gateways
                }
            }
        }

        return map
    }

    private fun getConnectivityManager(context: Context): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
