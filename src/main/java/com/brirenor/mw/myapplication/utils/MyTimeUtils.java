/*
 * Formats, parses and compares dates with SimpleDateFormat and Calendar, and does month arithmetic
 * on "yyyy-MM" strings. getDate is the shared parser: it returns null when parsing fails, and
 * get2Date, the three-argument getStringDate, getDayOfWeekByDate and getTimeText all build on it.
 * getDataForSign combines getDayOfWeekByDate and getMonthLastDay to lay out one month as a grid.
 * The millisecond constants below are used only by getTimeText to choose its "ago" bucket. Each
 * method creates its own formatter or Calendar, so no state is shared between calls.
 */
package com.brirenor.mw.myapplication.utils;

import android.media.MediaPlayer;

import com.brirenor.mw.myapplication.ui.activity.search.MHSearchBean;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyTimeUtils {

    // 1秒=1000毫秒(ms)
    private static final long minute = 60 * 1000;// 1 分钟的毫秒数
    private static final long hour = 60 * minute;// 1 小时的毫秒数
    private static final long day = 24 * hour;// 1天的毫秒数
    /**
     * A month counts as 31 days and a year as 12 such months (372 days), so getTimeText reports a
     * 40-day gap as one month.
     */
    private static final long month = 31 * day;// 月的毫秒数
    private static final long year = 12 * month;// 年的毫秒数

    public static long getTimeStamp() {
        long time = System.currentTimeMillis();    //获取时间戳
        return time;
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String NowDateYMDHMS() {//当前时间字符串yyyy-MM-dd HH:mm:ss
        return getNowDateYMDHMS(0);
    }

    /**
     * The argument is multiplied by 60 and added as minutes, so it shifts the time by whole hours:
     * 2 gives a time 120 minutes from now, and a negative value goes back.
     */
    public static String getNowDateYMDHMS(int addMinute) {//当前时间加上指定小时数
        Calendar cl = Calendar.getInstance();
        cl.add(Calendar.MINUTE, addMinute * 60);

        // DateFormat.format accepts a Number and treats it as epoch milliseconds, so the long from
        // the Calendar can be passed directly.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cl.getTimeInMillis());
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String NowDateYMD() {//当前时间字符串yyyy-MM-dd

        return getStringNowDate("yyyy-MM-dd");
    }

    public static String NowDateHMS() {//当前时间字符串HH:mm:ss

        return getStringNowDate("HH:mm:ss");
    }


    /**
     * Only minutes and seconds of the Date are printed, so 125000 ms gives "02分:05秒" and any full
     * hours are dropped; 3725000 ms also shows "02分:05秒".
     */
    public static String getAudioTime(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("mm分:ss秒");
        return "" + format.format(date);
    }


    public static String getFileCtime(String filePath) {
        File file = new File(filePath);
        // File.lastModified returns 0 for a missing file, which is then formatted as the epoch in
        // the local time zone.
        long lastModified = file.lastModified();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(lastModified);

    }

    /**
     * Reads the duration by preparing a MediaPlayer synchronously on the path. On an IOException,
     * time stays 0 and the result is "00分:00秒".
     */
    public static String getAudioTime(String localPath) {

        MediaPlayer mediaPlayer = new MediaPlayer();

        long time = 0;

        try {

            mediaPlayer.setDataSource(localPath); // 音频媒体文件

            mediaPlayer.prepare(); // 准备播放

            time = mediaPlayer.getDuration();

        } catch (IOException e) {

            e.printStackTrace();

        }

        // The release call sits outside the try, so the player is freed on both the success path
        // and the IOException path.
        mediaPlayer.release();


        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("mm分:ss秒");
        return "" + format.format(date);

    }

    /**
     * Returns null, after logging, when the string does not match the pattern, so every caller has
     * to deal with null.
     */
    public static Date getDate(String dateStr, String format) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            KLog.log(e);
        }

        return date;
    }

    /**
     * Returns true only when date1 is strictly later than date2; equal instants give false.
     */
    public static boolean get2Date(String date1, String date2, String format) {
        Date d1 = getDate(date1, format);
        Date d2 = getDate(date2, format);
        return (d1.getTime() - d2.getTime()) > 0;
    }

    /**
     * 获取当前时间
     *
     * @param dateformat 日期格式，如：String dateformat="yyyy-MM-dd HH:mm:ss";
     * @return
     */
    public static String getStringNowDate(String dateformat) {

        SimpleDateFormat sdf = new SimpleDateFormat(dateformat);
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    /**
     * @param date
     * @param dateformat
     * @return
     */
    public static String getStringDate(Date date, String dateformat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateformat);
        return sdf.format(date);
    }

    /**
     * @param ts         Long 秒级时间戳
     * @param dateformat String
     * @return String
     */
    public static String getStringDate(long ts, String dateformat) {
        String timestampString = "";
        try {
            Calendar calendar = Calendar.getInstance();
            // ts is in seconds and is scaled to milliseconds here, so 1 becomes 1000 ms after the
            // epoch.
            calendar.setTimeInMillis(ts * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat(dateformat);
            Date date = calendar.getTime();
            timestampString = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timestampString;
    }

    /**
     * 时间格式转换
     *
     * @param dateStr
     * @param inFormat
     * @param outformat
     * @return
     */
    public static String getStringDate(String dateStr, String inFormat,
                                       String outformat) {
        String strDate = "";
        Date date;
        try {
            date = getDate(dateStr, inFormat);
            strDate = getStringDate(date, outformat);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strDate;
    }


    /**
     * Returns 0 for Sunday through 6 for Saturday, because Calendar.DAY_OF_WEEK runs from 1
     * (Sunday) to 7. An unparseable string falls back to today's weekday.
     */
    public static int getDayOfWeekByDate(String dateTime) {
        Date date = getDate(dateTime, "yyyy-MM-dd");

        int[] weekDays = {0, 1, 2, 3, 4, 5, 6};
        Calendar cal = Calendar.getInstance();
        if (date != null)
            cal.setTime(date);

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    /**
     * Only the first two "-" parts are read, so "y-MM" and "y-MM-dd" both work. Month 12 rolls to
     * 01 of the next year, and months below 10 are zero-padded, so y-03 becomes y-04.
     */
    public static String getNextYM(String lastTime) {//下一个月

        String[] str = lastTime.split("-");

        int y = ZzTool.parseInt(str[0]);
        int m = ZzTool.parseInt(str[1]);

        if (m == 12) {
            y += 1;
            m = 1;
        } else {
            m += 1;
        }

        if (m > 9)
            return y + "-" + m;
        else
            return y + "-0" + m;
    }

    /**
     * The mirror of getNextYM: month 1 becomes 12 of the previous year, and the result is
     * zero-padded the same way.
     */
    public static String getLastYM(String nextTime) {//上一个月

        String[] str = nextTime.split("-");

        int y = ZzTool.parseInt(str[0]);
        int m = ZzTool.parseInt(str[1]);

        if (m == 1) {
            y -= 1;
            m = 12;
        } else {
            m -= 1;
        }

        if (m > 9)
            return y + "-" + m;
        else
            return y + "-0" + m;
    }

    /**
     * Builds a Sunday-first month grid. First come blank beans, one for each weekday before the
     * 1st, then one bean per day whose name is the day number and whose id is "yyyy-MM-dd". If the
     * 1st is a Wednesday (3), three blanks precede day 1.
     */
    public static List<MHSearchBean> getDataForSign(String ym) {//获取签到日期


        List<MHSearchBean> list = new ArrayList<>();

        int dayOfWeekByDate = getDayOfWeekByDate(ym + "-01");

        for (int i = 0; i < dayOfWeekByDate; i++) {
            MHSearchBean bean = new MHSearchBean();
            bean.setName("");
            bean.setId("");

            list.add(bean);
        }


        String[] str = ym.split("-");

        int y = ZzTool.parseInt(str[0]);
        int m = ZzTool.parseInt(str[1]);

        int day = getMonthLastDay(y, m);


        for (int i = 0; i < day; i++) {
            MHSearchBean bean = new MHSearchBean();
            bean.setName((i + 1) + "");

            // An index above 8 means day 10 or later, which needs no zero padding.
            if (i > 8) {
                bean.setId(ym + "-" + (i + 1));
            } else {
                bean.setId(ym + "-0" + (i + 1));
            }

            list.add(bean);
        }

        return list;
    }


    /**
     * 得到指定月的天数
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        // Setting the day to 1 before any field is computed keeps a current day such as the 31st
        // from spilling into the next month.
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll wraps within the month without changing MONTH, so going back one day from the 1st
        // lands on the month's last day, for example 29 for month 2 in a leap year.
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    public static String getNextDayTxt(int addDay) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        // addDay may be negative to get a past date; add carries across month and year boundaries.
        calendar.add(Calendar.DATE, addDay);
        return format.format(calendar.getTime());
    }

    public static String getYearOfDate() {//当前年
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return String.valueOf(year);
    }

    public static String getMonthOfDate() {//当前月
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        // The "00" pattern zero-pads, so month 3 becomes "03".
        return String.valueOf(new DecimalFormat("00").format(month));
    }


    public static String getTimeText(String strTime) {

        Date oldDatet = MyTimeUtils.getDate(strTime, "yyyy-MM-dd HH:mm:ss");


        if (oldDatet == null)
            return "未知";

        Date date = new Date();//系统现在的时间

        // A time in the future gives a negative difference, which fails every check below and ends
        // as "刚刚".
        long time = date.getTime() - oldDatet.getTime();

        // Units are checked from largest to smallest with a strict >, so exactly 60000 ms still
        // reads "刚刚", and 90 minutes gives 90/60 = 1, "1个小时前".
        if (time > year) {
            return time / year + "年前";
        }

        if (time > month) {
            return time / month + "个月前";
        }

        if (time > day) {
            return time / day + "天前";
        }

        if (time > hour) {
            return time / hour + "个小时前";
        }

        if (time > minute) {
            return time / minute + "分钟前";
        }

        return "刚刚";

    }

    public static String getNYR(String format) {
        SimpleDateFormat sFormat = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.add clamps the day when the previous month is shorter, so the 31st becomes the
        // 30th after a 30-day month.
        calendar.add(Calendar.MONTH, -1);
        Date beforeMonthDate = calendar.getTime();
        String beforeMonthStr = sFormat.format(beforeMonthDate);
        System.out.println("过去一个月：" + beforeMonthStr);
        return beforeMonthStr;
    }

    /**
     * 获取指定年份中的某一个月的天数
     *
     * @param year:年份
     * @param month：月份（从0开始）
     * @return
     */
    public static int getMonthDays(int year, int month) {
        // month arrives zero-based, as in Calendar.MONTH, and is moved to 1–12 here. Any value
        // outside 0–11 reaches default and returns -1.
        month++;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                // Gregorian leap-year rule: divisible by 4 but not by 100, or divisible by 400.
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)
                    return 29;
                else
                    return 28;
            default:
                return -1;
        }
    }

}
