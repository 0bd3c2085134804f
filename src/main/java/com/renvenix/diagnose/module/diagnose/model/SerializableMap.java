/*
 * Wraps a text-to-text map that starts as an empty HashMap. setMap replaces it with the caller's
 * own map, and getMap returns the held map itself, so changes made through either reference show
 * in both.
 */
package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseModel;

import java.util.HashMap;
import java.util.Map;

/** A text map that travels in a bundle. */
public class SerializableMap extends BaseModel {
    private Map<String, String> map = new HashMap<>();

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
