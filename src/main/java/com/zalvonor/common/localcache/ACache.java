/*
 * Keeps one ACache per cache directory and stores each key as its own file holding one
 * Java-serialized object. get returns the shared instance, put writes through a temporary file and
 * a rename, and getAsObject reads the file back. Reads and writes on one instance are synchronized
 * on that instance.
 */
package com.zalvonor.common.localcache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地文件缓存：每个key一个文件，存放在应用缓存目录下的 ACache 文件夹
 * <br/>字符串和可序列化对象都用Java序列化保存，读取失败（文件不存在或已损坏）时返回 null
 */
public class ACache {

    private static final String CACHE_DIR_NAME = "ACache";
    /**
     * Keyed by absolute directory path, so every get for the same cache directory returns the same
     * instance and shares its lock.
     */
    private static final Map<String, ACache> instances = new HashMap<String, ACache>();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * 保存字符串
     */
    public void put(String key, String value) {
        // The cast only chooses the Serializable overload, where a null string deletes the key.
        put(key, (Serializable) value);
    }

    /**
     * 保存可序列化对象，value 为 null 时删除该key
     */
    public synchronized void put(String key, Serializable value) {
        File file = newFile(key);
        if (value == null) {
            file.delete();
            return;
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // 先写临时文件再改名，写到一半失败时不会留下损坏的缓存
        File tmp = new File(cacheDir, file.getName() + ".tmp");
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(tmp));
            out.writeObject(value);
            out.flush();
            out.close();
            // Cleared after a successful close so the finally block does not close the stream
            // again.
            out = null;
            // If the rename fails while an older file exists, the old file is deleted and the
            // rename is tried once more; a second failure leaves the temporary file in place.
            if (!tmp.renameTo(file)) {
                file.delete();
                tmp.renameTo(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write removes the partial temporary file and leaves any earlier value
            // untouched.
            tmp.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 读取对象
     */
    public synchronized Object getAsObject(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // Any failure here, including a changed or missing class, returns null instead of
            // throwing.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 读取字符串，不是字符串时返回 null
     */
    public String getAsString(String key) {
        Object value = getAsObject(key);
        return value instanceof String ? (String) value : null;
    }

    /**
     * 编码后的 key 作为文件名
     */
    private File newFile(String key) {
        try {
            // URL-encoding keeps characters such as '/' out of the file name, e.g. key "a/b"
            // becomes file "a%2Fb".
            return new File(cacheDir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return new File(cacheDir, String.valueOf(key.hashCode()));
        }
    }
}
