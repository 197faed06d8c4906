/** Stand-in for Hawk 1.x's HawkBuilder (com.orhanobut.hawk), not served by any registry: only the members this app calls. */
package com.orhanobut.hawk;

import android.content.Context;

/**
 * Collects Hawk's settings; build() makes them take effect.
 */
public class HawkBuilder {

    /**
     * Encryption level asked for. This stand-in records it only: values are stored as plain JSON
     * in the app's private database.
     */
    public enum EncryptionMethod {
        HIGHEST,
        MEDIUM,
        NO_ENCRYPTION
    }

    private final Context context;
    private EncryptionMethod encryptionMethod = EncryptionMethod.MEDIUM;
    private Storage storage;
    private LogLevel logLevel = LogLevel.NONE;

    HawkBuilder(Context context) {
        if (context == null) throw new NullPointerException("context == null");
        this.context = context.getApplicationContext();
    }

    /** A storage keeping values in a SQLite table in the app's private database folder. */
    public static Storage newSqliteStorage(Context context) {
        return new SqliteStorage(context);
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod method) {
        this.encryptionMethod = method;
        return this;
    }

    public HawkBuilder setStorage(Storage storage) {
        this.storage = storage;
        return this;
    }

    public HawkBuilder setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    /** Makes Hawk ready; without a storage set, the SQLite storage is used. */
    public void build() {
        // Unlike Hawk, whose builder defaults to SharedPreferences storage, this stub defaults to
        // SQLite.
        Hawk.onBuild(storage != null ? storage : new SqliteStorage(context), logLevel);
    }
}
