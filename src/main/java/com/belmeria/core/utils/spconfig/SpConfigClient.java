package com.belmeria.core.utils.spconfig;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Set;

/**
 * sp文件配置类客户端
 * <p>
 * Builds an implementation of an interface annotated with SpConfig whose methods read and write
 * the SharedPreferences file named by SpConfig.spName():
 * <ul>
 * <li>setXxx(value): saves value under the key "xxx" (boolean, int, long, float, String or
 * Set&lt;String&gt;);</li>
 * <li>getXxx() / isXxx(): reads the key "xxx" as the return type; a missing key gives false, 0 or
 * null;</li>
 * <li>remove(String key): removes that key;</li>
 * <li>clear(): removes every key of the file.</li>
 * </ul>
 * For example setNotFirstIn(true) and isNotFirstIn() share the key "notFirstIn".
 */
public class SpConfigClient {

    private SpConfigClient() {
    }

    /**
     * 创建sp配置类实例
     *
     * @param context any context; its application context opens the file
     * @param clazz   an interface annotated with SpConfig
     * @return the implementation backed by the SpConfig file
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(Context context, Class<T> clazz) {
        // clazz must carry SpConfig; without it spConfig is null and the next lines throw
        // NullPointerException.
        SpConfig spConfig = clazz.getAnnotation(SpConfig.class);
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // MODE_PRIVATE restricts the file to this app, and the same name gives the same
        // SharedPreferences instance.
        SharedPreferences sp = appContext.getSharedPreferences(spConfig.spName(), Context.MODE_PRIVATE);
        // The interface's own class loader is used so the proxy can implement it.
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, new SpInvocationHandler(sp));
    }

    /**
     * Turns each interface call into a SharedPreferences read or write.
     */
    private static class SpInvocationHandler implements InvocationHandler {
        private final SharedPreferences mSp;

        SpInvocationHandler(SharedPreferences sp) {
            mSp = sp;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // equals, hashCode and toString are answered here so they never reach the name-based
            // dispatch below.
            if (method.getDeclaringClass() == Object.class) {
                return invokeObjectMethod(proxy, method, args);
            }
            String name = method.getName();
            // args is null for methods without parameters.
            int argCount = args == null ? 0 : args.length;
            if ("clear".equals(name) && argCount == 0) {
                // apply writes to disk asynchronously, but reads in this process see the change at
                // once.
                mSp.edit().clear().apply();
                return null;
            }
            if ("remove".equals(name) && argCount == 1) {
                // String.valueOf turns a null key into the key "null".
                mSp.edit().remove(String.valueOf(args[0])).apply();
                return null;
            }
            // The name must be longer than the prefix, so a bare "set" is not taken as a property.
            if (name.startsWith("set") && name.length() > 3 && argCount == 1) {
                save(toKey(name.substring(3)), args[0]);
                return null;
            }
            // Getters must take no arguments; anything else falls through to the exception.
            if (argCount == 0) {
                if (name.startsWith("get") && name.length() > 3) {
                    return read(toKey(name.substring(3)), method.getReturnType());
                }
                if (name.startsWith("is") && name.length() > 2) {
                    return read(toKey(name.substring(2)), method.getReturnType());
                }
            }
            // Methods that match no rule fail when called, not in create.
            throw new UnsupportedOperationException("SpConfigClient cannot handle " + method);
        }

        private Object invokeObjectMethod(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "equals":
                    // Equality is identity: a proxy equals only itself.
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    // Gives the interface name plus the identity hash in hex, as in Name@1a2b3c.
                    return proxy.getClass().getInterfaces()[0].getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
            }
        }

        @SuppressWarnings("unchecked")
        private void save(String key, Object value) {
            SharedPreferences.Editor editor = mSp.edit();
            // Null removes the key, so a later read returns the default.
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            } else {
                // Other types are stored as their toString text and can be read back only through
                // a String getter.
                editor.putString(key, value.toString());
            }
            editor.apply();
        }

        private Object read(String key, Class<?> type) {
            // The getter's return type picks the read. A value stored under another type makes
            // SharedPreferences throw ClassCastException.
            if (type == boolean.class || type == Boolean.class) {
                return mSp.getBoolean(key, false);
            } else if (type == int.class || type == Integer.class) {
                return mSp.getInt(key, 0);
            } else if (type == long.class || type == Long.class) {
                return mSp.getLong(key, 0L);
            } else if (type == float.class || type == Float.class) {
                return mSp.getFloat(key, 0f);
            } else if (Set.class.isAssignableFrom(type)) {
                // A missing Set or String key gives null.
                return mSp.getStringSet(key, null);
            } else {
                return mSp.getString(key, null);
            }
        }

        /**
         * "NotFirstIn" gives "notFirstIn".
         */
        private static String toKey(String property) {
            // property is never empty here, because callers check the name is longer than its
            // prefix.
            return Character.toLowerCase(property.charAt(0)) + property.substring(1);
        }
    }
}
