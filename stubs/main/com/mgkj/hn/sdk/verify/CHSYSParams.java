// Stand-in for the HNMG aggregator host (outside code, not available here): the host's params (loaded by HNMGSDK from
// assets/hnmg_params.properties).
package com.mgkj.hn.sdk.verify;

import java.util.Properties;

public class CHSYSParams {
    private final Properties properties;

    public CHSYSParams(Properties properties) {
        this.properties = properties;
    }

    /** The value, or "" when the key is absent. */
    public String getString(String key) {
        String value = properties.getProperty(key);
        return value == null ? "" : value.trim();
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }
}
