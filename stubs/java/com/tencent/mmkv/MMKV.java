// Stand-in for Tencent MMKV (com.tencent:mmkv), which no registry serves and which needs a native
// library: a small key-value store kept in a Properties file under the app's files dir. The
// members are the ones the app calls, under the names it calls them.
package com.tencent.mmkv;

import android.app.ActivityThread;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static MMKV defaultInstance;
    private final Properties values = new Properties();
    private final File file;

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                // Properties text, not MMKV's binary format: a file the library wrote does not
                // load as its values.
                values.load(in);
            } catch (IOException ignored) {
                // An unreadable file starts the store empty.
            }
        }
    }

    /** The store "mmkv/mmkv.default" in the files dir of the running application. */
    public static synchronized MMKV defaultMMKV() {
        // Needs no initialize call; MMKV's defaultMMKV throws IllegalStateException until
        // MMKV.initialize has run.
        if (defaultInstance == null) {
            Context app = ActivityThread.currentApplication();
            defaultInstance = new MMKV(new File(new File(app.getFilesDir(), "mmkv"), "mmkv.default"));
        }
        return defaultInstance;
    }

    /** Same as defaultMMKV(). */
    public static MMKV h() {
        return defaultMMKV();
    }

    // Readers: b = decodeBool(k, def), c = decodeFloat(k), d = decodeInt(k, def) with the
    // arguments swapped, e = decodeLong(k), f = decodeString(k), g = decodeString(k, def).
    public synchronized boolean b(String key, boolean defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public synchronized float c(String key) {
        String v = values.getProperty(key);
        return v == null ? 0f : Float.parseFloat(v);
    }

    public synchronized int d(int defaultValue, String key) {
        String v = values.getProperty(key);
        // A value stored as another type makes parseInt throw here; MMKV decodes such keys without
        // throwing.
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public synchronized long e(String key) {
        String v = values.getProperty(key);
        return v == null ? 0L : Long.parseLong(v);
    }

    public synchronized String f(String key) {
        return values.getProperty(key);
    }

    public synchronized String g(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    /** removeValueForKey(k). */
    public synchronized void r(String key) {
        values.remove(key);
        save();
    }

    // Writers (encode): m = Boolean, k = Float, l = String (null removes), i = Int and
    // j = Long with the value first.
    public boolean m(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean k(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public boolean l(String key, String value) {
        return put(key, value);
    }

    public boolean i(int value, String key) {
        return put(key, String.valueOf(value));
    }

    public boolean j(long value, String key) {
        return put(key, String.valueOf(value));
    }

    private synchronized boolean put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        return save();
    }

    private boolean save() {
        // Rewrites the whole file on every write; MMKV appends to a memory-mapped file.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
