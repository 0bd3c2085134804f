package com.renvenix.golo.partner.battery.service.model;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The advertising data structures of one scan record, by type; a type that occurs twice keeps
 * its last structure.
 */
public class AdRecordStore implements Serializable {
    private final Map<Integer, AdRecord> records = new LinkedHashMap<Integer, AdRecord>();

    public AdRecordStore(Collection<AdRecord> list) {
        for (AdRecord record : list) {
            records.put(record.getType(), record);
        }
    }

    public Collection<AdRecord> getRecordsAsCollection() {
        return Collections.unmodifiableCollection(records.values());
    }
}
