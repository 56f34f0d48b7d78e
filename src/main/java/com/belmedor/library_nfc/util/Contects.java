/*
 * Holds shared cache keys and activity request and result codes, and builds the log folder and log
 * file names from today's date.
 */
package com.belmedor.library_nfc.util;

import java.io.File;

public class Contects {
    public static String CITY_MODEL_KEY = "city_model_key";

    public static String NFC_CITYNO = "nfc_cityno";
    public static String NFC_OPNO = "nfc_opno";
    public static String NFC_SIGN_SCODE = "nfc_sign_scode";

    public static int REQUEST_TO_RECHARGE_CARCODE = 60020; //充值页面，码卡充值
    public static int RESULT_TO_RECHARGE_CARCODE = 60021; //充值页面，码卡充值

    /**
     * Each call gives "SDK_log", the platform path separator, then today's date in yyyy-MM-dd
     * form. Because the date is computed on every call, the folder changes when the day changes.
     */
    public static String getLogFolder() {
        return "SDK_log" + File.separator + DateUtils.getCurrentDate(DateUtils.FORMAT_DATE_YYMMDD);
    }

    //    log日志文件名称 = log- + 当前日期 + .txt
    public static String getLogFolderName() {
        // The name is rebuilt on every call, so each day writes to its own file.
        return "log-" + DateUtils.getCurrentDate(DateUtils.FORMAT_DATE_YYMMDD) + ".txt";
    }
}
