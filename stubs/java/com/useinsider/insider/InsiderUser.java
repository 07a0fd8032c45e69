package com.useinsider.insider;

import java.util.Date;

/**
 * Stand-in for Insider's current user: takes its custom attributes; nothing is kept or sent.
 */
public class InsiderUser {
    public void setCustomAttributeWithString(String key, String value) { }
    public void setCustomAttributeWithDouble(String key, double value) { }
    public void setCustomAttributeWithDate(String key, Date value) { }
    public void setCustomAttributeWithInt(String key, int value) { }
    public void setCustomAttributeWithArray(String key, String[] value) { }
    public void setCustomAttributeWithBoolean(String key, boolean value) { }
}
