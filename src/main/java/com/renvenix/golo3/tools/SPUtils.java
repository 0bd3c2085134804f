/*
 * Stores any Serializable value in Android SharedPreferences as Base64 text of its Java
 * serialization, and reads it back. getInstance finds or opens the named preferences file and
 * caches it in a map that every returned object shares, then returns a new SPUtils bound to that
 * one file. save, get, contains and remove act only on the bound file. An empty file name selects
 * the app's default preferences.
 */
package com.renvenix.golo3.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.six.config.ApplicationConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

/**
 * Description：SharedPreferences工具类 <br>
 */
public class SPUtils {
    private static final String TAG = SPUtils.class.getSimpleName();
    /**
     * File this object reads and writes; getInstance sets it, so the object made by the
     * constructor alone (the one held in Instance) has it null and is used only for its map.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Cache from file name to opened preferences, shared by the singleton and every object
     * getInstance returns.
     */
    private Map<String, SharedPreferences> sharedPreferencesMap;

    private SPUtils() {
        sharedPreferencesMap = new ArrayMap<String, SharedPreferences>();
    }

    /**
     * Holder class: the JVM creates the singleton when getInstance first touches
     * Instance.instance.
     */
    private static class Instance {
        static SPUtils instance = new SPUtils();
    }

    /**
     * 获取实例。
     *
     * @param fileName name的SharedPreferences文件
     * @return 实例
     */
    public static SPUtils getInstance(String fileName) {
        SPUtils instance = Instance.instance;
        SharedPreferences sp;
        // The first call for a name opens the file and caches it, and later calls reuse the cached
        // object; after clear() the file is opened again.
        if (!instance.sharedPreferencesMap.containsKey(fileName)) {
            // fileName must not be null, since equals is called on it.
            if (fileName.equals("")) {
                sp = PreferenceManager.getDefaultSharedPreferences(ApplicationConfig.context);
            } else {
                sp = ApplicationConfig.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            }
            instance.sharedPreferencesMap.put(fileName, sp);
        } else {
            sp = instance.sharedPreferencesMap.get(fileName);
        }
        // Each call returns a fresh object, so callers get separate objects that share one cache.
        SPUtils result = new SPUtils();
        result.sharedPreferencesMap = instance.sharedPreferencesMap;
        result.mSharedPreferences = sp;
        return result;
    }

    /**
     * 获取实例。
     * 默认的SharedPreferences
     *
     * @return 实例
     */
    public static SPUtils getInstance() {
        return getInstance("");
    }

    /**
     * 是否包含
     *
     * @param key 键
     * @return 是/否
     */
    public boolean contains(String key) {
        return mSharedPreferences.contains(key);
    }

    /**
     * 删除操作
     *
     * @param key 键
     */
    public void remove(String... key) {
        // One editor gathers every key, so all removals are written together by a single
        // asynchronous apply.
        SharedPreferences.Editor et = mSharedPreferences.edit();
        for (String k : key) {
            et.remove(k);
        }
        et.apply();
    }

    /**
     * 存入通用值
     *
     * @param key    键
     * @param object 值，值对象必须实现了Serializable接口
     */
    public <T> void save(String key, T object) {
        // Null or an empty String deletes the key instead of storing it, so a later get returns
        // the caller's default.
        if (object == null) {
            remove(key);
            return;
        }
        if (object.getClass().equals(String.class) && object.toString().equals("")) {
            remove(key);
            return;
        }
        // Fails before anything is written, so the stored value stays unchanged.
        if (!(object instanceof Serializable)) {
            throw new ClassCastException("object muest be serializable");
        }
        SharedPreferences.Editor et = mSharedPreferences.edit();
        ObjectOutputStream oos;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            // Encoded with the URL_SAFE flag; get must decode with the same flag.
            et.putString(key, new String(Base64.encode(baos.toByteArray(), Base64.URL_SAFE), "UTF-8"));
            et.apply();
        } catch (IOException e) {
            // On a serialization error nothing is applied and the old value stays.
            e.printStackTrace();
        }
    }

    /**
     * 获取一个值。
     * 获取一个对象必须传入默认值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 对象
     */
    public <T> T get(String key, T defaultValue) {
        if (!contains(key)) {
            return defaultValue;
        }
        T value = defaultValue;
        // A key saved through save always holds a String; a key of another type written elsewhere
        // makes getString throw ClassCastException.
        String objectVal = mSharedPreferences.getString(key, "");
        // isEmpty also treats the text "null" as empty and returns the default.
        if (StringUtils.isEmpty(objectVal)) {
            return defaultValue;
        }
        byte[] buffer;
        ObjectInputStream ois = null;
        try {
            buffer = objectVal.getBytes("UTF-8");
            ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(buffer, Base64.URL_SAFE));
            ois = new ObjectInputStream(bais);
            // Unchecked cast: a stored object of another type than T only fails later, where the
            // caller uses the result.
            value = (T) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // On a decode or class error, value is still defaultValue, so the caller gets the
            // default.
            e.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * 清除缓存
     */
    public void clear() {
        // Empties only the shared file cache for all instances; stored preference data is not
        // deleted.
        if (sharedPreferencesMap != null) {
            sharedPreferencesMap.clear();
        }
    }
}
