/*
 * Lazily builds one shared table that maps each lower-case metric unit to the imperial unit it
 * converts to, with a factor, or with type "1" for temperatures. Callers look units up in the
 * returned map. It is the shared instance itself, so a change a caller makes to it is seen by
 * every other caller.
 */
package com.renvenix.diagnosemodule.utils;

import java.util.HashMap;

/**
 * Metric units (lower case) and the imperial unit each converts to.
 */
public class MeasureConversionBean {
    private static HashMap<String, MeasureObject> imperialMap;

    /**
     * Synchronized, so two first callers still build the table only once. The map is filled before
     * it is stored, so the field never holds a partial table.
     */
    public static synchronized HashMap<String, MeasureObject> getImperialMap() {
        if (imperialMap == null) {
            HashMap<String, MeasureObject> map = new HashMap<String, MeasureObject>();
            map.put("km/h", new MeasureObject("mph", 0.621371));
            map.put("km", new MeasureObject("mile", 0.621371));
            map.put("m", new MeasureObject("ft", 3.28084));
            map.put("kpa", new MeasureObject("psi", 0.145038));
            map.put("bar", new MeasureObject("psi", 14.5038));
            map.put("l", new MeasureObject("gal", 0.264172));
            map.put("l/h", new MeasureObject("gal/h", 0.264172));
            map.put("g/s", new MeasureObject("lb/min", 0.132277));
            map.put("nm", new MeasureObject("lb.ft", 0.737562));
            map.put("kg", new MeasureObject("lb", 2.20462));
            // type "1": Celsius to Fahrenheit
            map.put("degc", new MeasureObject("°F", "1"));
            map.put("°c", new MeasureObject("°F", "1"));
            map.put("\u00bac", new MeasureObject("°F", "1"));
            map.put("℃", new MeasureObject("°F", "1"));
            imperialMap = map;
        }
        return imperialMap;
    }
}
