/*
 * Static helpers used across the app's screens: string checks and slicing, lenient number parsing,
 * list and array conversion, colour maths, rich text for TextViews, follow and like styling, and
 * line-based file rewriting. The class keeps no state between calls. Each method works only on its
 * arguments plus app resources, the stored current user from MyspUtils, and builders from UIUtils
 * and SpannableStringUtils. The parse helpers return 0 instead of throwing, and the price, count
 * and badge setters build on them, so blank or malformed text behaves like zero throughout. The
 * TextView setters touch views, so they belong on the main thread; postOnMainThread is the way to
 * reach it from another thread.
 */
package com.brirenor.mw.myapplication.utils;

import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.base.MyOnClick;
import com.brirenor.mw.myapplication.view.custom.MyImageSpan;
import com.brirenor.mw.myapplication.widget.EmotionView.EmotionUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZzTool {


    /**
     * 冒泡排序。
     * 思想：每一趟能确定将一个数归位。
     * 第一趟：确定最大数归位(也就是所有元素浮到队尾，)
     * 第二趟：确定第二大元素归位....
     * 依次....
     */
    public static int[] MaoPaosort(int[] a) {
        // Sorts the array in place and returns the same reference, so the caller's array is
        // changed too. Example {3,1,2}: pass 0 swaps 3 with 1 and then 3 with 2, giving {1,2,3};
        // pass 1 compares only indexes 0 and 1 and changes nothing. An empty or one-element array
        // skips the outer loop and comes back as it was.
        for (int i = 0; i < a.length - 1; i++) { //第几趟
            for (int j = 0; j < a.length - i - 1; j++) {   //每一趟的下标的取值范围(由于总数减了i个，所以它的下标随着i的增大它的范围在缩小)
                // Strict greater-than means equal values are never swapped, so elements with the
                // same value keep their relative order.
                if (a[j] > a[j + 1]) {
                    int temp;
                    temp = a[j];
                    a[j] = a[j + 1];
                    a[j + 1] = temp;
                }
            }
        }
        return a;
    }
    /**
     * data is logged only as a null check, so nothing inside the intent is printed.
     */
    public static void ShowCode(int requestCode, int resultCode, Intent data) {
        KLog.log("","onActivityResult返回码=requestCode",requestCode);
        KLog.log("","onActivityResult返回码=resultCode",resultCode);
        KLog.log("","onActivityResult返回码data==null",data==null);
    }
    /**
     * Logs the size and then each element with its index; a null list logs one marker line
     * instead.
     */
    public static void ShowCode(List<String> data) {
        if (data==null){
            KLog.log("data == null");
        }else {
            KLog.log("data.size()",data.size());
            for (int i = 0; i < data.size(); i++) {
                KLog.log("data"+i,data.get(i));
            }
        }

    }


    /**
     * 手机号验证
     *
     * @param str
     * @return 验证通过返回true
     */
    public static boolean isPhone(String str) {
        // str must be non-null. The length test rejects anything other than 11 characters before
        // the regex runs. The pattern then requires a leading 1, a second digit from 3, 4, 5, 7 or
        // 8, and nine more digits.
        if (str.length() != 11) return false;
        Pattern p = Pattern
                .compile("^1[34587][0-9]{9}$"); // 验证手机号
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Treats null and zero length alike; a string made only of spaces counts as non-empty.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
    public static boolean isNoEmpty(CharSequence str) {
        return !isEmpty(str);
    }
    /**
     * Returns the first argument that is non-null and non-empty, scanning left to right. It
     * returns "" when none qualifies or when no arguments are given. Example: (null, "", "a", "b")
     * gives "a".
     */
    public static String isNoEmpty(String... params) {
        for (int i = 0; i < params.length; i++) {
            String param = params[i];
            if(isNoEmpty(param)){
                return param;
            }
        }
        return "";
    }
    /**
     * o acts only as a guard: s comes back when o is non-null and s is non-empty, and every other
     * case gives "".
     */
    public static String isNoEmptyBean(Object o,String s) {
        if (o==null){
            return "";
        }else if (isNoEmpty(s)){
            return s;
        }else {
            return "";
        }
    }
    /**
     * Only the first argument is null-tolerant: a null a gives false even when b is also null,
     * while a null b is passed on to a.equals.
     */
    public static boolean equals(Object a, Object b) {
        if(a==null){
            return false;
        }
        return a.equals(b);
    }
    public static Boolean isHaveChinese(String content) {
        if(ZzTool.isEmpty(content)){
            return false;
        }
        boolean result = false;
        // Splitting on the empty pattern yields one-character pieces. Each piece is tested against
        // the CJK ideograph range U+4E00 to U+9FA5, and the first hit returns true at once.
        String[] s = content.split("");
        for (int i = 0; i < s.length; i++) {
            if (s[i].matches("[\\u4e00-\\u9fa5]+")) {
                result = true;
                return result;
            }
        }
        return result;
    }
    public static Boolean isEnglish(String content) {
        if(ZzTool.isEmpty(content)){
            return false;
        }
        boolean result = true;
        // The whole string must be ASCII letters: "abc" is true, while "ab1" or "a b" is false.
        String regex = "[a-zA-Z]+";
        if (!content.matches(regex)) {
            return false;
        }
        return result;
    }

    /**
     * Counts a width in which each CJK character in the U+4E00 to U+9FA5 range weighs 2 and any
     * other character weighs 1. Example: "ab中" gives 1 + 1 + 2 = 4. Null or empty input gives 0.
     */
    public static int getBytesCount(String str) {
        if (isEmpty(str)) return 0;
        String[] s = str.split("");
        int count = 0;
        for (int i = 0; i < s.length; i++) {
            String a = s[i];
            // Skips any empty piece that splitting on "" can produce, so it adds nothing to the
            // count.
            if(isNoEmpty(a)){
                if (a.matches("[\\u4e00-\\u9fa5]+")) {
                    count += 2;
                } else {
                    count += 1;
                }
            }
        }
        KLog.log("count",count);
        return count;
    }
    public static String getNoBlank(String str){
        if (isEmpty(str)) return "";
        // Removes every whitespace character, interior ones included: " a b\n" becomes "ab".
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(str);
        String after = m.replaceAll("");
        return after;
    }
    /**
     * Loads a class by name through reflection and logs the name and type of each field it
     * declares. A ClassNotFoundException is logged and not rethrown.
     */
    public static void getDeclaredFields(String fullClassName) {
        try {
            Class<?> cls=Class.forName("com.umeng.commonsdk.UMConfigure");
            for (Field ff :cls.getDeclaredFields()) {
                KLog.log("启动xxxxxx","ff="+ff.getName()+"   "+ff.getType().getName());
            }
        } catch (ClassNotFoundException e) {
            KLog.log(e);
        }
    }
    /**
     * Lenient parse. Null or empty gives 0, surrounding whitespace is trimmed, and any text
     * Integer.parseInt rejects, such as "1.5", "abc" or a value beyond int range, also gives 0. A
     * result of 0 therefore stands for both zero and unparsable input.
     */
    public static int parseInt(String idS) {
        if (TextUtils.isEmpty(idS)) {
            return 0;
        }
        idS = idS.trim();
        int uri = 0;
        try {
            uri = Integer.parseInt(idS);
        } catch (Exception e) {
        }
        return uri;
    }
    /**
     * Same lenient rule using Double.parseDouble: " 1.5 " gives 1.5 and "abc" gives 0.
     */
    public static double parseDouble(String idS) {
        if (TextUtils.isEmpty(idS)) {
            return 0;
        }
        idS = idS.trim();
        double uri = 0;
        try {
            uri = Double.parseDouble(idS);
        } catch (Exception e) {
        }
        return uri;
    }
    /**
     * Same lenient rule using Float.parseFloat; unparsable text gives 0.
     */
    public static float parseFloat(String idS) {
        if (TextUtils.isEmpty(idS)) {
            return 0;
        }
        idS = idS.trim();
        float uri = 0;
        try {
            uri = Float.parseFloat(idS);
        } catch (Exception e) {
        }
        return uri;
    }
    /**
     * Same lenient rule using Long.parseLong, so values too large for int still parse, while "1.5"
     * gives 0.
     */
    public static long parseLong(String idS) {
        if (TextUtils.isEmpty(idS)) {
            return 0;
        }
        idS = idS.trim();
        long uri = 0;
        try {
            uri = Long.parseLong(idS);
        } catch (Exception e) {
        }
        return uri;
    }

    /**
     * 保留小数后面的一定几位
     */
    public static String saveDecimals(int x,String f) {
        // Unlike the lenient parse helpers, Double.valueOf throws NumberFormatException on
        // non-numeric text and NullPointerException on null.
        Double d = Double.valueOf(f);
        return  saveDecimals(x,d);
    }
    /**
     * 保留小数后面的一定几位
     */
    public static String saveDecimals(int x,double f) {
        // Only 2 and 1 give decimals; any other x, including 3 or a negative value, rounds to a
        // whole number. String.format uses the default locale, so the decimal separator follows
        // the device. Example: (2, 3.14159) gives "3.14" and (5, 3.6) gives "4".
        if (x == 2) {
            return String.format("%.02f", f);
        } else if (x == 1){
            return String.format("%.01f", f);
        } else {
            return String.format("%.0f", f);
        }
    }
    public static String getMonthNum(int i) {
        // Pads to at least two digits: 3 gives "03", 12 stays "12" and 123 stays "123".
        DecimalFormat decimalFormat = new DecimalFormat("00");
        return decimalFormat.format(i);
    }

    /**
     * 给数字补零
     */
    public static String addZeroForNum(String str, int strLength) {
        // str must be non-null. Each pass prepends one zero until the length reaches strLength; a
        // string already that long or longer comes back unchanged. Example: ("7", 3) gives "007".
        int strLen = str.length();
        while (strLen < strLength) {
            StringBuffer sb = new StringBuffer();
            sb.append("0").append(str);
            str = sb.toString();
            strLen = str.length();
        }
        return str;
    }
    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Going through Double.toString builds each BigDecimal from the short decimal text of the
        // double rather than its exact binary value. For example, 0.1 + 0.2 sums to exactly 0.3
        // before converting back, where plain double addition gives 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(double v1, double v2) {
        // Uses the same decimal-text construction as add: 1.0 - 0.9 gives 0.1 rather than
        // 0.09999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }
    /**
     * Linear scan that returns true on the first equal element; an empty array gives false.
     */
    public static boolean isArrCont(int[] array, int i) {
        for (int k = 0; k < array.length; k++) {
            if (array[k] == i) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns the index of the first element equal to time, or 0 when none matches. time must be
     * non-null because equals is called on it, while null elements in the array are fine.
     */
    public static int indexOf(String[] allTimes, String time) {
        for (int i = 0; i < allTimes.length; i++) {
            if (time.equals(allTimes[i])) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Returns the index of the first match, or 0 when i is not in the array.
     */
    public static int indexOf(int[] k, int i) {
        for (int j = 0; j < k.length; j++) {
            if (i == k[j]) {
                return j;
            }
        }
        return 0;
    }


    /**
     * 去除最后一个字符
     */
    public static String removeLast(String string) {
        // Null or empty input returns "" rather than reaching substring(0, -1).
        if (isEmpty(string)) return "";
        return string.substring(0, string.length() - 1);
    }
    /**
     * Returns the final character as a one-character string, or "" for null or empty input.
     */
    public static String getLast(String string) {
        if (isEmpty(string)) return "";
        return string.substring(string.length()-1, string.length());
    }

    /**
     * Replaces only the last occurrence by cutting around lastIndexOf. Example: ("a-b-c", "-",
     * "+") gives "a-b+c". s1 must occur in now, because a -1 index would make substring throw.
     */
    public static String replaceLast(String now, String s1, String s2) {
        String qian = now.substring(0, now.lastIndexOf(s1));
        String hou = now.substring(now.lastIndexOf(s1) + s1.length(), now.length());
        now = new StringBuilder(qian).append(s2).append(hou).toString();
        return now;
    }
    /**
     * Drops everything up to and including the character where the first match of iptime starts;
     * the cut is one character past the match start whatever the length of iptime. Example:
     * ("a:b:c", ":") gives "b:c", and ("x--y", "--") gives "-y". With no match the input comes
     * back unchanged.
     */
    public static String subFrom(String result, String iptime) {
        if (isEmpty(result)) return "";
        int start = result.indexOf(iptime);
        if (start != -1) {
            result = result.substring(start + 1);
        }
        return result;
    }
    /**
     * Same cut as subFrom but at the last match: ("a:b:c", ":") gives "c".
     */
    public static String subLastFrom(String result, String iptime) {
        if (isEmpty(result)) return "";
        int start = result.lastIndexOf(iptime);
        if (start != -1) {
            result = result.substring(start + 1);
        }
        return result;
    }
    /**
     * 取两个字符串之间的内容
     *
     * @param str       原来字符串
     * @param mark      字符串的开始标记
     * @param mainMark 字符串的结束标记
     */
    public static String substring(String str, String mark, String mainMark) {
        // start is the index just after the first mark. If mark is absent, indexOf gives -1, so
        // start becomes mark.length() - 1. end is the first mainMark at or after start; an empty
        // mainMark means read to the end of the string. A missing mainMark makes end -1, so start
        // > end and "" is returned. Example: with mark and mainMark both a double quote, id="42";
        // gives 42.
        if (isEmpty(str)) return "";
        int start = str.indexOf(mark) + mark.length();
        int end = str.indexOf(mainMark, start);
        if (isEmpty(mainMark))
            end = str.length();
        return start > end ? "" : str.substring(start, end).trim();
    }
    public static List<String> getString(String str, String key1, String key2) {

        // key1 and key2 go into the regex without quoting, so any metacharacters in them act as
        // regex syntax. The lazy [\s\S]+? takes at least one character of any kind, newlines
        // included, and stops at the nearest key2. Example: ("<a>1</a><a>2</a>", "<a>", "</a>")
        // yields both full matches, delimiters included.
        Pattern p = Pattern.compile(key1+"[\\s\\S]+?"+key2);
        Matcher m = p.matcher(str);
        List<String> regexs = new ArrayList<>();
        while (m.find()) {
            regexs.add(m.group());
        }
        return regexs;
    }
    public static String getUUID() {
        // Gives 32 hex characters with the dashes removed.
        String uuid = UUID.randomUUID().toString().replaceAll("-", "");
        return uuid.toLowerCase();
    }

    /**
     * Joins the current millisecond time with id as text and keeps the last nine characters; nine
     * decimal digits always stay below Integer.MAX_VALUE. Example: time 12345678901 and id 42 give
     * "1234567890142", whose last nine characters "567890142" parse to 567890142. Two calls in the
     * same millisecond with the same id return the same value.
     */
    public static int generateViewId(int id) {
        long time = System.currentTimeMillis();
        String uri = time + "" + id;
        String newid = uri.substring(uri.length() - 9);
        return parseInt(newid);
    }


    /**
     * Returns a boxed Boolean that is true only for a non-null list with at least one element.
     */
    public static Boolean isNoNull(List o) {
        if(o==null){
            return false;
        }
        return o.size()>0;
    }
    /**
     * True for a null or empty list.
     */
    public static Boolean isNull(List o) {
        return !isNoNull(o);
    }
    /**
     * Builds a random opaque colour. Green and blue each fall in 0 to 254; when their product
     * exceeds 10000, red stays in 0 to 99, and otherwise red lies in 100 to 254. Example: g = 200
     * and b = 100 give 20000, so red stays below 100.
     */
    public static int getColor() {
        int g=(int)(Math.random() * 255.0);
        int b=(int)(Math.random() * 255.0);
        int r;
        if(b*g>10000) {
            r = (int)(Math.random() * 100.0);
        }else {
            r = (int)(Math.random() * 155.0)+100;
        }
        return Color.rgb(r, g, b);
    }
    public static String getColor2() {
        // Math.random() is below 1.0, so i falls in 0 to 4 and each of the five listed colours is
        // equally likely.
        int i=(int) (Math.random() * 5.0);
        if(i==0) {
            return "#fbe7e7";
        }else if(i==1){
            return "#efeef5";
        }else  if(i==2){
            return "#e4e9f7";
        }else  if(i==3){
            return "#e6faf3";
        }else  if(i==4){
            return "#faf3e6";
        }
        return "#f4e6fa";
    }
    /**
     * 获取图片上某位置对应的颜色
     */
    public static int getColor(Bitmap bitmap, int i, int j) {
        // getPixel takes x then y, and both must lie inside the bitmap. The channel values below
        // are only logged; the packed ARGB int is returned as read.
        int pixel = bitmap.getPixel(i, j);
        //下面的方法，可以获取每个通道的值，加上通道名前缀就是相应的通道的值：
        //argb
        String colorStr = String.format("%08x", pixel);
        //取出每个通道的值
        int red = Integer.parseInt(colorStr.substring(2, 4), 16);
        int green = Integer.parseInt(colorStr.substring(4, 6), 16);
        int blue = Integer.parseInt(colorStr.substring(6, 8), 16);
        KLog.log("colorStr",colorStr);
        KLog.log("red",red);
        KLog.log("green",green);
        KLog.log("blue",blue);
        // Example: pixel 0xFF336699 formats as "ff336699", giving red 51, green 102 and blue 153.
        return pixel;
    }
    //颜色值,范围从100到0
    //透明度
    //不透明（0%）       #FF
    //95%不透明（5%透明）  #F2
    //90%不透明（10%透明）#E6
    //85%不透明（15%透明）#D9
    //80%不透明（20%透明）#CC
    //75%不透明（25%透明）#BF
    //70%不透明（30%透明）#B3
    //65%不透明（35%透明）#A6
    //60%不透明（40%透明）#99
    //55%不透明（45%透明）#8C
    //50%不透明（50%透明）#80
    //45%不透明（55%透明）#73
    //40%不透明（60%透明）#66
    //35%不透明（65%透明）#59
    //30%不透明（70%透明）#4D
    //25%不透明（75%透明）#40
    //20%不透明（80%透明）#33
    //15%不透明（85%透明）#26
    //10%不透明（90%透明）#1A
    //5%不透明（ 95%透明）#0D
    //0%不透明（100%透明）#00
    public static String getAlpha(int alpha) {
        // Only keys that are multiples of 5 from 0 to 100 exist; 33 or 101 returns null, so
        // callers building a colour string must pass one of those steps. The map is rebuilt on
        // every call.
        Map map = new HashMap();
        map.put(100,"#00");
        map.put(95,"#0D");
        map.put(90,"#1A");
        map.put(85,"#26");
        map.put(80,"#33");
        map.put(75,"#40");
        map.put(70,"#4D");
        map.put(65,"#59");
        map.put(60,"#66");
        map.put(55,"#73");
        map.put(50,"#80");
        map.put(45,"#8C");
        map.put(40,"#99");
        map.put(35,"#A6");
        map.put(30,"#B3");
        map.put(25,"#BF");
        map.put(20,"#CC");
        map.put(15,"#D9");
        map.put(10,"#E6");
        map.put(5,"#F2");
        map.put(0,"#FF");
        return (String) map.get(alpha);
    }
    public static int getColor(float trans, int ColorStart, int ColorEnd) {
        // ArgbEvaluator returns a boxed Integer that is unboxed here. The fraction is the first
        // parameter in this overload and the last in the next one.
        return (Integer) new ArgbEvaluator().evaluate(trans, ColorStart, ColorEnd);
    }

    /**
     * fraction 为当前的进度(0到1)
     * 获得startColor 到endColor之间的颜色，各通道(含透明度)按进度线性过渡，一般出现在滑动之中
     */
    public static int getColor(int startColor, int endColor, float fraction) {
        // Clamping keeps each channel inside 0 to 255; without it, a fraction of 1.5 would move
        // past endColor.
        if (fraction < 0) fraction = 0;
        if (fraction > 1) fraction = 1;
        int ac = Color.alpha(endColor) - Color.alpha(startColor);
        int rc = Color.red(endColor) - Color.red(startColor);
        int gc = Color.green(endColor) - Color.green(startColor);
        int bc = Color.blue(endColor) - Color.blue(startColor);
        // Example: start 0xFF000000, end 0xFFFFFFFF and fraction 0.5 give rc = 255, so red =
        // round(0 + 127.5) = 128. Green and blue work the same way, and alpha stays at 255.
        return Color.argb(Math.round(Color.alpha(startColor) + ac * fraction),
                Math.round(Color.red(startColor) + rc * fraction),
                Math.round(Color.green(startColor) + gc * fraction),
                Math.round(Color.blue(startColor) + bc * fraction));
    }

    public static String convertHexToString(String hex) {
        StringBuilder sb = new StringBuilder();
        StringBuilder temp = new StringBuilder();

        // Reads the input two hex digits at a time and turns each pair into one char, so "4142"
        // gives "AB". The loop bound ignores a trailing odd digit, and a non-hex pair throws
        // NumberFormatException.
        for (int i = 0; i < hex.length() - 1; i += 2) {
            //grab the hex in pairs
            String output = hex.substring(i, (i + 2));
            //convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            //convert the decimal to character
            sb.append((char) decimal);
            temp.append(decimal);
        }
        return sb.toString();
    }

    /**
     * 判断这个链接是不是图片链接
     */
    public static boolean isPicUrl(String path) {
        // Plain case-sensitive substring test anywhere in the path: "a.PNG" gives false, while
        // "x.png/page" gives true.
        if (isEmpty(path)) return false;
        boolean result = false;
        if (path.contains(".png") || path.contains(".jpg") || path.contains(".jpeg") || path.contains(".gif")) {
            result = true;
        }
        return result;
    }

    /**
     * Values of 1000 or more are divided by 1000 and labelled 千米, and smaller ones keep 米. The
     * ".00" pattern always gives two decimals and no leading zero: 1500 gives "1.50千米" and 0.5
     * gives ".50米".
     */
    private static String trans(double v) {
        int transFlag = 0;
        if (v >= 1000) {
            v /= 1000;
            transFlag = 1;
        }
        DecimalFormat df = new DecimalFormat(".00");
        return df.format(v) + ((transFlag != 0) ? "千米" : "米");
    }

    public static String[] split(String str, String symbol) {
        // StringTokenizer treats each character of symbol as its own delimiter and never yields
        // empty tokens. So ("a,,b;c", ",;") gives [a, b, c], unlike String.split.
        StringTokenizer st = new StringTokenizer(str, symbol);
        List<String> list = new ArrayList();
        while (st.hasMoreTokens()) {
            list.add(st.nextToken());
        }
        String[] a = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            a[i] = list.get(i);
        }
        return a;
    }

    /**
     * count is an exclusive end index, not a length. When it exceeds the size, the list itself
     * comes back. Otherwise the result is a subList view from a to count that shares storage with
     * the original; a must lie between 0 and count. Example: a five-element list with (1, 3) gives
     * elements 1 and 2.
     */
    public static <T> List subList(List<T> list, int a, int count) {
        if (list == null) {
            return new ArrayList<>();
        }
        if (count > list.size()) {
            return list;
        }
        return list.subList(a, count);
    }

    /**
     * Works in both directions over parallel arrays. A name match gives the id at the same index,
     * then an id match gives the name at that index, so when selectOne appears in both arrays the
     * second loop wins. No match returns "".
     */
    public static String getMappingId(String[] base_city_names, String[] base_city_ids, String selectOne) {
        String result="";
        for (int i = 0; i < base_city_names.length; i++) {
            if(base_city_names[i].equals(selectOne)){
                result=base_city_ids[i];
                break;
            }
        }
        for (int i = 0; i < base_city_ids.length; i++) {
            if(base_city_ids[i].equals(selectOne)){
                result=base_city_names[i];
                break;
            }
        }
        return result;
    }
    /**
     * Checks only the first and last characters: "{}" and "{x}" pass, while leading whitespace or
     * a top-level array gives false.
     */
    public static boolean isJsonResult(String mResult){
        if (isEmpty(mResult)) return false;
        boolean result = false;
        if (mResult.endsWith("}")&&mResult.startsWith("{")) {
            result = true;
        }
        return result;
    }
    public static void setDrawable(final TextView tv, int drawableId) {
        // Left side, with the default 6 dp gap.
        setDrawable(tv,drawableId,1);
    }
    public static void setDrawableRight(final TextView tv, int drawableId) {
        // Right side, with the same 6 dp gap.
        setDrawable(tv, drawableId,3);
    }
    public static void setDrawable(final TextView tv, int drawableId, int gravity) {
        // Supplies a 6 dp gap, which the four-argument form converts to pixels.
        setDrawable(tv,drawableId,gravity,6);
    }
    // gravity: 1 左侧, 3 右侧
    public static void setDrawable(final TextView tv, int drawableId, int gravity,int padding) {
        // A null view is ignored. A drawableId of 0 leaves drawable null, which clears the chosen
        // side.
        if(tv==null){
            return;
        }
        Drawable drawable=null;
        if(drawableId!=0){
            drawable = tv.getResources().getDrawable(drawableId);
        }
        tv.setCompoundDrawablePadding(UIUtils.dip2px(padding));
        if (drawable != null) {
            // Bounds must be set by hand because setCompoundDrawables, unlike the
            // WithIntrinsicBounds variant, draws with whatever bounds the drawable already has.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // Any gravity other than 1 or 3 still applies the padding but leaves the compound
        // drawables as they were.
        if (gravity == 1) {
            tv.setCompoundDrawables(drawable, null, null, null);
        }
        if (gravity == 3) {
            tv.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public static void setNeiWai(TextView tv, String neiConsignmentPrice, String consignmentPrice) {
        // Hidden only when both prices parse to 0, and blank or malformed text counts as 0.
        // Otherwise the larger price is shown: consignmentPrice on the gold background when it is
        // strictly greater, else neiConsignmentPrice on the black one, so equal prices show the
        // nei value. Example: ("80", "100") shows "100" on gold.
        if (parseDouble(neiConsignmentPrice) == 0 && parseDouble(consignmentPrice) == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            if (parseFloat(neiConsignmentPrice) < parseFloat(consignmentPrice)) {
                tv.setBackgroundResource(R.drawable.postdetail_gold_shape);
                tv.setText(consignmentPrice);
            } else {
                tv.setBackgroundResource(R.drawable.postdetail_black_shape);
                tv.setText(neiConsignmentPrice);
            }
        }
    }
    /**
     * Same choice as setNeiWai, but marked by text colour and a 外 or 内 prefix instead of a
     * background. Example: ("120", "100") shows "内120".
     */
    public static void setNeiWai2(TextView tv, String neiConsignmentPrice, String consignmentPrice) {
        if (parseDouble(neiConsignmentPrice) == 0 && parseDouble(consignmentPrice) == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            if (parseFloat(neiConsignmentPrice) < parseFloat(consignmentPrice)) {
                tv.setTextColor(Color.parseColor("#ffebc886"));
                tv.setText("外"+consignmentPrice);
            } else {
                tv.setTextColor(Color.parseColor("#ff363636"));
                tv.setText("内"+neiConsignmentPrice);
            }
        }
    }
    /**
     * Unlike the two setters above, this leaves the text untouched and sets only visibility, a
     * background built by BitmapUtils.getShape and the text colour.
     */
    public static void setNewNeiWai(TextView tv, String neiConsignmentPrice, String consignmentPrice) {
        Context context = tv.getContext();
        double nei=parseDouble(neiConsignmentPrice);
        double out=parseDouble(consignmentPrice);
        if (nei == 0 && out == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            // The test is out < nei, so equal prices get the second style.
            if (out < nei) {
                tv.setBackground(BitmapUtils.getShape("#F0F0F0",14));
                tv.setTextColor(context.getResources().getColor(R.color.c99));
            } else {
                tv.setBackground(BitmapUtils.getShape("#FFF8EA",14));
                tv.setTextColor(context.getResources().getColor(R.color.gold));
            }
        }
    }
    //设置图标
    public static void setIsZan(TextView is_collect,String is_guanzhu) {
        // "1" picks icon_huifuguanzhu4 and any other value, null included, picks
        // icon_huifuguanzhu3. The drawable goes on the left and every other side is set to null.
        // Bounds are set because setCompoundDrawables does not size the drawable.
        if ("1".equals(is_guanzhu)) {
            Drawable drawable = is_collect.getResources().getDrawable(R.drawable.icon_huifuguanzhu4);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            is_collect.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = is_collect.getResources().getDrawable(R.drawable.icon_huifuguanzhu3);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            is_collect.setCompoundDrawables(drawable, null, null, null);
        }
    }
    //设置文字、背景、颜色
    public static void setIsGuanzhu(TextView tvCollect,String g,String userId) {
        // getCurrentUser must return a user here, or getMember_id throws, so call this only after
        // login. INVISIBLE keeps the layout space when the ids match. A null member id never
        // counts as a match, because ZzTool.equals returns false for a null first argument.
        String member_id = MyspUtils.getCurrentUser(tvCollect.getContext()).getMember_id();
        if(ZzTool.equals(member_id, userId)){
            tvCollect.setVisibility(View.INVISIBLE);
        }else {
            tvCollect.setVisibility(View.VISIBLE);
            if ("1".equals(g)) {
                tvCollect.setText("已关注");
                tvCollect.setBackground(tvCollect.getResources().getDrawable(R.drawable.attentioned_shape));
                tvCollect.setTextColor(tvCollect.getResources().getColor(R.color.cde));
            } else {
                tvCollect.setText("+ 关注");
                tvCollect.setBackground(tvCollect.getResources().getDrawable(R.drawable.attention_shape));
                tvCollect.setTextColor(tvCollect.getResources().getColor(R.color.cgold));
            }
        }

    }
    //设置文字、背景、颜色
    public static void setIsGuanzhu2(TextView tvCollect,String g) {
        // Same "1" rule as setIsGuanzhu but with no own-user check or visibility change, and with
        // a different unfollowed background and white text.
        if ("1".equals(g)) {
            tvCollect.setText("已关注");
            tvCollect.setBackground(tvCollect.getResources().getDrawable(R.drawable.attentioned_shape));
            tvCollect.setTextColor(tvCollect.getResources().getColor(R.color.cde));
        } else {
            tvCollect.setText("+ 关注");
            tvCollect.setBackground(tvCollect.getResources().getDrawable(R.drawable.shape_yellow14_fasong));
            tvCollect.setTextColor(tvCollect.getResources().getColor(R.color.white));
        }
    }
    //设置文字、背景、颜色
    public static void setIsGuanzhu3(TextView tvTopicFollow, String isFollow) {
        // Uses 关注话题 as the label for the unfollowed state.
        setIsGuanzhu4(tvTopicFollow,isFollow,"关注话题");
    }
    //设置文字、背景、颜色
    public static void setIsGuanzhu4(TextView tvTopicFollow, String isFollow,String content) {
        // Any value other than "1", null included, shows content as the label.
        if ("1".equals(isFollow)) {
            tvTopicFollow.setText("已关注");
            tvTopicFollow.setBackground(tvTopicFollow.getResources().getDrawable(R.drawable.shape_gray3));
            tvTopicFollow.setTextColor(Color.parseColor("#C6C6C6"));
        } else {
            tvTopicFollow.setText(content);
            tvTopicFollow.setBackground(tvTopicFollow.getResources().getDrawable(R.drawable.shape_yellow3));
            tvTopicFollow.setTextColor(tvTopicFollow.getResources().getColor(R.color.white));
        }
    }
    public static int getIsZan(String is_guanzhu) {
        // Maps "1" to 0 and any other value, null included, to 1.
        boolean b = "1".equals(is_guanzhu);
        return code3Yuan(b, 0,1);
    }

    public static int code3Yuan(boolean a, int b, int d) {
        return a?b:d;
    }
    public static String code3Yuan(boolean a, String b, String d) {
        return a?b:d;
    }
    /**
     * Adjusts a count for a toggle: "1" lowers it by one and anything else raises it by one, so
     * ("10", "1") gives 9 and ("10", "0") gives 11. A blank count parses to 0, so ("", "1") gives
     * -1.
     */
    public static int getZanCount(String zan, String is_guanzhu) {
        int integer = parseInt(zan);
        boolean b = "1".equals(is_guanzhu);
        return code3Yuan(b, integer-1,integer+ 1);
    }

    /**
     * Unchecked cast whose target type comes from the call site; a mismatch surfaces as
     * ClassCastException where the result is used, not inside this method.
     */
    public static <T> T StrongTo(Object obj) {
        return (T)obj;
    }

    public static String[] getArray(List<String> list) {
        // A null list gives an empty array rather than null.
        if (list==null)return new String[0];
        String[] strings=new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strings[i]=list.get(i);
        }
        return strings;
    }
    /**
     * keys must be non-null. Puts ss between elements but not at the ends: ([a, b, c], ",") gives
     * "a,b,c", and an empty list gives "".
     */
    public static String getString(List<String> keys,String ss) {
        String key="";
        for (int i = 0; i < keys.size(); i++) {
            if(i==0){
                key=keys.get(0);
            }else {
                key+=(ss+keys.get(i));
            }
        }
        return key;
    }
    public static Spanned getString(String ysColor, String ysString) {
        // ysString is inserted as raw HTML, so any markup characters in it are parsed by
        // Html.fromHtml.
        String text="<font color='"+ysColor+"'>"+ysString+"</font>";
        return Html.fromHtml(text);
    }
    public static Spanned getStringReplace( String constents, String select) {
        // String.replace wraps every occurrence of select, not just the first.
        String s = "<font color=\'#EBC886\'>" + select + "</font>";
        String replace = constents.replace(select, s);
        return Html.fromHtml(replace);
    }
    public static Spanned getStringReplace( String constents, List<String> select) {
        String value=constents;
        // The sort reorders the caller's list itself. Only the first keyword found in that order
        // is highlighted, because the loop returns on it. Example: ("abc abd", [ab, abd]) sorts to
        // [abd, ab] and highlights only "abd". With no hit, the text is still parsed as HTML
        // unchanged.
        if(isNoNull(select)){
            // 按长度从长到短排序，优先匹配最长的关键字
            Collections.sort(select, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    return o2.length() - o1.length();
                }
            });
            for (int i = 0; i < select.size(); i++) {
                String s = select.get(i);
                if(constents.contains(s)){
                    return getStringReplace(constents,s);
                }
            }
        }
        return Html.fromHtml(value);
    }
    public static SpannableStringBuilder getString(Context context,String wordColor, String content){
        // Matches bracketed codes made of one or more CJK characters, such as [笑].
        Pattern pattern=Pattern.compile("\\[([\u4e00-\u9fa5])+\\]");//截取字符串
        SpannableString spcontent=new SpannableString(content);
        Matcher matcher=pattern.matcher(spcontent);
        List<String> result=new ArrayList<>();
        while (matcher.find()){
            result.add(matcher.group());
        }
        // Each found code gets the marker on both sides so the split below isolates it as its own
        // piece. Example: "hi[笑]yo" becomes "hi###&&&[笑]###&&&yo" and splits into hi, [笑] and yo.
        // split reads the marker as a regex, and '#' and '&' are literal there.
        String key="###&&&";
        for (int i = 0; i < result.size(); i++) {
            String r = result.get(i);
            content=content.replace(r,key+r+key);
        }
        String[] mSplit=content.split(key);
        //下面是给截取的字符串设置颜色
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(context, "");
        // Every emoji image is drawn as a 20 dp square converted to pixels, whatever the
        // drawable's own size.
        int px2dp = UIUtils.dip2px(20);
        for (int i=0;i<mSplit.length;i++){
            String s = mSplit[i];
            Matcher matcher1 = pattern.matcher(s);
            // matches() needs the whole piece to be a bracket code, so only isolated pieces become
            // images. EmotionUtils.getSrc must return a valid drawable id for that code, or
            // getDrawable fails.
            if(matcher1.matches()){
                int src = EmotionUtils.getSrc(s);
                Drawable drawable = context.getResources().getDrawable(src);
                drawable.setBounds(0, 0, px2dp,px2dp);
                builder = builder.append(s).setDrawable(drawable);
            }else {
                // Plain text pieces are coloured through the HTML font helper when wordColor is
                // given, and otherwise appended as they are.
                if(isNoEmpty(wordColor)){
                    builder = builder.append(getString(wordColor,s));
                }else {
                    builder = builder.append(s);
                }

            }

        }
        return builder.create();
    }
    public static Spanned getStringImg(Context context, int resId,String content){
        // The two-character prefix 图片 fills span range 0 to 2 and is drawn by MyImageSpan in place
        // of the text, so the image sits before content. The characters stay in the text under the
        // span.
        SpannableString spannableString = new SpannableString("图片"+content);
        spannableString.setSpan(new MyImageSpan(context, resId), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    public static ArrayList<String> getList(String string, String ss) {
        // ss is a regex for String.split, so "." or "|" must be escaped. Trailing empty pieces are
        // dropped: ("a,b,,", ",") gives [a, b].
        if(isEmpty(string))return  new ArrayList<>();
        String[] strings = string.split(ss);
        ArrayList list = getList(strings);
        return list;
    }
    /**
     * Removes duplicates and keeps first-seen order, using equals through contains. Each check
     * scans the growing result, so the cost grows with the square of the size.
     */
    public static <T> List getListQc(List<T> list) {
        List indexList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            T index = list.get(i);
            if(!indexList.contains(index)){
                indexList.add(index);
            }
        }
        return indexList;
    }
    /**
     * Copies into a new, resizable ArrayList.
     */
    public static <T> ArrayList getList(T[] strings) {
        ArrayList list = new ArrayList<>();
        Collections.addAll(list, strings);
        return list;
    }
    public static <T> List getListArr(T...data) {
        // Arrays.asList returns a fixed-size list backed by the array, so add or remove on it
        // throws UnsupportedOperationException.
        return Arrays.asList(data);
    }
    /**
     * Repeats the same string reference size times; a size of 0 or less gives an empty list.
     */
    public static List getList(int size,String string) {
        List list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(string);
        }
        return list;
    }

    /**
     * A null view is ignored. When str parses to 0, which includes blank or non-numeric input, the
     * badge shows "0" and is hidden.
     */
    public static void setMsgCount(final TextView tvXxnum, String str) {
        if(tvXxnum ==null ){
            return;
        }
        int integer = parseInt(str);
        if (integer!=0) {
            tvXxnum.setVisibility(View.VISIBLE);
            tvXxnum.setText(str);
            // For one- or two-character counts, the resize is posted so it runs after layout, once
            // getWidth and getHeight hold measured sizes. It makes the badge square using its
            // larger side.
            if(str.length()==1||str.length()==2){
                tvXxnum.post(new Runnable() {
                    @Override
                    public void run() {

                        int max = Math.max(tvXxnum.getWidth(), tvXxnum.getHeight());
                        UIUtils.setViewWH(tvXxnum, max, max);
                    }
                });
            }

            // Counts above 99 replace the text just set with "99+"; such counts are three
            // characters or longer, so the posted resize does not run for them.
            if(integer>99){
                tvXxnum.setText("99"+"+");
            }
        }else {
            tvXxnum.setText("0");
            tvXxnum.setVisibility(View.GONE);
        }
    }
    /**
     * Shows the 请登录 message through UIUtils.show and returns false when no current user is stored.
     */
    public static boolean isLogin(Context context) {
        if(MyspUtils.getCurrentUser(context)==null){
            UIUtils.show(context,"请登录");
            return false;
        }else {
            return true;
        }
    }
    public static void setQBHF(TextView tvType, String allReplyCount) {
        setQBHF(tvType, allReplyCount,"全部回复");
    }
    /**
     * A non-zero count is appended after the label and two spaces, in grey at 0.8 of the text
     * size. A zero or unparsable count shows only the label with its trailing spaces.
     */
    public static void setQBHF(TextView tvType, String allReplyCount,String key) {
        int integer = ZzTool.parseInt(allReplyCount);
        String s = key+"  ";
        if (integer != 0) {
            tvType.setText(SpannableStringUtils.getBuilder(tvType.getContext(), s).append(allReplyCount).setForegroundColor(Color.parseColor("#909090")).setProportion(0.8f).create());
        }else {
            tvType.setText(s);
        }
    }

    /**
     * Reads the whole file into memory and writes it back only when isChange is true. Returns the
     * number of lines read; a read error ends the loop and leaves the file as it was.
     */
    public static int modifyFileContent(String filePath,String youString,String haoString,boolean isChange) {
        List<String> newLines=new ArrayList<>();
        // The charset is detected once so that reading and the optional rewrite use the same
        // encoding.
        String fileCharset = MyFileUtils.getFileCharset(new File(filePath));
        System.out.println("charset"+fileCharset);
        int lines=0;
        try {
            BufferedReader bufferedReader=MyFileUtils.GetBufferedReader(filePath,fileCharset);
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                lines++;
                if(line.contains(youString)){
                    System.out.println("原数据"+line);
                    // Takes the text between the first two double quotes, strips youString from
                    // it, then rewrites youString followed by that text as that text followed by
                    // haoString. Example with youString "@" and haoString "dp": the line
                    // size="@12" yields "12" and becomes size="12dp".
                    String substring = substring(line, "\"", "\"").replace(youString, "");
                    System.out.println("数字="+substring);
                    line=line.replace(youString+substring,substring+haoString);
                    System.out.println(line);
                }
                newLines.add(line);
            }
        } catch (Exception e) {
            return lines;
        }
        if(isChange){
            MyFileUtils.StringtoFile(newLines,filePath, fileCharset);
        }
        return lines;
    }

    public static void modifyFileContent(String filePath,String youString,String haoString) {
        try {
            // Edits the file in place. len holds the offset where the current line starts, and a
            // matching line is overwritten from that offset. RandomAccessFile.readLine reads each
            // byte as one char, and writeBytes writes each char's low byte, without moving the
            // bytes that follow.
            RandomAccessFile r = new RandomAccessFile(filePath, "rw");
            System.out.println(r.getFilePointer());
            long len = 0;
            String line = "";
            while ((line = r.readLine()) != null) {
                long nextPoint = r.getFilePointer();//记录下次读取的指针位置
                System.out.println(line);
                if(line.contains(youString)){
                    String newLine=line.replace(youString,haoString);
                    r.seek(len);
                    r.writeBytes(newLine);
                }
                len = nextPoint;
            }
            r.close();
        } catch (IOException e) {
        }

    }

    /**
     * Runs the callback at once, passing 0, when already on the main looper. Otherwise it posts
     * through Activity.runOnUiThread, so context must be an Activity on that path or the cast
     * throws.
     */
    public static void postOnMainThread(Context context, MyOnClick.position onClick) {
        if(Looper.myLooper()==Looper.getMainLooper()){
            onClick.OnClick(0);
        }else {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onClick.OnClick(0);
                }
            });
        }

    }
    /**
     * Asks setVie to build one view per element, passing the element and its index, and keeps the
     * views in list order; list must be non-null.
     */
    public static List<View> getListViews(List list, MyOnClick.setView setVie) {
        List<View> views=new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            View view=setVie.initView(list.get(i),i);
            views.add(view);
        }
        return views;
    }

    /**
     * The cast truncates toward zero: mul(2.5f, 1.5f) is 3.75 and returns 3, and -3.75 returns -3.
     */
    public static int mul(float v1, float v2) {
        return (int) (v1 * v2);
    }
    /**
     * Casting v2 to float avoids integer division, so div(1, 2) gives 0.5. A zero divisor gives
     * Infinity or NaN instead of an exception.
     */
    public static float div(int v1, int v2) {
        return v1 / (float)v2;
    }
}
