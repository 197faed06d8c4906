/*
 * Gson adapter for Long with the same rule as the other numeric adapters here: "" or "null" give
 * 0L, and everything else is parsed as a long.
 */
package com.belmeria.core.utils.gson.gsonadapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * long/Long 解析：服务器返回空字符串 "" 或 "null" 时按 0L 处理，其余按数字解析
 */
public class LongDefaultAdapter implements JsonSerializer<Long>, JsonDeserializer<Long> {

    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            String value = json.getAsString();
            if ("".equals(value) || "null".equals(value)) {
                // Returning 0L early skips parsing, which would otherwise throw for these two
                // strings.
                return 0L;
            }
        } catch (Exception ignore) {
            // 不是基本类型时交给下面的解析报错
        }
        try {
            // Out-of-range text such as "99999999999999999999" fails Long.parseLong and surfaces
            // as JsonSyntaxException.
            return json.getAsLong();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        // Written back as a JSON number.
        return new JsonPrimitive(src);
    }
}
