// Stand-in for the HNMG aggregator host (outside code, not available here): array helper.
package com.mgkj.hn.sdk.utils;

public class Arrays {
    public static boolean contain(String[] array, String value) {
        if (array == null) {
            return false;
        }
        for (String s : array) {
            if (s != null && s.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
