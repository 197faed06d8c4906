/** Stand-in for Hawk 1.x's LogLevel (com.orhanobut.hawk), not served by any registry: only the members this app calls. */
package com.orhanobut.hawk;

/**
 * How much Hawk logs: FULL logs each put, get and remove, NONE nothing.
 */
public enum LogLevel {
    NONE,
    FULL
}
