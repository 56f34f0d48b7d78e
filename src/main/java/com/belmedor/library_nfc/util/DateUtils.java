/*
 * Converts, compares and steps through date strings with SimpleDateFormat and Calendar. Most
 * methods catch parse failures, print the stack trace and return a fallback: true, false, null, an
 * empty string or an empty list, depending on the method. getStringDate builds on getDate, and
 * getMonthBetweenDate builds on getStringDate. isIn and the three-argument compareDate do no date
 * parsing and compare the strings as integers.
 */
package com.belmedor.library_nfc.util;

import android.util.Log;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {
    public static final String FORMAT_DATE_YYMMDD = "yyyy-MM-dd";                             //默认日期格式
    public static final String FORMAT_DATE_HHMMSS = "HH:mm:ss";                                //默认时间格式
    /**
     * These shared formatters give a four-digit year and an MMdd month-and-day value, which
     * DateCompare compares as numbers.
     */
    private static final SimpleDateFormat YEAR_FORMAT = new SimpleDateFormat("yyyy");
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMdd");

    /**
     * 日期比较(yyyyMM) 年份相差大于一年返回true 同年返回false 其余按月日比较，前者月日小于后者返回false
     *
     * @param dateBefourStr
     * @param dateAfterStr
     * @return
     */
    public static boolean DateCompare(String dateBefourStr, String dateAfterStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        List<Date> lDate = new ArrayList<Date>();
        try {
            Date dateBefour = sdf.parse(dateBefourStr);
            Date dateAfter = sdf.parse(dateAfterStr);

            String yearBefour = YEAR_FORMAT.format(dateBefour);
            String yearAfter = YEAR_FORMAT.format(dateAfter);

            BigDecimal a = new BigDecimal(yearAfter);
            BigDecimal b = new BigDecimal(yearBefour);
            long subYear = a.subtract(b).longValue();
            //跨度大于一年
            if (subYear > 1) {
                return true;
            }
            //同年
            else if (subYear == 0) {
                return false;
            }

            String monthBefour = DATE_FORMAT.format(dateBefour);
            String monthAfter = DATE_FORMAT.format(dateAfter);

            BigDecimal c = new BigDecimal(monthBefour);
            BigDecimal d = new BigDecimal(monthAfter);
            long subMonth = c.subtract(d).longValue();
            //前者月日小于后者
            if (subMonth < 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * 判断日期跨度
     *
     * @param beforeStr
     * @param afterStr
     * @return true:相差24小时和之内，false:跨24小时
     */
    public static boolean compareDate(String beforeStr, String afterStr) {
        try {
            DateFormat df = new SimpleDateFormat("yyyy-M-d HH:mm:ss");

            Date before = df.parse(beforeStr);
            Date after = df.parse(afterStr);

            long beforTime = before.getTime();
            long afterTime = after.getTime();

            double time = afterTime - beforTime;//时间差 毫秒
            double hour = time * 1.0 / (1000 * 3600);//时间差转换成小时
            return hour <= 24;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Function:获取当前系统日期
     *
     * @param pattern 返回日期的格式，以它分隔
     * @return 返回系统日期
     */
    public static String getCurrentDate(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(new Date());
    }

    /**
     * Function:获取date格式日期
     *
     * @param strDate
     * @param pattern
     * @return
     */
    public static Date getDate(String strDate, String pattern) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * 获取两个月份(yyyyMM)之间的月份列表，格式为yyyy.MM，最多12个
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public static List<String> getMonthBetweenDate(String startDate, String endDate) {

        startDate = getStringDate(startDate, "yyyyMM", "yyyy-MM");
        endDate = getStringDate(endDate, "yyyyMM", "yyyy-MM");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        List<String> lDate = new ArrayList<String>();
        try {

            Date dateStart = null;

            dateStart = sdf.parse(startDate);

            Date dateEnd = sdf.parse(endDate);

            Date currentDate = dateStart;
            Calendar calendar = Calendar.getInstance();

            while (currentDate.getTime() <= dateEnd.getTime()) {
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy.MM");
                if (lDate.size() >= 12) {
                    break;
                }
                lDate.add(sdf1.format(currentDate));
                calendar.setTime(currentDate);
                calendar.add(Calendar.MONTH, 1);
                currentDate = calendar.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return lDate;
    }

    /**
     * 获取相差一个月的日期字符串
     *
     * @param dateStr
     * @return
     */
    public static String getMonthDate(String dateStr, String pattern) {
        Calendar calendar = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(dateStr));
            calendar.add(Calendar.MONTH, 1);
            String date = sdf.format(calendar.getTime());
            Log.e("---date----", date);
            return date;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * If getDate returns null, formatting throws inside the try block, so the method returns the
     * empty string.
     */
    public static String getStringDate(String strDate, String rawPattern,
                                       String newPattern) {
        String newStr = "";
        try {
            Date date = getDate(strDate, rawPattern);
            SimpleDateFormat sdf2 = new SimpleDateFormat(newPattern);
            newStr = sdf2.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newStr;
    }

    /**
     * 获取相差12个月的日期字符串
     *
     * @param dateStr
     * @return
     */
    public static String getYearDate(String dateStr, String pattern) {
        Calendar calendar = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(dateStr));
            String date = sdf.format(calendar.getTime());
            calendar.add(Calendar.YEAR, 1);
            return sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The check is inclusive at both ends. Any input that is not an integer throws
     * NumberFormatException, which is not caught here.
     */
    public static boolean isIn(String str, String start, String end) {
        int a = Integer.parseInt(str);
        int b = Integer.parseInt(start);
        int c = Integer.parseInt(end);
        if (a >= b && a <= c) {
            return true;
        }
        return false;
    }

    /**
     * Returns 1, -1 or 0 by comparing the integer values, so fixed-width numeric dates such as
     * yyyyMMdd order correctly. Longer forms that overflow an int throw NumberFormatException.
     */
    public static int compareDate(String d1, String d2, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        int a = Integer.parseInt(d1);
        int b = Integer.parseInt(d2);
        if (a > b) {
            return 1;

        } else if (a < b) {
            return -1;
        } else {
            return 0;
        }
    }

}
