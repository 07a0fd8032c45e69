package com.useinsider.insider;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Insider's current user: its custom attributes.
 */
public class InsiderUser {
    private final Map<String, Object> attributes = new HashMap<>();

    public void setCustomAttributeWithString(String key, String value) { attributes.put(key, value); }
    public void setCustomAttributeWithDouble(String key, double value) { attributes.put(key, value); }
    public void setCustomAttributeWithDate(String key, Date value) { attributes.put(key, value); }
    public void setCustomAttributeWithInt(String key, int value) { attributes.put(key, value); }
    public void setCustomAttributeWithArray(String key, String[] value) { attributes.put(key, value); }
    public void setCustomAttributeWithBoolean(String key, boolean value) { attributes.put(key, value); }
}
