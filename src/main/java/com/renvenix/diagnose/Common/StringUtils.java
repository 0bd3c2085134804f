package com.renvenix.diagnose.Common;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/** String helpers of the diagnosis module. */
public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty() || "null".equalsIgnoreCase(text.trim());
    }

    /** The text of str after the prefix it starts with, up to its last end mark. */
    public static String subText(String str, String prefix, String end) {
        int from = str.startsWith(prefix) ? prefix.length() : 0;
        int to = str.lastIndexOf(end);
        return str.substring(from, to < from ? str.length() : to);
    }

    /**
     * True when newVersion is later than oldVersion, comparing the numbers of versions such as
     * "V10.23" part by part; any version is later than an empty one.
     */
    public static boolean compareVersion(String newVersion, String oldVersion) {
        if (isEmpty(newVersion)) {
            return false;
        }
        if (isEmpty(oldVersion)) {
            return true;
        }
        String[] a = newVersion.replaceAll("[^0-9.]", "").split("\\.");
        String[] b = oldVersion.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length && !a[i].isEmpty() ? Long.parseLong(a[i]) : 0;
            long y = i < b.length && !b[i].isEmpty() ? Long.parseLong(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    /** True for a decimal number such as "12", "-3.5". */
    public static boolean isNumeric(String text) {
        return text != null && text.trim().matches("[-+]?\\d+(\\.\\d+)?");
    }

    /** The text as a natural number; 0 when it is not one. */
    public static int toNaturalNumber(String text) {
        try {
            int n = Integer.parseInt(text.trim());
            return Math.max(n, 0);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** The list serialised and Base64-encoded, to keep in a preference. */
    public static String base64Encode(ArrayList<String> list) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(list);
        out.close();
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /** The text with its \\uXXXX escapes turned into characters. */
    public static String decodeUnicode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u'
                    && text.substring(i + 2, i + 6).matches("[0-9a-fA-F]{4}")) {
                sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 5;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
