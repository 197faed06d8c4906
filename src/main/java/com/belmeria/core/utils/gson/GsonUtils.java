/*
 * Hands out Gson instances, each built fresh per call. One kind is plain. Another registers custom
 * adapters for int, long, float, double, their boxed forms and String. A third skips anything
 * marked with IgnoreBeanField2Json.
 */
package com.belmeria.core.utils.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belmeria.core.utils.gson.gsonadapter.DoubleDefaultAdapter;
import com.belmeria.core.utils.gson.gsonadapter.FloatDefaultAdapter;
import com.belmeria.core.utils.gson.gsonadapter.IntegerDefaultAdapter;
import com.belmeria.core.utils.gson.gsonadapter.LongDefaultAdapter;
import com.belmeria.core.utils.gson.gsonadapter.StringNullAdapter;

/**
 * Gson工具类
 */
public class GsonUtils {

    /**
     * Gson picks adapters by exact type, so each adapter is registered for both the primitive and
     * its wrapper to cover int and Integer fields alike.
     */
    public static Gson getGson(boolean ignoreDefaultOfNull) {
        Gson gson;
        if (ignoreDefaultOfNull) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(int.class, new IntegerDefaultAdapter())
                    .registerTypeAdapter(Integer.class, new IntegerDefaultAdapter())
                    .registerTypeAdapter(long.class, new LongDefaultAdapter())
                    .registerTypeAdapter(Long.class, new LongDefaultAdapter())
                    .registerTypeAdapter(float.class, new FloatDefaultAdapter())
                    .registerTypeAdapter(Float.class, new FloatDefaultAdapter())
                    .registerTypeAdapter(double.class, new DoubleDefaultAdapter())
                    .registerTypeAdapter(Double.class, new DoubleDefaultAdapter())
                    .registerTypeAdapter(String.class, new StringNullAdapter())
                    .create();
        } else {
            // Passing false yields a default Gson with none of the custom adapters.
            gson = new Gson();
        }
        return gson;
    }

    /**
     * setExclusionStrategies applies the strategy to both serialization and deserialization.
     */
    public static Gson getIgnoreBeanField2JsonGson() {
        return new GsonBuilder().setExclusionStrategies(new IgnoreBeanField2JsonStrategy()).create();
    }
}
