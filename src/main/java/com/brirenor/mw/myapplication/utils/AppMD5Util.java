/*
 * Hashes a string's UTF-8 bytes with MD5 and formats the 16 digest bytes as hex text.
 */
package com.brirenor.mw.myapplication.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * MD5,返回32位大写十六进制
 */
public class AppMD5Util {

    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as FF,
                // and %02X pads 5 to 05.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            KLog.log(e, "MD5");
            // Any failure, a null input included, is logged and an empty string is returned
            // instead of a hash.
            return "";
        }
    }
}
