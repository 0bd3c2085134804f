/*
 * Loads an INI file into memory as ordered maps from sections to key-value pairs, lets callers
 * read, set and remove values, and writes the whole map back over the file in save. Changes stay
 * in memory until save runs, and the file order of sections and keys is kept.
 */
package com.renvenix.diagnose.Common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** An INI file: [section] headers and key=value lines, read whole and written back by save. */
public class IniFile {
    private final File file;
    private final Map<String, Map<String, String>> sections = new LinkedHashMap<>();

    public IniFile(File file) throws IOException {
        this(file, false);
    }

    /** With create, a missing file is started empty. */
    public IniFile(File file, boolean create) throws IOException {
        this.file = file;
        // With create and no file, nothing is read and save writes a new file; without create, a
        // missing file throws FileNotFoundException.
        if (!file.exists() && create) {
            return;
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            Map<String, String> section = null;
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.startsWith("[") && line.endsWith("]")) {
                    // Headers are checked first; a repeated header merges into one section, and
                    // spaces inside the brackets are trimmed.
                    section = sections.computeIfAbsent(line.substring(1, line.length() - 1).trim(), k -> new LinkedHashMap<>());
                } else if (section != null && line.contains("=") && !line.startsWith(";") && !line.startsWith("#")) {
                    // Lines before any header, lines without '=', and lines starting with ; or #
                    // are dropped. Splitting on the first '=' keeps any later ones in the value,
                    // so a=b=c gives key a and value b=c; a repeated key keeps its last value.
                    int eq = line.indexOf('=');
                    section.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        }
    }

    /** The value, or null. */
    public Object get(String section, String key) {
        Map<String, String> s = sections.get(section);
        return s == null ? null : s.get(key);
    }

    public void set(String section, String key, String value) {
        sections.computeIfAbsent(section, k -> new LinkedHashMap<>()).put(key, value);
    }

    public void remove(String section, String key) {
        Map<String, String> s = sections.get(section);
        if (s != null) {
            s.remove(key);
        }
    }

    public void save() throws IOException {
        // Rewrites the file from the maps alone, so comments and blank lines are not kept, and a
        // section emptied by remove is still written as a bare header.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, Map<String, String>> s : sections.entrySet()) {
                out.write("[" + s.getKey() + "]\n");
                for (Map.Entry<String, String> e : s.getValue().entrySet()) {
                    out.write(e.getKey() + "=" + e.getValue() + "\n");
                }
            }
        }
    }
}
