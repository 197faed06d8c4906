/*
 * Gson TypeAdapter for String that reads JSON null as "" and booleans as their text, and writes
 * null strings back as JSON null.
 */
package com.belmeria.core.utils.gson.gsonadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * String 解析：服务器返回 null 时按空字符串 "" 处理，避免取值时出现空指针
 */
public class StringNullAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            // nextNull must consume the token, or the reader would stay on it.
            reader.nextNull();
            return "";
        }
        if (token == JsonToken.BOOLEAN) {
            return Boolean.toString(reader.nextBoolean());
        }
        // nextString also accepts numbers and returns their literal text; objects or arrays throw.
        return reader.nextString();
    }

    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.value(value);
    }
}
