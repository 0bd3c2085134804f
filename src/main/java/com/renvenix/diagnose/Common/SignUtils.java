package com.renvenix.diagnose.Common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Request signatures: the MD5 of the sorted parameters followed by the user's token. */
public class SignUtils {
    /** The parameters without empty values and without the signature itself. */
    public static Map<String, String> paraFilter(Map<String, String> params) {
        Map<String, String> result = new LinkedHashMap<>();
        if (params == null) {
            return result;
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            String value = e.getValue();
            if (value == null || value.isEmpty() || "sign".equalsIgnoreCase(e.getKey())
                    || "sign_type".equalsIgnoreCase(e.getKey())) {
                continue;
            }
            result.put(e.getKey(), value);
        }
        return result;
    }

    /** MD5 of "k1=v1&k2=v2..." (keys sorted) followed by the token. */
    public static String getSign(String token, Map<String, String> params) {
        Map<String, String> filtered = paraFilter(params);
        List<String> keys = new ArrayList<>(filtered.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(filtered.get(key));
        }
        return MD5Util.MD5(sb + (token == null ? "" : token));
    }

    /** MD5 of the values alone (keys sorted) followed by the token. */
    public static String getSignWithoutKey(String token, Map<String, String> params) {
        Map<String, String> filtered = paraFilter(params);
        List<String> keys = new ArrayList<>(filtered.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(filtered.get(key));
        }
        return MD5Util.MD5(sb + (token == null ? "" : token));
    }
}
