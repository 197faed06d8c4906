/*
 * String helpers: a hex MD5 digest and a length that counts common CJK ideographs double.
 */
package com.belmeria.core.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * MD5，32 位小写十六进制
     */
    public static String encodeWithMD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0..255 so each byte yields two digits; -1 becomes "ff" and 10
                // becomes "0a".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the input is returned unhashed.
            return str;
        }
    }

    /**
     * 字符数：一个汉字算 2 个，其它字符算 1 个
     */
    public static int getCharacterNum(String str) {
        if (str == null) {
            return 0;
        }
        int num = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only chars in U+4E00..U+9FA5 count 2, so "ab中" gives 4.
            num += (c >= '\u4e00' && c <= '\u9fa5') ? 2 : 1;
        }
        return num;
    }
}
