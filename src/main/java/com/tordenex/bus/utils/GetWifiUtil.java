/*
 * Reads the device's IP addresses in three ways. IPv4 comes either from WifiManager's connection
 * info or from the java.net interface list. IPv6 comes from scanning ConnectivityManager's
 * networks for one with the wanted transport and taking its first usable link address. getWifiIPv6
 * and getMobileIPv6 share getIPv6 and differ only in the transport constant. printNetworkInfo
 * walks the same network list but logs every entry through LogUtils instead of returning one.
 */
package com.tordenex.bus.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's IP addresses, for logging. Every getter returns null when there is no such
 * address.
 */
public class GetWifiUtil {

    /**
     * IPv4 address of the Wi-Fi connection in dotted form, null without Wi-Fi.
     */
    public static String getWifiIPAddress(Context context) {
        // The Wi-Fi service is fetched from the application context, whichever context is passed
        // in.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || wifiManager.getConnectionInfo() == null) {
            return null;
        }
        // Example: an int of 0x0100A8C0 read lowest byte first gives 192.168.0.1.
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        // 0 means the connection info holds no address, as when Wi-Fi is not connected.
        if (ip == 0) {
            return null;
        }
        // The int holds the address in little-endian order.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /**
     * Global IPv6 address of the Wi-Fi network.
     */
    public static String getWifiIPv6(Context context) {
        return getIPv6(context, NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * Global IPv6 address of the mobile data network.
     */
    public static String getMobileIPv6(Context context) {
        return getIPv6(context, NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    /**
     * First IPv4 address of any interface that is not loopback.
     */
    public static String getMobileIP() {
        try {
            // Interfaces and addresses are taken in the order the system lists them, and the first
            // non-loopback IPv4 address wins, whatever the interface type.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // On failure the stack trace is printed and null is returned.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Logs every network the system knows: its transports and its link addresses.
     */
    public static void printNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        // getAllNetworks can list several networks at once, not only the default one.
        for (Network network : manager.getAllNetworks()) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            LinkProperties properties = manager.getLinkProperties(network);
            // A network with both transports is reported as wifi, since Wi-Fi is tested first.
            String type = capabilities == null ? "unknown"
                    : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "wifi"
                    : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "mobile"
                    : "other";
            // properties can be null for a network that has gone away; the log then shows null for
            // the interface and the addresses.
            LogUtils.i("网络：" + type + " 接口：" + (properties == null ? null : properties.getInterfaceName())
                    + " 地址：" + (properties == null ? null : properties.getLinkAddresses()));
        }
    }

    private static String getIPv6(Context context, int transport) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        for (Network network : manager.getAllNetworks()) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            // Networks whose capabilities are gone or that lack the wanted transport are skipped.
            if (capabilities == null || !capabilities.hasTransport(transport)) {
                continue;
            }
            LinkProperties properties = manager.getLinkProperties(network);
            if (properties == null) {
                continue;
            }
            for (LinkAddress linkAddress : properties.getLinkAddresses()) {
                InetAddress address = linkAddress.getAddress();
                // Link-local (fe80::/10) and loopback addresses are skipped, and the first
                // remaining IPv6 address in list order is returned.
                if (address instanceof Inet6Address && !address.isLinkLocalAddress() && !address.isLoopbackAddress()) {
                    return address.getHostAddress();
                }
            }
        }
        return null;
    }
}
