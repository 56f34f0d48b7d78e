/*
 * Builds xUtils request parameters for the city-card server calls. Each method creates a fresh
 * BaseRequestParams aimed at one HttpUrl endpoint and adds one body field named "params". That
 * field holds either a fastjson-serialized map of upper-case keys or a string the caller passes in
 * unchanged. No state is kept between calls, and the caller sends the returned object itself.
 */
package com.belmedor.library_nfc.util;

import com.alibaba.fastjson.JSON;
import com.belmedor.library_nfc.bean.ResultModel;
import com.belmedor.library_nfc.http.BaseRequestParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;

public class ServerNFCURL {

    /**
     * 根据CARDNO去判断是否已经发过指令并预约到服务器
     */
    public static RequestParams addCheckOrder(String orderNo, String cardNo, int aidCode,String orderMoney) {
//         1、请求地址-URL：域名+后缀
        BaseRequestParams mParams = new BaseRequestParams(HttpUrl.url_city_card_addCheckOrder);

//        2、添加参数

        Map<String, Object> map = new HashMap<>();
        // orderMoney is a String here, so it is serialized as a JSON string, unlike checkCard
        // where amounts are longs.
        map.put("ORDERNO", orderNo);
        map.put("CARDNO", cardNo);
        // aidCode stays an int in this map, so it becomes a JSON number, e.g. "AIDCODE":2.
        // getCardApdus and readCardInfo send it as text instead.
        map.put("AIDCODE", aidCode);
        map.put("ORDERMONEY", orderMoney);
        // Every parameter travels inside the single form field "params", whose value is the whole
        // JSON text, e.g. {"ORDERNO":"A1","CARDNO":"00000002","AIDCODE":2,"ORDERMONEY":"100"}.
        mParams.addBodyParameter("params", JSON.toJSONString(map));
        return mParams;
    }


    public static RequestParams checkCard(long orderMoney, String cardNo, long cMoney) {
//         1、请求地址-URL：域名+后缀
        BaseRequestParams mParams = new BaseRequestParams(HttpUrl.url_city_card_checkCard);
//        2、添加参数
        Map<String, Object> map = new HashMap<>();
        // Both amounts are long values, so they appear as JSON numbers rather than strings.
        map.put("ORDERMONEY", orderMoney);
        map.put("CARDNO", cardNo);
        map.put("CMONEY", cMoney);

        mParams.addBodyParameter("params", JSON.toJSONString(map));
        return mParams;
    }

    // {"YCDATE": "20161204111056","CARDNO": "00000002","AIDCODE":2}
    public static RequestParams checkCardQuery(String ycDate, String cardNo, int aidCode) {
//         1、请求地址-URL：域名+后缀
        BaseRequestParams mParams = new BaseRequestParams(HttpUrl.url_city_card_checkCardQuery);
//        2、添加参数


        Map<String, Object> map = new HashMap<>();
        // ycDate is passed through untouched, so the caller must already format it like the
        // 14-digit timestamp in the example above the method.
        map.put("YCDATE", ycDate);
        map.put("CARDNO", cardNo);
        map.put("AIDCODE", aidCode);

        mParams.addBodyParameter("params", JSON.toJSONString(map));
        return mParams;
    }

    /**
     * APP将卡上返回的数据发送到服务器之后等待服务器返回圈存是否成功
     */
    public static RequestParams checkFinish(String orderNo, String cardNo) {
//         1、请求地址-URL：域名+后缀
        BaseRequestParams mParams = new BaseRequestParams(HttpUrl.url_city_card_checkFinish);
//        2、添加参数
        Map<String, Object> map = new HashMap<>();
        // Only the order and card numbers identify which load the server should report on.
        map.put("ORDERNO", orderNo);
        map.put("CARDNO", cardNo);
        mParams.addBodyParameter("params", JSON.toJSONString(map));
        return mParams;
    }


    public static RequestParams checkYear(String s) {
//         1、请求地址-URL：域名+后缀
        BaseRequestParams mParams = new BaseRequestParams(HttpUrl.url_city_card_checkYear);
//        2、添加参数

        mParams.addBodyParameter("params", s);
        return mParams;
    }




    public static RequestParams getCardApdus(String imei,int aidCode) {
//         1、请求地址-URL：域名+后缀
        BaseRequestParams mParams = new BaseRequestParams(HttpUrl.url_city_card_apdus);
//        2、添加参数
        Map<String, String> map = new HashMap<>();
        // The map is typed String to String, so aidCode is turned into text: 2 becomes
        // "AIDCODE":"2".
        map.put("IMEI", imei);
        map.put("AIDCODE",aidCode+"");
        mParams.addBodyParameter("params", JSON.toJSONString(map));
        return mParams;
    }


    /**
     * APP发送卡信息给服务器之后将加密数据返回 初始化
     * @param inApdu  解析SELECT返回res
     */
    public static RequestParams readCardInfo(String imei, int aidCode,List<ResultModel> inApdu) {
//         1、请求地址-URL：域名+后缀
        BaseRequestParams mParams = new BaseRequestParams(HttpUrl.url_city_card_read);
//        2、添加参数
        Map<String, Object> map = new HashMap<>();
        map.put("IMEI", imei);
        map.put("AIDCODE", aidCode+"");

        // INAPDU is a nested object. APDU holds the ResultModel list as serialized by fastjson,
        // and APDUSUM holds its count, e.g. three results give "APDUSUM":3. inApdu must not be
        // null because size() is called on it.
        Map<String, Object> map_apduRes = new HashMap<>();
        map_apduRes.put("APDU", inApdu);
        map_apduRes.put("APDUSUM", inApdu.size());

        map.put("INAPDU", map_apduRes);

        mParams.addBodyParameter("params", JSON.toJSONString(map));
        return mParams;
    }

    /**
     * APP发送初始化结果给服务器之后将充值卡密文数据返回
     */
    public static RequestParams rechargeCard(String s) {
//         1、请求地址-URL：域名+后缀
        BaseRequestParams mParams = new BaseRequestParams(HttpUrl.url_city_card_rechargeCard);
//        2、添加参数


        mParams.addBodyParameter("params", s);
        return mParams;
    }


    public static RequestParams queryOrderInfo(String cardNo) {
//         1、请求地址-URL：域名+后缀
        BaseRequestParams mParams = new BaseRequestParams(HttpUrl.url_city_card_queryOrderInfo);
//        2、添加参数
        Map<String, Object> map = new HashMap<>();
        // The card number is the only lookup key for the order query.
        map.put("CARDNO", cardNo);

        mParams.addBodyParameter("params", JSON.toJSONString(map));
        return mParams;
    }
}
