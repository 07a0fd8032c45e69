package com.useinsider.insider;

import java.util.Date;

/**
 * Stand-in for Insider's custom event: takes its name and parameters; build() ends it. Nothing is
 * kept or sent.
 */
public class InsiderEvent {
    InsiderEvent(String name) {
    }

    public InsiderEvent addParameterWithString(String key, String value) { return this; }
    public InsiderEvent addParameterWithDouble(String key, double value) { return this; }
    public InsiderEvent addParameterWithDate(String key, Date value) { return this; }
    public InsiderEvent addParameterWithInt(String key, int value) { return this; }
    public InsiderEvent addParameterWithArray(String key, String[] value) { return this; }
    public InsiderEvent addParameterWithBoolean(String key, boolean value) { return this; }

    public void build() {
    }
}
