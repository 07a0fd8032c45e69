package com.useinsider.insider;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Insider's custom event: a name and its parameters; build() ends it.
 */
public class InsiderEvent {
    private final String name;
    private final Map<String, Object> parameters = new HashMap<>();

    InsiderEvent(String name) {
        this.name = name;
    }

    public InsiderEvent addParameterWithString(String key, String value) { parameters.put(key, value); return this; }
    public InsiderEvent addParameterWithDouble(String key, double value) { parameters.put(key, value); return this; }
    public InsiderEvent addParameterWithDate(String key, Date value) { parameters.put(key, value); return this; }
    public InsiderEvent addParameterWithInt(String key, int value) { parameters.put(key, value); return this; }
    public InsiderEvent addParameterWithArray(String key, String[] value) { parameters.put(key, value); return this; }
    public InsiderEvent addParameterWithBoolean(String key, boolean value) { parameters.put(key, value); return this; }

    public void build() {
    }
}
