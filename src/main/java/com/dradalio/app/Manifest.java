package com.dradalio.app;

/**
 * Holds the custom permission name the push messaging library requires, as the fully qualified
 * string.
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.dradalio.app.permission.JPUSH_MESSAGE";
    }
}
