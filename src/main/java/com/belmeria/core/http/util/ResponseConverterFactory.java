/*
 * Retrofit converter factory that turns every response body into the declared return type with one
 * shared Gson. The converter first reads the whole body into a string and closes it, then parses
 * that string. If parsing into the declared type fails, it parses the same string again as a plain
 * BaseBean. When that bean parses and is not a success, a ResultException carrying the bean and
 * its msg is thrown instead of the Gson error; otherwise the original JsonParseException
 * propagates.
 */
package com.belmeria.core.http.util;

import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.utils.gson.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 返回数据解析：用 GsonUtils.getGson(true)（空数字按 0、null 字符串按 ""）把返回的 json 解析为接口声明的
 * BaseBean&lt;T&gt;。
 * <p>
 * 业务失败（code 不是 1000）时 data 常与声明的类型不符（如 "data":""），整体解析失败时只取 code 和 msg，
 * 抛出 ResultException，由 RequestObserver 交给 onNetServerError。
 */
public class ResponseConverterFactory extends Converter.Factory {

    private final Gson mGson;

    private ResponseConverterFactory(Gson gson) {
        this.mGson = gson;
    }

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory(GsonUtils.getGson(true));
    }

    /**
     * A converter is returned for every declared type, so types other than BaseBean are also
     * parsed with this Gson.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseBodyConverter(mGson, type);
    }

    private static class ResponseBodyConverter implements Converter<ResponseBody, Object> {

        private final Gson mGson;
        private final Type mType;

        ResponseBodyConverter(Gson gson, Type type) {
            this.mGson = gson;
            this.mType = type;
        }

        @Override
        public Object convert(ResponseBody value) throws IOException {
            String json;
            // The body is read fully into a string so it can be parsed twice. Closing it in
            // finally releases the body even when reading throws.
            try {
                json = value.string();
            } finally {
                value.close();
            }
            try {
                return mGson.fromJson(json, mType);
            } catch (JsonParseException e) {
                BaseBean baseBean = parseBaseBean(json);
                if (baseBean != null && !baseBean.isRequestSuccess()) {
                    throw new ResultException(baseBean, baseBean.getMsg());
                }
                // Reached when the fallback parse also fails or the bean reports success. A
                // success response with malformed data therefore still surfaces as a parse error.
                throw e;
            }
        }

        /**
         * 只解析外层的 code 和 msg，解析不了时返回 null
         */
        private BaseBean parseBaseBean(String json) {
            try {
                return mGson.fromJson(json, BaseBean.class);
            } catch (JsonParseException e) {
                return null;
            }
        }
    }
}
