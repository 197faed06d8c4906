/** Stand-in for Hawk 1.x's Storage (com.orhanobut.hawk), not served by any registry: only the members this app calls. */
package com.orhanobut.hawk;

/**
 * Where Hawk keeps its encoded values, one text per key.
 */
public interface Storage {

    boolean put(String key, String value);

    /** The stored text, or null when the key is absent. */
    String get(String key);

    boolean remove(String key);
}
