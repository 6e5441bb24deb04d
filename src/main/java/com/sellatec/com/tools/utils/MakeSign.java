package com.sellatec.com.tools.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.TreeMap;

/**
 * 说明：请求签名
 * The sign is the MD5 of "key=value" pairs sorted by key and joined with "&". The "sign" field
 * itself and empty values are left out.
 */
public class MakeSign {

    /**
     * Signs the fields the request serialises to.
     */
    public static String sign(Object request) {
        Gson gson = new Gson();
        Map<String, Object> fields = gson.fromJson(gson.toJson(request), new TypeToken<Map<String, Object>>() {
        }.getType());
        return getSign32Md5(fields);
    }

    public static String getSign32Md5(Map<String, ?> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(params).entrySet()) {
            Object value = entry.getValue();
            if ("sign".equals(entry.getKey()) || value == null || String.valueOf(value).isEmpty()) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(formatValue(value));
        }
        return MD5Util.getMd5_32Value(builder.toString());
    }

    /**
     * Whole numbers are written without a fraction, so a value signs the same whether it was
     * parsed as an integer or as a double.
     */
    private static String formatValue(Object value) {
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d)) {
                return String.valueOf((long) d);
            }
        }
        return String.valueOf(value);
    }
}
