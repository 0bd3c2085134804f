package com.renvenix.golo3.tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A map from each key to the list of values put under it, in the order they were put.
 */
public class MultiHashMap<K, V> {
    private final HashMap<K, ArrayList<V>> map = new HashMap<K, ArrayList<V>>();

    /**
     * Adds value under key; a value already listed under key is not added twice.
     */
    public void put(K key, V value) {
        ArrayList<V> values = map.get(key);
        if (values == null) {
            values = new ArrayList<V>();
            map.put(key, values);
        }
        if (!values.contains(value)) {
            values.add(value);
        }
    }

    /**
     * The values under key, or null when there are none.
     */
    public ArrayList<V> get(K key) {
        return map.get(key);
    }

    public ArrayList<V> remove(K key) {
        return map.remove(key);
    }

    /**
     * Removes value from key's list, and the key once its list is empty.
     */
    public void remove(K key, V value) {
        ArrayList<V> values = map.get(key);
        if (values != null) {
            values.remove(value);
            if (values.isEmpty()) {
                map.remove(key);
            }
        }
    }

    /**
     * Removes value from every key's list.
     */
    public void removeValue(V value) {
        for (Iterator<Map.Entry<K, ArrayList<V>>> it = map.entrySet().iterator(); it.hasNext(); ) {
            ArrayList<V> values = it.next().getValue();
            values.remove(value);
            if (values.isEmpty()) {
                it.remove();
            }
        }
    }

    /**
     * The number of keys.
     */
    public int size() {
        return map.size();
    }
}
