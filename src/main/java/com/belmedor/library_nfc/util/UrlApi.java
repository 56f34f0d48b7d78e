/*
 * Keeps the card server base URL in a mutable static field; a static block sets a default that
 * setUrls can replace.
 */
package com.belmedor.library_nfc.util;

public class UrlApi {

    public static String carcode_url_base;

    static {
        setUrls("http://192.168.73.188:8188/lanzhoucard");
    }

    public static void setUrls(String url) {
        carcode_url_base = url;
    }

}
