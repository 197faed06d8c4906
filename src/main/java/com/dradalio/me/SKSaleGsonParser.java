/*
 * Hawk Parser that writes any object with the supplied Gson but always reads stored text back into
 * SkSaleSubmitBean.
 */
package com.dradalio.me;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.hawk.Parser;
import com.dradalio.me.bean.SkSaleSubmitBean;

import java.lang.reflect.Type;

import org.json.JSONException;

public final class SKSaleGsonParser implements Parser {
    private final Gson gson;

    public SKSaleGsonParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    public SkSaleSubmitBean fromJson(String content, Type type) throws JsonSyntaxException, JSONException {
        // Empty or null stored text yields null instead of reaching Gson.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // The type argument is ignored, so every read through this parser produces a
        // SkSaleSubmitBean.
        return gson.fromJson(content, SkSaleSubmitBean.class);
    }

    @Override
    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
