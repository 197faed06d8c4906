/** Stand-in for Hawk 1.x (com.orhanobut.hawk), not served by any registry: only the members this app calls, over SQLite and Gson. */
package com.orhanobut.hawk;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Key-value store for any Gson-serialisable value. Each value is kept as text of the form
 * "kind:class:class##json": kind O is a single object of the named class, L a list, S a set and
 * M a map, whose element (or key and value) classes come from their first non-null entry. A bean
 * with generic fields such as List or HashMap round-trips through its declared field types.
 * Every get decodes afresh, so changing a returned object does not change what is stored.
 */
public final class Hawk {

    private static final String TAG = "Hawk";
    private static final String SEPARATOR = "##";

    private static volatile Storage storage;
    private static volatile LogLevel logLevel = LogLevel.NONE;
    private static final Parser PARSER = new GsonParser(new Gson());
    /** Encoded text per key, read through to the storage on a miss. */
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();

    private Hawk() {
    }

    /** Starts configuring Hawk; finish with build(). */
    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    static void onBuild(Storage newStorage, LogLevel newLogLevel) {
        CACHE.clear();
        storage = newStorage;
        logLevel = newLogLevel == null ? LogLevel.NONE : newLogLevel;
    }

    /**
     * Stores the value under the key, replacing any earlier one; a null value removes the key.
     *
     * @return whether it was written
     */
    public static <T> boolean put(String key, T value) {
        Storage s = requireStorage();
        if (key == null) throw new NullPointerException("key == null");
        if (value == null) return remove(key);
        String encoded = encode(value);
        boolean ok = s.put(key, encoded);
        if (ok) CACHE.put(key, encoded);
        log("put " + key + " -> " + encoded);
        return ok;
    }

    /** The value stored under the key, or null when there is none. */
    public static <T> T get(String key) {
        return get(key, null);
    }

    /**
     * The value stored under the key, or the default when there is none or it cannot be read
     * back as its recorded type.
     */
    public static <T> T get(String key, T defaultValue) {
        Storage s = requireStorage();
        if (key == null) return defaultValue;
        String encoded = CACHE.get(key);
        if (encoded == null) {
            encoded = s.get(key);
            if (encoded != null) CACHE.put(key, encoded);
        }
        if (encoded == null) {
            log("get " + key + " -> absent");
            return defaultValue;
        }
        try {
            T value = decode(encoded);
            log("get " + key + " -> " + encoded);
            return value == null ? defaultValue : value;
        } catch (Exception e) {
            Log.w(TAG, "cannot read back " + key, e);
            return defaultValue;
        }
    }

    /**
     * Deletes the key and its value.
     *
     * @return whether the storage accepted the removal
     */
    public static boolean remove(String key) {
        Storage s = requireStorage();
        CACHE.remove(key);
        log("remove " + key);
        return s.remove(key);
    }

    private static Storage requireStorage() {
        Storage s = storage;
        if (s == null) {
            throw new IllegalStateException("Hawk is not built: call Hawk.init(context)...build() first");
        }
        return s;
    }

    private static String encode(Object value) {
        String header;
        if (value instanceof List) {
            header = "L:" + firstClass((Collection<?>) value);
        } else if (value instanceof Collection) {
            header = "S:" + firstClass((Collection<?>) value);
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            header = "M:" + firstClass(map.keySet()) + ":" + firstClass(map.values());
        } else {
            header = "O:" + value.getClass().getName();
        }
        return header + SEPARATOR + PARSER.toJson(value);
    }

    private static <T> T decode(String encoded) throws Exception {
        int cut = encoded.indexOf(SEPARATOR);
        if (cut < 0) throw new IllegalArgumentException("no type header");
        String[] header = encoded.substring(0, cut).split(":");
        String json = encoded.substring(cut + SEPARATOR.length());
        Type type;
        switch (header[0]) {
            case "L":
                type = TypeToken.getParameterized(ArrayList.class, Class.forName(header[1])).getType();
                break;
            case "S":
                type = TypeToken.getParameterized(LinkedHashSet.class, Class.forName(header[1])).getType();
                break;
            case "M":
                type = TypeToken.getParameterized(LinkedHashMap.class,
                        Class.forName(header[1]), Class.forName(header[2])).getType();
                break;
            default:
                type = Class.forName(header[1]);
                break;
        }
        return PARSER.fromJson(json, type);
    }

    /** Class name of the first non-null entry, or java.lang.Object when there is none. */
    private static String firstClass(Collection<?> items) {
        for (Object item : items) {
            if (item != null) return item.getClass().getName();
        }
        return Object.class.getName();
    }

    private static void log(String message) {
        if (logLevel == LogLevel.FULL) Log.d(TAG, message);
    }

    /** The default parser, over Gson. */
    private static final class GsonParser implements Parser {
        private final Gson gson;

        GsonParser(Gson gson) {
            this.gson = gson;
        }

        @Override
        public <T> T fromJson(String content, Type type) {
            return gson.fromJson(content, type);
        }

        @Override
        public String toJson(Object body) {
            return gson.toJson(body);
        }
    }
}
