/*
 * Gives a new random version-4 UUID string on each call.
 */
package io.ralvotro.core.util;

import java.util.UUID;

public class Util {
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }
}
