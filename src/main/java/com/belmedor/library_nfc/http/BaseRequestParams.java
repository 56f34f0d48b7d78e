/*
 * Builds xUtils request parameters for a given URL, passing null for the other three constructor
 * arguments, and attaches a fixed set of headers including a JSON content type, a channel and a
 * security flag.
 */
package com.belmedor.library_nfc.http;

import org.xutils.http.RequestParams;

public class BaseRequestParams extends RequestParams {
  public BaseRequestParams(String url) {
    super(url, null, null, null);
    addHeader("User-Agent", "BusXing/Android");
    addHeader("x-requested-with", "XMLHttpRequest");
    addHeader("Accept-Language", "zh-cn,zh;q=0.5");
    addHeader("content-type", "application/json");
    addHeader("Accept-Language", "zh-CN");
    addHeader("channel", "1");
    addHeader("X-User-Security", "true");
  }
}
