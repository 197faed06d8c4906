package com.belmeria.core.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 字符数：汉字算 2 个，其他算 1 个
     */
    public static int getCharacterNum(String content) {
        if (content == null) {
            return 0;
        }
        int num = 0;
        for (char c : content.toCharArray()) {
            num += c > 0x7f ? 2 : 1;
        }
        return num;
    }
}
