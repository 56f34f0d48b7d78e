/*
 * Builds each card-service endpoint by appending a fixed path to UrlApi.carcode_url_base. The
 * static block fills the fields when the class loads.
 */
package com.belmedor.library_nfc.util;

public class HttpUrl {

    /**
     * 提交apdu，判断卡类型
     */
    public static String url_city_card_apdus;

    /**
     * 读卡得到卡基本信息
     */
    public static String url_city_card_read;

    /**
     * 查询定单状态接口
     */
    public static String url_city_card_queryOrderInfo;

    /**
     * 检查卡信息接口
     */
    public static String url_city_card_checkCard;
    
    /**
     * 充值接口
     */
    public static String url_city_card_rechargeCard;
    
    /**
     * 统一圈存结果查询接口
     */
    public static String url_city_card_checkCardQuery;
    
    /**
     * 增加卡检查状态接口
     */
    public static String url_city_card_addCheckOrder;
    
    /**
     * 完成检查卡接口
     */
    public static String url_city_card_checkFinish;
    
    /**
     * 年票查询接口
     */
    public static String url_city_card_checkYear;

    static {
        // Runs once when the class is first used, so the URLs reflect whatever base value is set
        // at that moment.
        setUrls();
    }

    /**
     * Call this again after changing UrlApi.carcode_url_base. Otherwise every field keeps the URL
     * built from the earlier base.
     */
    public static void setUrls() {
    	url_city_card_apdus = UrlApi.carcode_url_base + "/getApdu";
        url_city_card_read = UrlApi.carcode_url_base + "/readCardInfo";
        url_city_card_queryOrderInfo = UrlApi.carcode_url_base + "/queryOrderInfo";
        url_city_card_checkCard = UrlApi.carcode_url_base + "/checkCard";
        url_city_card_rechargeCard = UrlApi.carcode_url_base + "/rechargeCard";
        url_city_card_checkCardQuery = UrlApi.carcode_url_base + "/checkCardQuery";
        url_city_card_addCheckOrder = UrlApi.carcode_url_base + "/addCheckOrder";
        url_city_card_checkFinish = UrlApi.carcode_url_base + "/checkFinish";
        url_city_card_checkYear = UrlApi.carcode_url_base + "/checkYear";
    }
}
